/*
 * Reads and writes the optional double LinearGain of an AutoVolumeAudioBlockSerializer on Castor's
 * behalf, converting between the primitive and Double. newInstance creates nothing because there
 * is no child object.
 */
package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.XMLFieldHandler;

class LinearGainHandler extends XMLFieldHandler {

	/**
	 * Constructor for non-primitive Objects, must pass in the parent class
	 **/
	LinearGainHandler(final AutoVolumeAudioBlockSerializerDescriptor descriptor) {
		super();
		this.descriptor = descriptor;
	}

	private final AutoVolumeAudioBlockSerializerDescriptor descriptor;

	/**
	 * @see XMLFieldHandler#getValue(Object)
	 **/
	public Object getValue(Object object) throws IllegalStateException {
		AutoVolumeAudioBlockSerializer target = (AutoVolumeAudioBlockSerializer) object;
		// Null stands for a gain that was never set, so it is not confused with a set 0.0.
		if (!target.hasLinearGain()) {
			return null;
		}
		return Double.valueOf(target.getLinearGain());
	}

	/**
	 * @see XMLFieldHandler#setValue(Object, Object)
	 **/
	public void setValue(Object object, Object value)
			throws IllegalStateException, IllegalArgumentException {
		try {
			AutoVolumeAudioBlockSerializer target = (AutoVolumeAudioBlockSerializer) object;
			// ignore null values for non optional primitives
			if (value == null) {
				// Skipping null keeps the existing gain and avoids an unboxing failure.
				return;
			}
			target.setLinearGain(((Double) value).doubleValue());
		} catch (Exception ex) {
			// Turns any failure into IllegalStateException carrying the cause's text.
			throw new IllegalStateException(ex.toString());
		}
	}

	/**
	 * @see XMLFieldHandler#newInstance(Object)
	 **/
	public Object newInstance(Object parent) {
		return null;
	}

}
