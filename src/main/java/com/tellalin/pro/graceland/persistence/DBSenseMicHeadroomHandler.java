/*
 * Serves Castor as the accessor for the optional double DBSenseMicHeadroom on an
 * AutoVolumeAudioBlockSerializer. It reads the field as a Double when marshalling and stores a
 * Double when unmarshalling, and it creates no instances.
 */
package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.XMLFieldHandler;

class DBSenseMicHeadroomHandler extends XMLFieldHandler {

	/**
	 * Constructor for non-primitive Objects, must pass in the parent class
	 **/
	DBSenseMicHeadroomHandler(
			final AutoVolumeAudioBlockSerializerDescriptor descriptor) {
		super();
		this.descriptor = descriptor;
	}

	private final AutoVolumeAudioBlockSerializerDescriptor descriptor;

	/**
	 * @see XMLFieldHandler#getValue(Object)
	 **/
	public Object getValue(Object object) throws IllegalStateException {
		// This cast has no try around it, so a wrong object type raises ClassCastException
		// directly, unlike in setValue.
		AutoVolumeAudioBlockSerializer target = (AutoVolumeAudioBlockSerializer) object;
		// Returns null for an unset field; a set value of, say, -3.5 comes back as Double -3.5.
		if (!target.hasDBSenseMicHeadroom()) {
			return null;
		}
		return Double.valueOf(target.getDBSenseMicHeadroom());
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
				// Null means no value, and the target is left unchanged.
				return;
			}
			target.setDBSenseMicHeadroom(((Double) value).doubleValue());
		} catch (Exception ex) {
			// Wrapped so that every failure surfaces as IllegalStateException carrying the cause's
			// text.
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
