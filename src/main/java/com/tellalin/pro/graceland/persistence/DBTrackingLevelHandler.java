/*
 * Handles the optional double DBTrackingLevel of an AutoVolumeAudioBlockSerializer for Castor. The
 * level is read out as a Double when present and set from a Double when the XML supplies one, and
 * no new objects are built.
 */
package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.XMLFieldHandler;

class DBTrackingLevelHandler extends XMLFieldHandler {

	/**
	 * Constructor for non-primitive Objects, must pass in the parent class
	 **/
	DBTrackingLevelHandler(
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
		// Without this check an unset level would be marshalled as the primitive default.
		if (!target.hasDBTrackingLevel()) {
			return null;
		}
		return Double.valueOf(target.getDBTrackingLevel());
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
				// Null input is ignored rather than unboxed, since unboxing it would throw.
				return;
			}
			target.setDBTrackingLevel(((Double) value).doubleValue());
		} catch (Exception ex) {
			// Any exception, including a ClassCastException for a non-Double, is reported as
			// IllegalStateException holding its text.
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
