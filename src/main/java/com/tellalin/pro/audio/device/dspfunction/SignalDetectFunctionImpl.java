/*
 * Returns stored detector fields; nothing here sets them, so they read false and 0.0 unless a
 * subclass writes them.
 */
package com.tellalin.pro.audio.device.dspfunction;

public class SignalDetectFunctionImpl extends AbstractAudioFunction implements SignalDetectFunction {

    public boolean getSignalPresent() {
        return this.signalPresent;
    }

    public double getPeakLevel() {
        return this.peakLevel;
    }

    public double getSignalLevel() {
        return this.signalLevel;
    }

    protected double peakLevel;
    protected double signalLevel;
    protected boolean signalPresent;
}
