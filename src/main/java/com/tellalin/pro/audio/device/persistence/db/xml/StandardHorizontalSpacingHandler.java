/*
 * Castor field handler for the standard horizontal spacing of a LoudspeakerTechSheetSerializer.
 * getValue returns a boxed Double, or null while the has-flag is clear. setValue writes any
 * non-null Double through setStandardHorizontalSpacing.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.xml.XMLFieldHandler;

class StandardHorizontalSpacingHandler extends XMLFieldHandler
{

	private final LoudspeakerTechSheetSerializerDescriptor descriptor;

	StandardHorizontalSpacingHandler(final LoudspeakerTechSheetSerializerDescriptor descriptor)
	{
		this.descriptor = descriptor;
	}

	public Object getValue(final Object object) throws IllegalStateException
	{
		LoudspeakerTechSheetSerializer target = (LoudspeakerTechSheetSerializer) object;
		if (!target.hasStandardHorizontalSpacing())
		{
			return null;
		}
		return new Double(target.getStandardHorizontalSpacing());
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
			target.setStandardHorizontalSpacing((Double) value);
			return;
		}
		catch (Exception ex)
		{
			// A wrong value type or a setter failure leaves as IllegalStateException carrying the
			// cause's text.
			throw new IllegalStateException(ex.toString());
		}
	}

	public Object newInstance(final Object parent)
	{
		return null;
	}

}
