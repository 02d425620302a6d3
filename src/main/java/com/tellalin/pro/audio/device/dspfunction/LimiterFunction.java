/*
 * Declares a limiter's enable flag, attack, release and set point, plus read-only output peak and
 * limiting state.
 */
package com.tellalin.pro.audio.device.dspfunction;

import com.tellalin.pro.audio.device.AudioFunction;

public interface LimiterFunction extends AudioFunction  {

    void setEnable(boolean value);

    void setAttack(double value);

    void setRelease(double value);

    void setSetPoint(double value);

    boolean getEnable();

    double getAttack();

    double getRelease();

    double getSetPoint();

    double getOutputPeakLevel();

    boolean getCurrentlyLimiting();
}
