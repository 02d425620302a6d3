/*
 * Castor field handler for the outdoor flag of a LoudspeakerTechSheetSerializer. getValue returns
 * null while the flag is unset, otherwise a Boolean. setValue writes any non-null Boolean through
 * setOutdoorCompatible.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.xml.XMLFieldHandler;

class OutdoorCompatibleHandler extends XMLFieldHandler
{

	private final LoudspeakerTechSheetSerializerDescriptor descriptor;

	OutdoorCompatibleHandler(final LoudspeakerTechSheetSerializerDescriptor descriptor)
	{
		this.descriptor = descriptor;
	}

	public Object getValue(final Object object) throws IllegalStateException
	{
		LoudspeakerTechSheetSerializer target = (LoudspeakerTechSheetSerializer) object;
		if (!target.hasOutdoorCompatible())
		{
			return null;
		}
		return new Boolean(target.getOutdoorCompatible());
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
			// A non-Boolean value fails this cast, and the catch below rethrows it as
			// IllegalStateException.
			target.setOutdoorCompatible((Boolean) value);
			return;
		}
		catch (Exception ex)
		{
			throw new IllegalStateException(ex.toString());
		}
	}

	public Object newInstance(final Object parent)
	{
		return null;
	}

}
