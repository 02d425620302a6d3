/*
 * Castor field handler for the pendant-mount flag of a LoudspeakerTechSheetSerializer. The
 * has-check makes getValue return null for an unset flag. setValue stores any non-null Boolean
 * through setPendantMountCompatible.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.xml.XMLFieldHandler;

class PendantMountCompatibleHandler extends XMLFieldHandler
{

	private final LoudspeakerTechSheetSerializerDescriptor descriptor;

	PendantMountCompatibleHandler(final LoudspeakerTechSheetSerializerDescriptor descriptor)
	{
		this.descriptor = descriptor;
	}

	public Object getValue(final Object object) throws IllegalStateException
	{
		LoudspeakerTechSheetSerializer target = (LoudspeakerTechSheetSerializer) object;
		if (!target.hasPendantMountCompatible())
		{
			return null;
		}
		return new Boolean(target.getPendantMountCompatible());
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
			target.setPendantMountCompatible((Boolean) value);
			return;
		}
		catch (Exception ex)
		{
			// The IllegalStateException keeps only the text of the original exception, not the
			// exception itself.
			throw new IllegalStateException(ex.toString());
		}
	}

	public Object newInstance(final Object parent)
	{
		return null;
	}

}
