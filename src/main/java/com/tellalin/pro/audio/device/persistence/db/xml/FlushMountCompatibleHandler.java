/*
 * Castor field handler for the flush-mount flag of a LoudspeakerTechSheetSerializer, boxing it to
 * Boolean on read and unboxing it through setFlushMountCompatible on write.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.xml.XMLFieldHandler;

class FlushMountCompatibleHandler extends XMLFieldHandler
{

	private final LoudspeakerTechSheetSerializerDescriptor descriptor;

	FlushMountCompatibleHandler(final LoudspeakerTechSheetSerializerDescriptor descriptor)
	{
		this.descriptor = descriptor;
	}

	public Object getValue(final Object object) throws IllegalStateException
	{
		LoudspeakerTechSheetSerializer target = (LoudspeakerTechSheetSerializer) object;
		// A clear has-flag yields null, so Castor treats an unset flag as absent rather than
		// false.
		if (!target.hasFlushMountCompatible())
		{
			return null;
		}
		return new Boolean(target.getFlushMountCompatible());
	}

	public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException
	{
		try
		{
			LoudspeakerTechSheetSerializer target = (LoudspeakerTechSheetSerializer) object;
			if (value == null)
			{
				// A null value leaves the stored flag and its has-flag untouched.
				return;
			}
			target.setFlushMountCompatible((Boolean) value);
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
