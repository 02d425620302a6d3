/*
 * Stores the gain settings in plain fields and returns them unchanged. No setter checks ranges or
 * other fields: setGain(12.0) with maxGain 6.0 keeps 12.0, because nothing clamps it.
 */
package com.tellalin.pro.audio.device.dspfunction;

/**
 * This class represents a variable gain function.
 */

public class GainFunctionImpl extends AbstractAudioFunction implements GainFunction {

    public void setMinGain(double value) {
        this.minGain = value;
    }

    public void setMaxGain(double value) {
        this.maxGain = value;
    }

    public void setGain(double value) {
        this.gain = value;
    }

    public void setFadeRate(double value) {
        this.fadeRate = value;
    }

    public void setMute(boolean value) {
        this.mute = value;
    }

    public double getMinGain() {
        return this.minGain;
    }

    public double getMaxGain() {
        return this.maxGain;
    }

    public double getGain() {
        return this.gain;
    }

    public double getFadeRate() {
        return this.fadeRate;
    }

    public boolean getMute() {
        return this.mute;
    }

    public double getSignalLevel() {
        return this.signalLevel;
    }

    protected double minGain, maxGain, gain, fadeRate;
    protected boolean mute;
    /**
     * No method here writes signalLevel, so getSignalLevel returns 0.0 unless a subclass sets it.
     */
    protected double signalLevel;
}
