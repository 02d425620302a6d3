/*
 * Keeps one FrequencyBand per band and forwards each per-band call to bands[band].
 * setNumberOfBands must come first: before it, bands is null and per-band calls throw
 * NullPointerException.
 */
package com.tellalin.pro.audio.device.dspfunction;

import com.tellalin.pro.acoustics.FrequencyBand;
import com.tellalin.pro.acoustics.FrequencyBandImpl;

public class GraphicEQFunctionImpl extends AbstractAudioFunction implements GraphicEQFunction {

    public void setNumberOfBands(int value) {
        this.numberOfBands = value;
        // A fresh array replaces the old one, so every earlier band setting is lost on each
        // resize. A negative count throws NegativeArraySizeException.
        this.bands = new FrequencyBand[this.numberOfBands];

        for (int i = 0; i < value; i++)
            this.bands[i] = new FrequencyBandImpl();
    }

    public void setCenterFrequency(int band, double value) {
        // Band indexes run from 0 to numberOfBands - 1; others throw
        // ArrayIndexOutOfBoundsException.
        this.bands[band].setCenterFrequency(value);
    }

    public void setGain(int band, double value) {
        this.bands[band].setGain(value);
    }

    public int getNumberOfBands() {
        return this.numberOfBands;
    }

    public double getCenterFrequency(int band) {
        return this.bands[band].getCenterFrequency();
    }

    public double getGain(int band) {
        return this.bands[band].getGain();
    }

    protected int numberOfBands;
    protected FrequencyBand[] bands;
}
