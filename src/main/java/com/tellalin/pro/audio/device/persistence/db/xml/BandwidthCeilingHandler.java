/*
 * Castor field handler for the bandwidth ceiling of a LoudspeakerTechSheetSerializer. getValue
 * returns null while hasBandwidthCeiling is false, otherwise a boxed Double. setValue ignores a
 * null value, so a missing value leaves the target unchanged.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.xml.XMLFieldHandler;

class BandwidthCeilingHandler extends XMLFieldHandler
{

	private final LoudspeakerTechSheetSerializerDescriptor descriptor;

	BandwidthCeilingHandler(final LoudspeakerTechSheetSerializerDescriptor descriptor)
	{
		this.descriptor = descriptor;
	}

	public Object getValue(final Object object) throws IllegalStateException
	{
		LoudspeakerTechSheetSerializer target = (LoudspeakerTechSheetSerializer) object;
		if (!target.hasBandwidthCeiling())
		{
			return null;
		}
		return new Double(target.getBandwidthCeiling());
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
			// A value that is not a Double makes this cast throw, which the catch below turns into
			// an IllegalStateException.
			target.setBandwidthCeiling((Double) value);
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
