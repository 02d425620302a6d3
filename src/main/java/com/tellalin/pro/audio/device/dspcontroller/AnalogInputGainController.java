package com.tellalin.pro.audio.device.dspcontroller;

/**
 * This interface holds the gain state of an analog input.
 * @see AnalogOutputGainController
 * @see GainController
 */

public interface AnalogInputGainController extends GainController
{
  // property change events
  static String HAS_PHANTOM_PROPERTY="hasPhantom";
  /**
   * In the implementation phantom can only stay on while hasPhantom is true.
   */
  static String PHANTOM_PROPERTY="phantom";
  static String OVERRIDE_ENABLE_PROPERTY="overrideEnable";

  public boolean getHasPhantom();
  public boolean getPhantom();
  public boolean getOverrideEnable();

  public void setHasPhantom(boolean value);
  public void setPhantom(boolean value);
  public void setOverrideEnable(boolean value);

  public void dump(String prefix);
}
