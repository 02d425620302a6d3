/*
 * Describes an auto-volume control block as named settings: each string constant is the property
 * name of one setting, and each setting has a matching setter and getter, 23 of each. Five
 * settings are ints (enable, status, moving average count, mode, phase), the predicted noise is a
 * double array, and the rest are doubles, split into dB-named and linear-named groups.
 * dump(String) prints the block with an indent supplied by the caller.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.AudioControl;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisAutoVolumeConstants;

public interface AutoVolumeController extends AudioControl, ElvisAutoVolumeConstants {


    /**
     * enable is an int setting, not a boolean, as setEnable(int) shows.
     */
    public static final String ENABLE_PROPERTY = "enable";
    public static final String STATUS_PROPERTY = "status";
    /**
     * The key is maCount, not movingAverageCount, so code pairing keys with accessors must use the
     * constant rather than derive it from the method name.
     */
    public static final String MOVING_AVERAGE_COUNT_PROPERTY = "maCount";
    /**
     * The dB-named settings run through DB_SENSE_MIC_PREAMP_GAIN_PROPERTY; the linear-named ones
     * follow.
     */
    public static final String DB_THRESHOLD_PROPERTY = "dBThreshold";
    public static final String DB_TRACKING_LEVEL_PROPERTY = "dBTrackingLevel";
    public static final String DB_SENSE_MIC_HEADROOM_PROPERTY = "dBSenseMicHeadroom";
    public static final String DB_MIN_GAIN_PROPERTY = "dBMinGain";
    public static final String DB_MAX_GAIN_PROPERTY = "dBMaxGain";
    public static final String DB_SENSE_MIC_PREAMP_GAIN_PROPERTY = "dBSenseMicPreampGain";
    public static final String LINEAR_THRESHOLD_PROPERTY = "linearThreshold";
    public static final String LINEAR_COMPRESSION_PROPERTY = "linearCompression";
    public static final String LINEAR_TRACK_PROPERTY = "linearTrack";
    public static final String LINEAR_MIN_GAIN_PROPERTY = "linearMinGain";
    public static final String LINEAR_MAX_GAIN_PROPERTY = "linearMaxGain";
    public static final String LINEAR_ROOM_CALIBRATION_PROPERTY = "linearRoomCalibration";
    public static final String LINEAR_ROOM_CALIBRATION_DERIVATIVE_PROPERTY = "linearRoomCalibrationDerivative";
    public static final String LINEAR_SOURCE_CALIBRATION_PROPERTY = "linearSourceCalibration";
    public static final String MODE_PROPERTY = "mode";
    public static final String PHASE_PROPERTY = "phase";
    public static final String LINEAR_SIGNAL_AND_NOISE_PROPERTY = "linearSignalAndNoise";
    public static final String LINEAR_SIGNAL_PROPERTY = "linearSignal";
    public static final String LINEAR_GAIN_PROPERTY = "linearGain";
    /**
     * The only array-valued setting; its setter and getter take and return double[].
     */
    public static final String LINEAR_PREDICTED_NOISE_PROPERTY = "linearPredictedNoise";

    /**
     * Setters appear in the same order as the property constants above, and the getters below
     * repeat that order.
     */
    public void setEnable(int value);
    public void setStatus(int value);
    public void setMovingAverageCount(int value);
    public void setDbThreshold(double value);
    public void setDbTrackingLevel(double value);
    public void setDbSenseMicHeadroom(double value);
    public void setDbMinGain(double value);
    public void setDbMaxGain(double value);
    public void setDbSenseMicPreampGain(double value);
    public void setLinearThreshold(double value);
    public void setLinearCompression(double value);
    public void setLinearTrack(double value);
    public void setLinearMinGain(double value);
    public void setLinearMaxGain(double value);
    public void setLinearRoomCalibration(double value);
    public void setLinearRoomCalibrationDerivative(double value);
    public void setLinearSourceCalibration(double value);
    public void setMode(int value);
    public void setPhase(int value);
    public void setLinearSignalAndNoise(double value);
    public void setLinearSignal(double value);
    public void setLinearGain(double value);
    public void setLinearPredictedNoise(double[] value);

    public int getEnable();
    public int getStatus();
    public int getMovingAverageCount();
    public double getDbThreshold();
    public double getDbTrackingLevel();
    public double getDbSenseMicHeadroom();
    public double getDbMinGain();
    public double getDbMaxGain();
    public double getDbSenseMicPreampGain();
    public double getLinearThreshold();
    public double getLinearCompression();
    public double getLinearTrack();
    public double getLinearMinGain();
    public double getLinearMaxGain();
    public double getLinearRoomCalibration();
    public double getLinearRoomCalibrationDerivative();
    public double getLinearSourceCalibration();
    public int getMode();
    public int getPhase();
    public double getLinearSignalAndNoise();
    public double getLinearSignal();
    public double getLinearGain();
    public double [] getLinearPredictedNoise();

    /**
     * AudioControlChainImpl.dump calls this with a two-space indent under each numbered block
     * header.
     */
    public void dump(String indent);

}
