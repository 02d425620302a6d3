/*
 * Lets Castor read and write the optional double DBMinGain of an AutoVolumeAudioBlockSerializer,
 * boxing it to Double on the way out and unboxing it on the way in. newInstance returns null
 * because there is no object to build.
 */
package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.XMLFieldHandler;

class DBMinGainHandler extends XMLFieldHandler {

	/**
	 * Constructor for non-primitive Objects, must pass in the parent class
	 **/
	DBMinGainHandler(final AutoVolumeAudioBlockSerializerDescriptor descriptor) {
		super();
		this.descriptor = descriptor;
	}

	private final AutoVolumeAudioBlockSerializerDescriptor descriptor;

	/**
	 * @see XMLFieldHandler#getValue(Object)
	 **/
	public Object getValue(Object object) throws IllegalStateException {
		AutoVolumeAudioBlockSerializer target = (AutoVolumeAudioBlockSerializer) object;
		// When the has-check fails the result is null, so a gain that was never set is not
		// reported as 0.0.
		if (!target.hasDBMinGain()) {
			return null;
		}
		return Double.valueOf(target.getDBMinGain());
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
				// Null input returns before the Double cast and unboxing, which would otherwise
				// throw.
				return;
			}
			target.setDBMinGain(((Double) value).doubleValue());
		} catch (Exception ex) {
			// The cause is kept only as text in the new exception's message.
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
