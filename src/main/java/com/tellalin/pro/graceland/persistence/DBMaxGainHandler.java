/*
 * Maps the optional double DBMaxGain of an AutoVolumeAudioBlockSerializer for Castor. getValue
 * boxes it when writing XML, setValue unboxes a Double when reading, and newInstance creates
 * nothing because the field is a primitive.
 */
package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.XMLFieldHandler;

class DBMaxGainHandler extends XMLFieldHandler {

	/**
	 * Constructor for non-primitive Objects, must pass in the parent class
	 **/
	DBMaxGainHandler(final AutoVolumeAudioBlockSerializerDescriptor descriptor) {
		super();
		this.descriptor = descriptor;
	}

	private final AutoVolumeAudioBlockSerializerDescriptor descriptor;

	/**
	 * @see XMLFieldHandler#getValue(Object)
	 **/
	public Object getValue(Object object) throws IllegalStateException {
		AutoVolumeAudioBlockSerializer target = (AutoVolumeAudioBlockSerializer) object;
		// An unset field yields null rather than a boxed 0.0, so it reads as absent.
		if (!target.hasDBMaxGain()) {
			return null;
		}
		return Double.valueOf(target.getDBMaxGain());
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
				// A null skips the setter and leaves the target as it was.
				return;
			}
			target.setDBMaxGain(((Double) value).doubleValue());
		} catch (Exception ex) {
			// Wraps failures, such as the ClassCastException from a non-Double value, and keeps
			// only their text.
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
