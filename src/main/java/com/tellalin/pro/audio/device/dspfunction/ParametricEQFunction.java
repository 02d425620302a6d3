/*
 * Declares a parametric equaliser: per band centre frequency, Q and gain, plus a separately set
 * array of BiQuad coefficients.
 */
package com.tellalin.pro.audio.device.dspfunction;

import com.tellalin.pro.acoustics.BiQuad;
import com.tellalin.pro.audio.device.AudioFunction;

public interface ParametricEQFunction extends AudioFunction {

    void setNumberOfBands(int value);

    void setCenterFrequency(int band, double value);

    void setQ(int band, double value);

    void setGain(int band, double value);

    void setFilterCoefficients(BiQuad[] values);

    int getNumberOfBands();

    double getCenterFrequency(int band);

    double getQ(int band);

    double getGain(int band);

    BiQuad[] getFilterCoefficients();
}
