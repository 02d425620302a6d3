/*
 * Lets Castor marshal and unmarshal the optional double LinearRoomCalibrationDerivative of an
 * AutoVolumeAudioBlockSerializer. It returns the field as a Double only when set and stores an
 * incoming Double, and newInstance has no object to create.
 */
package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.XMLFieldHandler;

class LinearRoomCalibrationDerivativeHandler extends XMLFieldHandler {

	/**
	 * Constructor for non-primitive Objects, must pass in the parent class
	 **/
	LinearRoomCalibrationDerivativeHandler(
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
		// An unset derivative comes back as null, so it reads as absent rather than as 0.0.
		if (!target.hasLinearRoomCalibrationDerivative()) {
			return null;
		}
		return Double.valueOf(target.getLinearRoomCalibrationDerivative());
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
				// Null skips the setter and leaves the target unchanged.
				return;
			}
			// A Double of 0.25 is unboxed and stored as 0.25, while a non-Double fails the cast.
			target.setLinearRoomCalibrationDerivative(((Double) value)
					.doubleValue());
		} catch (Exception ex) {
			// The cause is kept only as message text.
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
