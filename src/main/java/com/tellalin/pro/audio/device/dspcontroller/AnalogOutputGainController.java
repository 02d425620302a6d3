package com.tellalin.pro.audio.device.dspcontroller;

/**
 * This interface holds the gain state of an analog output.
 * @see AnalogInputGainControllerImpl
 * @see GainController
 */
public interface AnalogOutputGainController extends GainController
{
  /**
   * Prints min, max and gain, each line with the prefix.
   */
  public void dump(String prefix);
}
