/*
 * Declares a gain stage's settable limits, gain, fade rate and mute, plus a read-only signal
 * level.
 */
package com.tellalin.pro.audio.device.dspfunction;

import com.tellalin.pro.audio.device.AudioFunction;

public interface GainFunction extends AudioFunction {

    void setMinGain(double value);

    void setMaxGain(double value);

    void setGain(double value);

    void setFadeRate(double value);

    void setMute(boolean value);

    double getMinGain();

    double getMaxGain();

    double getGain();

    double getFadeRate();

    boolean getMute();

    double getSignalLevel();
}
