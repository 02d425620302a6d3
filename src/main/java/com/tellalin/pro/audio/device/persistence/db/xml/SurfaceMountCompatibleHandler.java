/*
 * Castor field handler for the surface-mount flag of a LoudspeakerTechSheetSerializer. getValue
 * gives null for an unset flag, otherwise a Boolean. setValue stores a non-null Boolean through
 * setSurfaceMountCompatible.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.xml.XMLFieldHandler;

class SurfaceMountCompatibleHandler extends XMLFieldHandler
{

	private final LoudspeakerTechSheetSerializerDescriptor descriptor;

	SurfaceMountCompatibleHandler(final LoudspeakerTechSheetSerializerDescriptor descriptor)
	{
		this.descriptor = descriptor;
	}

	public Object getValue(final Object object) throws IllegalStateException
	{
		LoudspeakerTechSheetSerializer target = (LoudspeakerTechSheetSerializer) object;
		// The has-check keeps an unset flag apart from an explicit false.
		if (!target.hasSurfaceMountCompatible())
		{
			return null;
		}
		return new Boolean(target.getSurfaceMountCompatible());
	}

	public void setValue(final Object object, final Object value) throws IllegalStateException, IllegalArgumentException
	{
		try
		{
			LoudspeakerTechSheetSerializer target = (LoudspeakerTechSheetSerializer) object;
			if (value == null)
			{
				// A null value returns here and leaves the target unchanged.
				return;
			}
			target.setSurfaceMountCompatible((Boolean) value);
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
