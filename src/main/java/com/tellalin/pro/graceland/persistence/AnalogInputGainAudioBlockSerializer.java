package com.tellalin.pro.graceland.persistence;

/**
 * Castor-marshalled AnalogInputGainAudioBlock data.
 */
public class AnalogInputGainAudioBlockSerializer implements java.io.Serializable {

    private double _gain;

    /**
     * keeps track of state for field: _gain
     */
    private boolean _has_gain;

    private double _minGain;

    /**
     * keeps track of state for field: _minGain
     */
    private boolean _has_minGain;

    private double _maxGain;

    /**
     * keeps track of state for field: _maxGain
     */
    private boolean _has_maxGain;

    private boolean _phantom;

    /**
     * keeps track of state for field: _phantom
     */
    private boolean _has_phantom;

    private boolean _hasPhantom;

    /**
     * keeps track of state for field: _hasPhantom
     */
    private boolean _has_hasPhantom;

    public AnalogInputGainAudioBlockSerializer() {
        super();
    } //-- AnalogInputGainAudioBlockSerializer()

    public double getGain() {
        return this._gain;
    } //-- double getGain()

    public void setGain(double gain) {
        this._gain = gain;
        this._has_gain = true;
    } //-- void setGain(double)

    public double getMinGain() {
        return this._minGain;
    } //-- double getMinGain()

    public void setMinGain(double minGain) {
        this._minGain = minGain;
        this._has_minGain = true;
    } //-- void setMinGain(double)

    public double getMaxGain() {
        return this._maxGain;
    } //-- double getMaxGain()

    public void setMaxGain(double maxGain) {
        this._maxGain = maxGain;
        this._has_maxGain = true;
    } //-- void setMaxGain(double)

    public boolean getPhantom() {
        return this._phantom;
    } //-- boolean getPhantom()

    public void setPhantom(boolean phantom) {
        this._phantom = phantom;
        this._has_phantom = true;
    } //-- void setPhantom(boolean)

    public boolean getHasPhantom() {
        return this._hasPhantom;
    } //-- boolean getHasPhantom()

    public void setHasPhantom(boolean hasPhantom) {
        this._hasPhantom = hasPhantom;
        this._has_hasPhantom = true;
    } //-- void setHasPhantom(boolean)
}
