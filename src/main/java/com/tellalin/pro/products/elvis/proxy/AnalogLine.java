package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisAnalogConstants;
import com.tellalin.pro.util.IntRange;

/**
 * Encapsulates analog line settings.
 * <p>
 * For encapsulation of analog microphone settings,
 * see {@link AnalogMic}.
 */
public final class AnalogLine implements ElvisAnalogConstants {

  // FIELDS
  private byte gain;


  /**
   * Constructs a {@link AnalogLine} with default values.
   */
  public AnalogLine() {
    // Gain 0 lies inside the -50 to 30 range, so the check in setGain passes for the default.
    this((byte) 0);
  }


  /**
   * Constructs an {@link AnalogLine} with provided <code>gain</code>.
   * 
   * @param gain The input gain.
   */
  public AnalogLine(final byte gain) {
    // Routed through setGain so the constructor rejects the same out-of-range gains as the setter.
    setGain(gain);
  }


  /**
   * Sets the input gain.
   *
   * @param value The input gain.
   * @throws IllegalArgumentException if <code>value</code> is not between
   *      -50 and 30, inclusive.
   */
  public void setGain(final byte value) {
    IntRange.throwIfIllegal(value, -50, 
        30, 1, "gain");
    this.gain = value;
  }


  /**
   * Returns the input gain.
   *
   * @return The input gain.
   */
  public byte getGain() {
    return this.gain;
  }
  

  /**
   * {@inheritDoc}
   */
  public String toString() {
    String analogLineString = "gain : " + getGain();
    return getClass().getName() + "\n" + analogLineString;
  }

}
