/*
 * Castor field handler for the premium horizontal spacing of a LoudspeakerTechSheetSerializer,
 * boxing it to Double on read and passing a non-null Double to setPremiumHorizontalSpacing on
 * write.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.xml.XMLFieldHandler;

class PremiumHorizontalSpacingHandler extends XMLFieldHandler
{

	private final LoudspeakerTechSheetSerializerDescriptor descriptor;

	PremiumHorizontalSpacingHandler(final LoudspeakerTechSheetSerializerDescriptor descriptor)
	{
		this.descriptor = descriptor;
	}

	public Object getValue(final Object object) throws IllegalStateException
	{
		LoudspeakerTechSheetSerializer target = (LoudspeakerTechSheetSerializer) object;
		// Null stands for an unset spacing, so Castor has no value to write for it.
		if (!target.hasPremiumHorizontalSpacing())
		{
			return null;
		}
		return new Double(target.getPremiumHorizontalSpacing());
	}

	public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException
	{
		try
		{
			LoudspeakerTechSheetSerializer target = (LoudspeakerTechSheetSerializer) object;
			if (value == null)
			{
				// Skipping null keeps the spacing and its has-flag as they were.
				return;
			}
			target.setPremiumHorizontalSpacing((Double) value);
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
