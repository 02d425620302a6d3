/*
 * Accessor used by Castor for the optional double LinearSignalAndNoise of an
 * AutoVolumeAudioBlockSerializer. getValue yields a Double or null, setValue stores a Double, and
 * newInstance returns null because the field holds a primitive.
 */
package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.XMLFieldHandler;

class LinearSignalAndNoiseHandler extends XMLFieldHandler {

	/**
	 * Constructor for non-primitive Objects, must pass in the parent class
	 **/
	LinearSignalAndNoiseHandler(
			final AutoVolumeAudioBlockSerializerDescriptor descriptor) {
		super();
		this.descriptor = descriptor;
	}

	private final AutoVolumeAudioBlockSerializerDescriptor descriptor;

	/**
	 * @see XMLFieldHandler#getValue(Object)
	 **/
	public Object getValue(Object object) throws IllegalStateException {
		// This cast is outside any try, so a wrong object type surfaces as ClassCastException, not
		// IllegalStateException.
		AutoVolumeAudioBlockSerializer target = (AutoVolumeAudioBlockSerializer) object;
		// Null here distinguishes an unset field from a set 0.0.
		if (!target.hasLinearSignalAndNoise()) {
			return null;
		}
		return Double.valueOf(target.getLinearSignalAndNoise());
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
				// Nothing is stored for null.
				return;
			}
			target.setLinearSignalAndNoise(((Double) value).doubleValue());
		} catch (Exception ex) {
			// Wraps failures from the cast, the unboxing or the setter, keeping only their text.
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
