/*
 * Castor field handler for the minimal horizontal spacing of a LoudspeakerTechSheetSerializer.
 * getValue returns a boxed Double, or null while hasMinimalHorizontalSpacing is false. setValue
 * hands any non-null Double to the setter.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.xml.XMLFieldHandler;

class MinimalHorizontalSpacingHandler extends XMLFieldHandler
{

	private final LoudspeakerTechSheetSerializerDescriptor descriptor;

	MinimalHorizontalSpacingHandler(final LoudspeakerTechSheetSerializerDescriptor descriptor)
	{
		this.descriptor = descriptor;
	}

	public Object getValue(final Object object) throws IllegalStateException
	{
		LoudspeakerTechSheetSerializer target = (LoudspeakerTechSheetSerializer) object;
		if (!target.hasMinimalHorizontalSpacing())
		{
			return null;
		}
		return new Double(target.getMinimalHorizontalSpacing());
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
			target.setMinimalHorizontalSpacing((Double) value);
			return;
		}
		catch (Exception ex)
		{
			// Both a wrong value type and an exception from the setter end here and leave as
			// IllegalStateException with the cause's text.
			throw new IllegalStateException(ex.toString());
		}
	}

	public Object newInstance(final Object parent)
	{
		return null;
	}

}
