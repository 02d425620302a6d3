package com.tellalin.pro.graceland.persistence;

/**
 * Castor-marshalled AnalogOutputGainAudioBlock data.
 */
public class AnalogOutputGainAudioBlockSerializer implements java.io.Serializable {

    private double _gain;

    /**
     * keeps track of state for field: _gain
     */
    private boolean _has_gain;

    public AnalogOutputGainAudioBlockSerializer() {
        super();
    } //-- AnalogOutputGainAudioBlockSerializer()

    public double getGain() {
        return this._gain;
    } //-- double getGain()

    public void setGain(double gain) {
        this._gain = gain;
        this._has_gain = true;
    } //-- void setGain(double)
}
