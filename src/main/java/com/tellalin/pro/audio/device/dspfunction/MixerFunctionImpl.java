/*
 * Stores one gain per input in an array whose length matches numberOfInputs.
 */
package com.tellalin.pro.audio.device.dspfunction;

public class MixerFunctionImpl extends AbstractAudioFunction implements MixerFunction {

    public void setNumberOfInputs(int numberOfInputs) {
        // Resizing replaces the array with zeros, discarding all earlier input gains.
        this.gain = new double[numberOfInputs];
        this.numberOfInputs = numberOfInputs;
    }

    public void setInputGain(int sourceNum, double value) {
        this.gain[sourceNum] = value;
    }

    public int getNumberOfInputs() {
        return this.numberOfInputs;
    }

    public double getInputGain(int sourceNum) {
        return this.gain[sourceNum];
    }

    protected int numberOfInputs = 4;
    /**
     * Field initialisers run in order, so numberOfInputs is already 4 here and the default array
     * has four entries.
     */
    protected double[] gain = new double[numberOfInputs];
}
