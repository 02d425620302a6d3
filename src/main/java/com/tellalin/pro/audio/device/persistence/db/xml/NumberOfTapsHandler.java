/*
 * Castor field handler for the number of taps of a LoudspeakerTechSheetSerializer, read as a boxed
 * Integer and written back through setNumberOfTaps.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.xml.XMLFieldHandler;

class NumberOfTapsHandler extends XMLFieldHandler
{

	private final LoudspeakerTechSheetSerializerDescriptor descriptor;

	NumberOfTapsHandler(final LoudspeakerTechSheetSerializerDescriptor descriptor)
	{
		this.descriptor = descriptor;
	}

	public Object getValue(final Object object) throws IllegalStateException
	{
		LoudspeakerTechSheetSerializer target = (LoudspeakerTechSheetSerializer) object;
		// An unset count is reported as null rather than a default zero.
		if (!target.hasNumberOfTaps())
		{
			return null;
		}
		return new Integer(target.getNumberOfTaps());
	}

	public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException
	{
		try
		{
			LoudspeakerTechSheetSerializer target = (LoudspeakerTechSheetSerializer) object;
			if (value == null)
			{
				// A null value is skipped, so the target keeps whatever count and has-flag it had.
				return;
			}
			target.setNumberOfTaps((Integer) value);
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
