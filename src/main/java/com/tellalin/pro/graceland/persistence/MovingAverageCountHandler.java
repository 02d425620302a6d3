/*
 * Gives Castor access to the optional int MovingAverageCount of an AutoVolumeAudioBlockSerializer.
 * It hands the count out as an Integer when set and stores an incoming Integer, and newInstance
 * returns null because the count is a primitive.
 */
package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.XMLFieldHandler;

class MovingAverageCountHandler extends XMLFieldHandler {

	/**
	 * Constructor for non-primitive Objects, must pass in the parent class
	 **/
	MovingAverageCountHandler(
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
		// Null marks an unset count, which keeps it separate from a real count of 0.
		if (!target.hasMovingAverageCount()) {
			return null;
		}
		return Integer.valueOf(target.getMovingAverageCount());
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
				// Null leaves the count untouched.
				return;
			}
			// Needs an Integer, so a Double such as 4.0 fails the cast rather than being narrowed.
			target.setMovingAverageCount(((Integer) value).intValue());
		} catch (Exception ex) {
			// The failure is wrapped as IllegalStateException carrying only its text.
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
