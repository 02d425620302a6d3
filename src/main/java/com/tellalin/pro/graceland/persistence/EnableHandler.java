/*
 * Gives Castor access to the optional int Enable of an AutoVolumeAudioBlockSerializer, boxing it
 * to Integer for output and unboxing an Integer on input. newInstance returns null because the
 * field is a primitive.
 */
package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.XMLFieldHandler;

class EnableHandler extends XMLFieldHandler {

	/**
	 * Constructor for non-primitive Objects, must pass in the parent class
	 **/
	EnableHandler(final AutoVolumeAudioBlockSerializerDescriptor descriptor) {
		super();
		this.descriptor = descriptor;
	}

	private final AutoVolumeAudioBlockSerializerDescriptor descriptor;

	/**
	 * @see XMLFieldHandler#getValue(Object)
	 **/
	public Object getValue(Object object) throws IllegalStateException {
		AutoVolumeAudioBlockSerializer target = (AutoVolumeAudioBlockSerializer) object;
		// An unset flag is reported as null, not as Integer 0.
		if (!target.hasEnable()) {
			return null;
		}
		return Integer.valueOf(target.getEnable());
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
				// With null the setter is not called, and the target keeps its value.
				return;
			}
			// Requires an Integer; a Long or String fails the cast and is wrapped below.
			target.setEnable(((Integer) value).intValue());
		} catch (Exception ex) {
			// The new exception carries only the cause's text.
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
