/*
 * Declares the catalogue data of a loudspeaker model as getter and setter pairs. This covers
 * power, sensitivity, bandwidth, option codes and mounting flags. The standard mount is given as
 * yaw, pitch and roll plus vertical and horizontal offsets and an inset. Coverage is kept per
 * grade, and taps are stored by index with a default tap chosen by index. Constants come from
 * LoudspeakerConstants.
 */
package com.tellalin.pro.audio.device.loudspeaker;

import com.tellalin.pro.audio.device.LoudspeakerConstants;

import java.io.BufferedWriter;

public interface LoudspeakerTechSheet extends LoudspeakerConstants
{
    String getName();

    double getBasePower();
    double getSensitivity();
    double getBandwidthFloor();
    double getBandwidthCeiling();
    int getEnvironmentalOptions();
    int getMountTypeOptions();
    int getMountLocationOptions();
    int getEQOptions();
    int getColorOptions();
    boolean getIsCornerMountable();
    boolean getIsSatellite();
    boolean getIsPitchMountable();
    /**
     * These six values describe the standard mount orientation and position.
     */
    double getStandardMountYaw();
    double getStandardMountPitch();
    double getStandardMountRoll();
    double getStandardMountVerticalOffset();
    double getStandardMountHorizontalOffset();
    double getStandardMountInset();
    double getUnitLengthCoverage(int coverageGrade);
    double getUnitWidthCoverage(int coverageGrade);
    /**
     * Taps are read by index, and getDefaultTapIndex names one of them.
     */
    int getNumberOfTaps();
    double getTap(int tapIndex);
    int getDefaultTapIndex();

    void setName(String _name);
    void setBasePower(double _basePower);
    void setSensitivity(double _sensitivity);
    void setBandwidthFloor(double _bandwidthFloor);
    void setBandwidthCeiling(double _bandwidthCeiling);
    void setEnvironmentalOptions(int _environmentalOptions);
    void setMountTypeOptions(int _mountTypeOptions);
    void setMountLocationOptions(int _mountLocationOptions);
    void setEQOptions(int _eqOptions);
    void setColorOptions(int _colorOptions);
    void setIsSatellite(boolean _isSatellite);
    void setIsCornerMountable(boolean _isCornerMountable);
    void setIsPitchMountable(boolean _isPitchMountable);
    void setStandardMountYaw(double _yaw);
    void setStandardMountPitch(double _pitch);
    void setStandardMountRoll(double _roll);
    void setStandardMountVerticalOffset(double _verticalOffset);
    void setStandardMountHorizontalOffset(double _horizontalOffset);
    void setStandardMountInset(double _inset);
    /**
     * Coverage is set per grade, separately for length and width.
     */
    void setUnitLengthCoverage(int coverageGrade, double value);
    void setUnitWidthCoverage(int coverageGrade, double value);
    void setNumberOfTaps(int _numberOfTaps);
    void setValidTap(int tapIndex, double _tap);
    void setDefaultTapIndex(int tapIndex);

    void dump();
    void dumpToFile(BufferedWriter out);
}
