/*
 * Declares a mixer with a settable input count and one gain per input index.
 */
package com.tellalin.pro.audio.device.dspfunction;

import com.tellalin.pro.audio.device.AudioFunction;

public interface MixerFunction extends AudioFunction {
    
    void setNumberOfInputs(int numberOfInputs);
    
    void setInputGain(int sourceNum, double value);

    int getNumberOfInputs();

    double getInputGain(int sourceNum);
}
