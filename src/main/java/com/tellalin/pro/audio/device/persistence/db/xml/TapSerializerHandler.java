/*
 * Castor field handler for the tap children of a LoudspeakerTechSheetSerializer. While
 * unmarshalling, newInstance supplies an empty TapSerializer for Castor to fill, and setValue then
 * appends it to the target. While marshalling, getValue returns getTapSerializer() with no
 * has-check.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.xml.XMLFieldHandler;

class TapSerializerHandler extends XMLFieldHandler
{

	private final LoudspeakerTechSheetSerializerDescriptor descriptor;

	TapSerializerHandler(final LoudspeakerTechSheetSerializerDescriptor descriptor)
	{
		this.descriptor = descriptor;
	}

	public Object getValue(final Object object) throws IllegalStateException
	{
		LoudspeakerTechSheetSerializer target = (LoudspeakerTechSheetSerializer) object;
		return target.getTapSerializer();
	}

	public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException
	{
		try
		{
			LoudspeakerTechSheetSerializer target = (LoudspeakerTechSheetSerializer) object;
			// Each call appends rather than replaces, so each unmarshalled tap element adds one
			// more entry.
			target.addTapSerializer((TapSerializer) value);
		}
		catch (Exception ex)
		{
			throw new IllegalStateException(ex.toString());
		}
	}

	public Object newInstance(final Object parent)
	{
		return new TapSerializer();
	}

}
