/*
 * Binds the LinearPredictedNoiseSerializer child objects of an AutoVolumeAudioBlockSerializer for
 * Castor. newInstance makes an empty child for the reader to fill, setValue appends that child to
 * the target, and getValue returns the target's getter result for writing.
 */
package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.XMLFieldHandler;

class LinearPredictedNoiseSerializerHandler extends XMLFieldHandler {

	/**
	 * Constructor for non-primitive Objects, must pass in the parent class
	 **/
	LinearPredictedNoiseSerializerHandler(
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
		// There is no has-check here, so whatever the getter returns is passed on as it is.
		return target.getLinearPredictedNoiseSerializer();
	}

	/**
	 * @see XMLFieldHandler#setValue(Object, Object)
	 **/
	public void setValue(Object object, Object value)
			throws IllegalStateException, IllegalArgumentException {
		try {
			AutoVolumeAudioBlockSerializer target = (AutoVolumeAudioBlockSerializer) object;
			// Adds rather than replaces, so each child read from the XML is appended in turn.
			target
					.addLinearPredictedNoiseSerializer((com.tellalin.pro.graceland.persistence.LinearPredictedNoiseSerializer) value);
		} catch (Exception ex) {
			// A value of another type fails the cast and is wrapped here, keeping only its text.
			throw new IllegalStateException(ex.toString());
		}
	}

	/**
	 * @see XMLFieldHandler#newInstance(Object)
	 **/
	public Object newInstance(Object parent) {
		// Each call yields a new, separate child object.
		return new com.tellalin.pro.graceland.persistence.LinearPredictedNoiseSerializer();
	}

}
