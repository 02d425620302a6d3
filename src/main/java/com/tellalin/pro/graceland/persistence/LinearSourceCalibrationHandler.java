/*
 * Handles Castor access to the optional double LinearSourceCalibration of an
 * AutoVolumeAudioBlockSerializer, boxing it when present and unboxing an incoming Double.
 * newInstance returns null because no child object is involved.
 */
package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.XMLFieldHandler;

class LinearSourceCalibrationHandler extends XMLFieldHandler {

	/**
	 * Constructor for non-primitive Objects, must pass in the parent class
	 **/
	LinearSourceCalibrationHandler(
			final AutoVolumeAudioBlockSerializerDescriptor descriptor) {
		super();
		this.descriptor = descriptor;
	}

	private final AutoVolumeAudioBlockSerializerDescriptor descriptor;

	/**
	 * @see XMLFieldHandler#getValue(Object)
	 **/
	public Object getValue(Object object) throws IllegalStateException {
		AutoVolumeAudioBlockSerializer target = (AutoVolumeAudioBlockSerializer) object;
		// Null is returned for an unset calibration so that it is not mistaken for 0.0.
		if (!target.hasLinearSourceCalibration()) {
			return null;
		}
		return Double.valueOf(target.getLinearSourceCalibration());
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
				// Ignoring null keeps the current calibration and avoids an unboxing error.
				return;
			}
			// For a Double of 1.5, the setter receives the primitive 1.5.
			target.setLinearSourceCalibration(((Double) value).doubleValue());
		} catch (Exception ex) {
			// Any exception here is rethrown as IllegalStateException with only its text.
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
