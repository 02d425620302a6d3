/*
 * Connects Castor to the optional double DBSenseMicPreampGain of an
 * AutoVolumeAudioBlockSerializer. getValue hands out a boxed value if it is set, setValue stores
 * an incoming Double, and newInstance has nothing to create.
 */
package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.XMLFieldHandler;

class DBSenseMicPreampGainHandler extends XMLFieldHandler {

	/**
	 * Constructor for non-primitive Objects, must pass in the parent class
	 **/
	DBSenseMicPreampGainHandler(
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
		// Checking the has-flag first keeps an unset gain from being written as the primitive
		// default.
		if (!target.hasDBSenseMicPreampGain()) {
			return null;
		}
		return Double.valueOf(target.getDBSenseMicPreampGain());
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
				// Skips null so that an absent value neither overwrites the field nor fails.
				return;
			}
			// The value must be a Double; an Integer or String here fails the cast and is wrapped
			// below.
			target.setDBSenseMicPreampGain(((Double) value).doubleValue());
		} catch (Exception ex) {
			// Only the cause's toString survives, because the cause itself is not chained.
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
