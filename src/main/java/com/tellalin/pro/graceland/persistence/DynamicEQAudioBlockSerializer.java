package com.tellalin.pro.graceland.persistence;

/**
 * Castor-marshalled DynamicEQAudioBlock data.
 */
public class DynamicEQAudioBlockSerializer implements java.io.Serializable {

    private boolean _enable;

    /**
     * keeps track of state for field: _enable
     */
    private boolean _has_enable;

    private boolean _autoOperatingMode;

    /**
     * keeps track of state for field: _autoOperatingMode
     */
    private boolean _has_autoOperatingMode;

    private int _offset;

    /**
     * keeps track of state for field: _offset
     */
    private boolean _has_offset;

    private double _gain;

    /**
     * keeps track of state for field: _gain
     */
    private boolean _has_gain;

    public DynamicEQAudioBlockSerializer() {
        super();
    } //-- DynamicEQAudioBlockSerializer()

    public boolean getEnable() {
        return this._enable;
    } //-- boolean getEnable()

    public void setEnable(boolean enable) {
        this._enable = enable;
        this._has_enable = true;
    } //-- void setEnable(boolean)

    public boolean getAutoOperatingMode() {
        return this._autoOperatingMode;
    } //-- boolean getAutoOperatingMode()

    public void setAutoOperatingMode(boolean autoOperatingMode) {
        this._autoOperatingMode = autoOperatingMode;
        this._has_autoOperatingMode = true;
    } //-- void setAutoOperatingMode(boolean)

    public int getOffset() {
        return this._offset;
    } //-- int getOffset()

    public void setOffset(int offset) {
        this._offset = offset;
        this._has_offset = true;
    } //-- void setOffset(int)

    public double getGain() {
        return this._gain;
    } //-- double getGain()

    public void setGain(double gain) {
        this._gain = gain;
        this._has_gain = true;
    } //-- void setGain(double)
}
