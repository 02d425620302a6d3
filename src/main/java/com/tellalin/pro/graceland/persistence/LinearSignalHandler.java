/*
 * Exposes the optional double LinearSignal of an AutoVolumeAudioBlockSerializer to Castor as a
 * Double. The field is guarded by its has-check when read and set from a Double when written, and
 * newInstance creates nothing.
 */
package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.XMLFieldHandler;

class LinearSignalHandler extends XMLFieldHandler {

	/**
	 * Constructor for non-primitive Objects, must pass in the parent class
	 **/
	LinearSignalHandler(final AutoVolumeAudioBlockSerializerDescriptor descriptor) {
		super();
		this.descriptor = descriptor;
	}

	private final AutoVolumeAudioBlockSerializerDescriptor descriptor;

	/**
	 * @see XMLFieldHandler#getValue(Object)
	 **/
	public Object getValue(Object object) throws IllegalStateException {
		AutoVolumeAudioBlockSerializer target = (AutoVolumeAudioBlockSerializer) object;
		// An unset field yields null, not a boxed default.
		if (!target.hasLinearSignal()) {
			return null;
		}
		return Double.valueOf(target.getLinearSignal());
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
				// A null value leaves the signal as it was instead of failing on unboxing.
				return;
			}
			// Casts to Double, so an Integer, for example, fails here rather than being converted.
			target.setLinearSignal(((Double) value).doubleValue());
		} catch (Exception ex) {
			// Every failure leaves as IllegalStateException carrying the cause's text.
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
