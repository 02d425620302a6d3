/*
 * Castor field handler for the bandwidth floor of a LoudspeakerTechSheetSerializer, reading it as
 * a boxed Double and writing it back through setBandwidthFloor.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.xml.XMLFieldHandler;

class BandwidthFloorHandler extends XMLFieldHandler
{

	private final LoudspeakerTechSheetSerializerDescriptor descriptor;

	BandwidthFloorHandler(final LoudspeakerTechSheetSerializerDescriptor descriptor)
	{
		this.descriptor = descriptor;
	}

	public Object getValue(final Object object) throws IllegalStateException
	{
		LoudspeakerTechSheetSerializer target = (LoudspeakerTechSheetSerializer) object;
		// Returning null for an unset floor gives Castor no value to marshal for this field.
		if (!target.hasBandwidthFloor())
		{
			return null;
		}
		return new Double(target.getBandwidthFloor());
	}

	public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException
	{
		try
		{
			LoudspeakerTechSheetSerializer target = (LoudspeakerTechSheetSerializer) object;
			if (value == null)
			{
				// Returning early leaves both the stored floor and its has-flag as they were.
				return;
			}
			target.setBandwidthFloor((Double) value);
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
