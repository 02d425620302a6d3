/*
 * Declares a graphic equaliser with a settable band count and, per band index, a centre frequency
 * and gain.
 */
package com.tellalin.pro.audio.device.dspfunction;

import com.tellalin.pro.audio.device.AudioFunction;

public interface GraphicEQFunction extends AudioFunction {

    void setNumberOfBands(int value);

    void setCenterFrequency(int band, double value);

    void setGain(int band, double value);

    int getNumberOfBands();

    double getCenterFrequency(int band);

    double getGain(int band);
}
