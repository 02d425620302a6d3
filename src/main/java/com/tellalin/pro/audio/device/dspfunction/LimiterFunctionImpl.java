/*
 * Holds limiter settings as plain fields, returned exactly as stored, with no range checks on
 * attack, release or set point.
 */
package com.tellalin.pro.audio.device.dspfunction;

public class LimiterFunctionImpl extends AbstractAudioFunction implements LimiterFunction {

    protected boolean enable = true;
    /**
     * A new limiter starts enabled with attack 1.0, release 5.0 and set point 15.0.
     */
    protected double attack = 1.0, release = 5.0, setPoint = 15.0;
    protected double outputPeakLevel = 0.0;
    /**
     * Nothing in this class writes outputPeakLevel or currentlyLimiting, so they report 0.0 and
     * false unless a subclass updates them.
     */
    protected boolean currentlyLimiting = false;


    public void setEnable(boolean value) {
        this.enable = value;
    }

    public void setAttack(double value) {
        this.attack = value;
    }

    public void setRelease(double value) {
        this.release = value;
    }

    public void setSetPoint(double value) {
        this.setPoint = value;
    }

    public boolean getEnable() {
        return this.enable;
    }

    public double getAttack() {
        return this.attack;
    }

    public double getRelease() {
        return this.release;
    }

    public double getSetPoint() {
        return this.setPoint;
    }

    public double getOutputPeakLevel() {
        return this.outputPeakLevel;
    }

    public boolean getCurrentlyLimiting() {
        return this.currentlyLimiting;
    }

}
