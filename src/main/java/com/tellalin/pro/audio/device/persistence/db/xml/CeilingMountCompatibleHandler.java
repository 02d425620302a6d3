/*
 * Castor field handler that exposes the ceiling-mount flag of a LoudspeakerTechSheetSerializer as
 * a Boolean. getValue gives null when no flag has been set. setValue writes through
 * setCeilingMountCompatible and skips null.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.xml.XMLFieldHandler;

class CeilingMountCompatibleHandler extends XMLFieldHandler
{

	private final LoudspeakerTechSheetSerializerDescriptor descriptor;

	CeilingMountCompatibleHandler(final LoudspeakerTechSheetSerializerDescriptor descriptor)
	{
		this.descriptor = descriptor;
	}

	public Object getValue(final Object object) throws IllegalStateException
	{
		LoudspeakerTechSheetSerializer target = (LoudspeakerTechSheetSerializer) object;
		if (!target.hasCeilingMountCompatible())
		{
			return null;
		}
		return new Boolean(target.getCeilingMountCompatible());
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
			// A non-Boolean value fails this cast and is rethrown as IllegalStateException by the
			// catch below.
			target.setCeilingMountCompatible((Boolean) value);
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
