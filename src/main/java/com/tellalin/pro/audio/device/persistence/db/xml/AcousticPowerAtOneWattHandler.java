/*
 * Castor field handler that moves the acoustic power at one watt of a
 * LoudspeakerTechSheetSerializer between the object and XML. getValue boxes the stored double, or
 * returns null while the has-flag is clear. setValue passes any non-null Double to the target's
 * setter.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.xml.XMLFieldHandler;

class AcousticPowerAtOneWattHandler extends XMLFieldHandler
{

	private final LoudspeakerTechSheetSerializerDescriptor descriptor;

	AcousticPowerAtOneWattHandler(final LoudspeakerTechSheetSerializerDescriptor descriptor)
	{
		this.descriptor = descriptor;
	}

	public Object getValue(final Object object) throws IllegalStateException
	{
		LoudspeakerTechSheetSerializer target = (LoudspeakerTechSheetSerializer) object;
		if (!target.hasAcousticPowerAtOneWatt())
		{
			return null;
		}
		return new Double(target.getAcousticPowerAtOneWatt());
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
			target.setAcousticPowerAtOneWatt((Double) value);
			return;
		}
		catch (Exception ex)
		{
			// A failed cast or setter call surfaces as IllegalStateException carrying only the
			// original exception's text.
			throw new IllegalStateException(ex.toString());
		}
	}

	public Object newInstance(final Object parent)
	{
		return null;
	}

}
