/*
 * Describes AutoVolumeAudioBlockSerializer by passing its class to SerializerClassDescriptor and
 * then registering a handler object under each of sixteen field names.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AutoVolumeAudioBlockSerializer}; the fields that have a handler
 * class of their own use it.
 */
public class AutoVolumeAudioBlockSerializerDescriptor extends SerializerClassDescriptor {

    public AutoVolumeAudioBlockSerializerDescriptor() {
        super(AutoVolumeAudioBlockSerializer.class);
        // Each handler receives this descriptor when it is built, so it is created while this
        // constructor is still running and before the later registrations are in place.
        setFieldHandler("enable", new EnableHandler(this));
        setFieldHandler("movingAverageCount", new MovingAverageCountHandler(this));
        setFieldHandler("dBThreshold", new DBThresholdHandler(this));
        setFieldHandler("dBTrackingLevel", new DBTrackingLevelHandler(this));
        setFieldHandler("dBSenseMicHeadroom", new DBSenseMicHeadroomHandler(this));
        setFieldHandler("dBMinGain", new DBMinGainHandler(this));
        setFieldHandler("dBMaxGain", new DBMaxGainHandler(this));
        setFieldHandler("dBSenseMicPreampGain", new DBSenseMicPreampGainHandler(this));
        setFieldHandler("linearRoomCalibrationDerivative", new LinearRoomCalibrationDerivativeHandler(this));
        setFieldHandler("linearSourceCalibration", new LinearSourceCalibrationHandler(this));
        setFieldHandler("mode", new ModeHandler(this));
        setFieldHandler("phase", new PhaseHandler(this));
        setFieldHandler("linearSignalAndNoise", new LinearSignalAndNoiseHandler(this));
        setFieldHandler("linearSignal", new LinearSignalHandler(this));
        setFieldHandler("linearGain", new LinearGainHandler(this));
        // The key names the list field itself, linearPredictedNoiseSerializerList, not the element
        // type that the handler class is named after.
        setFieldHandler("linearPredictedNoiseSerializerList", new LinearPredictedNoiseSerializerHandler(this));
    }
}
