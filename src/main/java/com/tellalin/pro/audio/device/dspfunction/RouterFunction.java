/*
 * Declares a router that has a set of enabled inputs, from which one is chosen as the active
 * input.
 */
package com.tellalin.pro.audio.device.dspfunction;

import com.tellalin.pro.audio.device.AudioFunction;

public interface RouterFunction extends AudioFunction {

    void setNumberOfInputs(int numberOfInputs);

    void setActiveInput(int sourceNum);

    void setEnabledInput(int sourceNum, boolean value);

    int getNumberOfInputs();

    int getNumberOfEnabledInputs();

    int getActiveInput();

    boolean getEnabledInput(int sourceNum);
}
