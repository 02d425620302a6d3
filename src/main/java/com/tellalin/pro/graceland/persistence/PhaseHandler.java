/*
 * Maps the optional int Phase of an AutoVolumeAudioBlockSerializer for Castor, boxing it to
 * Integer for output when set and unboxing an Integer on input. newInstance creates nothing
 * because the field is a primitive.
 */
package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.XMLFieldHandler;

class PhaseHandler extends XMLFieldHandler {

	/**
	 * Constructor for non-primitive Objects, must pass in the parent class
	 **/
	PhaseHandler(final AutoVolumeAudioBlockSerializerDescriptor descriptor) {
		super();
		this.descriptor = descriptor;
	}

	private final AutoVolumeAudioBlockSerializerDescriptor descriptor;

	/**
	 * @see XMLFieldHandler#getValue(Object)
	 **/
	public Object getValue(Object object) throws IllegalStateException {
		AutoVolumeAudioBlockSerializer target = (AutoVolumeAudioBlockSerializer) object;
		// An unset phase yields null instead of Integer 0.
		if (!target.hasPhase()) {
			return null;
		}
		return Integer.valueOf(target.getPhase());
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
				// Null returns early, so the setter is not called and unboxing cannot fail.
				return;
			}
			// Only an Integer is accepted, and other types fail the cast.
			target.setPhase(((Integer) value).intValue());
		} catch (Exception ex) {
			// Rethrown as IllegalStateException with only the cause's text.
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
