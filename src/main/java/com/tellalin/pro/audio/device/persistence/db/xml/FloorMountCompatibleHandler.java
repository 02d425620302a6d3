/*
 * Castor field handler for the floor-mount flag of a LoudspeakerTechSheetSerializer. The has-check
 * lets getValue return null for an unset flag rather than a default false. setValue stores any
 * non-null Boolean.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.xml.XMLFieldHandler;

class FloorMountCompatibleHandler extends XMLFieldHandler
{

	private final LoudspeakerTechSheetSerializerDescriptor descriptor;

	FloorMountCompatibleHandler(final LoudspeakerTechSheetSerializerDescriptor descriptor)
	{
		this.descriptor = descriptor;
	}

	public Object getValue(final Object object) throws IllegalStateException
	{
		LoudspeakerTechSheetSerializer target = (LoudspeakerTechSheetSerializer) object;
		if (!target.hasFloorMountCompatible())
		{
			return null;
		}
		return new Boolean(target.getFloorMountCompatible());
	}

	public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException
	{
		try
		{
			LoudspeakerTechSheetSerializer target = (LoudspeakerTechSheetSerializer) object;
			if (value == null)
			{
				return;
			}
			target.setFloorMountCompatible((Boolean) value);
			return;
		}
		catch (Exception ex)
		{
			// Any failure inside the try, including a wrong value type, is reported as
			// IllegalStateException with the cause's text.
			throw new IllegalStateException(ex.toString());
		}
	}

	public Object newInstance(final Object parent)
	{
		return null;
	}

}
