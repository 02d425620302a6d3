/*
 * Gives Castor get and set access to the optional double DBThreshold of an
 * AutoVolumeAudioBlockSerializer, converting between the primitive and Double. newInstance returns
 * null because the field holds no object.
 */
package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.XMLFieldHandler;

class DBThresholdHandler extends XMLFieldHandler {

	/**
	 * Constructor for non-primitive Objects, must pass in the parent class
	 **/
	DBThresholdHandler(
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
		// Null marks a threshold that was never set, which keeps it distinct from a real 0.0.
		if (!target.hasDBThreshold()) {
			return null;
		}
		return Double.valueOf(target.getDBThreshold());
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
				// A null leaves the threshold as it was.
				return;
			}
			// The value is cast and then unboxed, so a Double of -40.0 is stored as the primitive
			// -40.0.
			target.setDBThreshold(((Double) value).doubleValue());
		} catch (Exception ex) {
			// Failures from the cast or the setter become IllegalStateException, with the cause's
			// text as the message.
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
