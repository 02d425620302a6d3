package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisAutoVolumeConstants;

/**
 * Encapsulates auto volume mode and phase settings.
 */
public final class AutoVolumeMode implements ElvisAutoVolumeConstants {

  // FIELDS
  private int mode;
  /**
   * Zero unless set, like mode.
   */
  private int phase;
  
  
  /**
   * Constructs an {@link AutoVolumeMode} with
   * default values.
   */
  public AutoVolumeMode() {}
  

  /**
   * Constructs an {@link AutoVolumeMode} with
   * provided values.
   * 
   * @param mode The auto volume mode.
   * @param phase The auto volume phase.
   */
  public AutoVolumeMode(final int mode, final int phase) {
    // Stored without any range check; the setters do not check either.
    this.mode = mode;
    this.phase = phase;
  }
  
  
  /**
   * Sets the auto volume mode.
   *
   * @param value The auto volume mode.
   */
  public void setMode(final int value) {
    this.mode = value;
  }


  /**
   * Returns The auto volume mode.
   *
   * @return The auto volume mode.
   */
  public int getMode() {
    return this.mode;
  }
  

  /**
   * Sets the auto volume phase.
   *
   * @param value The auto volume phase.
   */
  public void setPhase(final int value) {
    this.phase = value;
  }


  /**
   * Returns the auto volume phase.
   *
   * @return The auto volume phase.
   */
  public int getPhase() {
    return this.phase;
  }
  

  /**
   * {@inheritDoc}
   */
  public String toString() {
    // Uses the platform line separator, so the text differs between systems, unlike the classes
    // that join with "\n".
    String eol = System.getProperty("line.separator");
    String testString = 
      "mode: " + mode + eol + 
      "phase: " + phase;
    return getClass().getName() + eol + testString;
  }

}
