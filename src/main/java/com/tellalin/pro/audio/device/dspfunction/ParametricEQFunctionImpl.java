/*
 * Band settings and filter coefficients are kept apart: changing a band's frequency, Q or gain
 * never recomputes filterCoefficients, and setting coefficients never alters the bands. Per-band
 * calls need setNumberOfBands first, since bands is null until then.
 */
package com.tellalin.pro.audio.device.dspfunction;

import com.tellalin.pro.acoustics.BiQuad;
import com.tellalin.pro.acoustics.FrequencyBand;
import com.tellalin.pro.acoustics.FrequencyBandImpl;

public class ParametricEQFunctionImpl extends AbstractAudioFunction implements ParametricEQFunction {

    public void setNumberOfBands(int value) {
        this.numberOfBands = value;
        // Each call builds new FrequencyBandImpl objects, so resizing resets every band.
        this.bands = new FrequencyBand[this.numberOfBands];

        for (int i = 0; i < value; i++)
            this.bands[i] = new FrequencyBandImpl();
    }

    public void setCenterFrequency(int band, double value) {
        // Valid indexes are 0 to numberOfBands - 1; others throw ArrayIndexOutOfBoundsException.
        this.bands[band].setCenterFrequency(value);
    }

    public void setQ(int band, double value) {
        this.bands[band].setQ(value);
    }

    public void setGain(int band, double value) {
        this.bands[band].setGain(value);
    }

    public void setFilterCoefficients(BiQuad[] values) {
        // The caller's array reference is stored directly, so later edits to it show through
        // getFilterCoefficients.
        this.filterCoefficients = values;
    }

    public int getNumberOfBands() {
        return this.numberOfBands;
    }

    public double getCenterFrequency(int band) {
        return this.bands[band].getCenterFrequency();
    }

    public double getQ(int band) {
        return this.bands[band].getQ();
    }

    public double getGain(int band) {
        return this.bands[band].getGain();
    }

    public BiQuad[] getFilterCoefficients() {
        // Returns null until setFilterCoefficients has been called.
        return this.filterCoefficients;
    }


    protected int numberOfBands;
    protected FrequencyBand[] bands;
    protected BiQuad[] filterCoefficients;
}
