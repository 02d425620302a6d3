package com.tellalin.pro.graceland.persistence;

/**
 * Castor-marshalled DetectorAudioBlock data.
 */
public class DetectorAudioBlockSerializer implements java.io.Serializable {

    private double _threshold;

    /**
     * keeps track of state for field: _threshold
     */
    private boolean _has_threshold;

    private double _minThreshold;

    /**
     * keeps track of state for field: _minThreshold
     */
    private boolean _has_minThreshold;

    private double _maxThreshold;

    /**
     * keeps track of state for field: _maxThreshold
     */
    private boolean _has_maxThreshold;

    private double _signalLevel;

    /**
     * keeps track of state for field: _signalLevel
     */
    private boolean _has_signalLevel;

    private double _peakLevel;

    /**
     * keeps track of state for field: _peakLevel
     */
    private boolean _has_peakLevel;

    private boolean _signalPresent;

    /**
     * keeps track of state for field: _signalPresent
     */
    private boolean _has_signalPresent;

    public DetectorAudioBlockSerializer() {
        super();
    } //-- DetectorAudioBlockSerializer()

    public double getThreshold() {
        return this._threshold;
    } //-- double getThreshold()

    public void setThreshold(double threshold) {
        this._threshold = threshold;
        this._has_threshold = true;
    } //-- void setThreshold(double)

    public double getMinThreshold() {
        return this._minThreshold;
    } //-- double getMinThreshold()

    public void setMinThreshold(double minThreshold) {
        this._minThreshold = minThreshold;
        this._has_minThreshold = true;
    } //-- void setMinThreshold(double)

    public double getMaxThreshold() {
        return this._maxThreshold;
    } //-- double getMaxThreshold()

    public void setMaxThreshold(double maxThreshold) {
        this._maxThreshold = maxThreshold;
        this._has_maxThreshold = true;
    } //-- void setMaxThreshold(double)

    public double getSignalLevel() {
        return this._signalLevel;
    } //-- double getSignalLevel()

    public void setSignalLevel(double signalLevel) {
        this._signalLevel = signalLevel;
        this._has_signalLevel = true;
    } //-- void setSignalLevel(double)

    public double getPeakLevel() {
        return this._peakLevel;
    } //-- double getPeakLevel()

    public void setPeakLevel(double peakLevel) {
        this._peakLevel = peakLevel;
        this._has_peakLevel = true;
    } //-- void setPeakLevel(double)

    public boolean getSignalPresent() {
        return this._signalPresent;
    } //-- boolean getSignalPresent()

    public void setSignalPresent(boolean signalPresent) {
        this._signalPresent = signalPresent;
        this._has_signalPresent = true;
    } //-- void setSignalPresent(boolean)
}
