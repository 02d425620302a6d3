/*
 * Declares read-only signal presence, peak level and signal level of a detector.
 */
package com.tellalin.pro.audio.device.dspfunction;

import com.tellalin.pro.audio.device.AudioFunction;

public interface SignalDetectFunction extends AudioFunction {

    boolean getSignalPresent();

    double getPeakLevel();

    double getSignalLevel();
}
