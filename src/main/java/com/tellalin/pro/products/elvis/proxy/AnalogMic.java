package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisAnalogConstants;
import com.tellalin.pro.util.IntRange;

/**
 * Encapsulates analog microphone settings.
 * <p>
 * For encapsulation of analog line-level settings,
 * see {@link AnalogLine}.
 */
public final class AnalogMic implements ElvisAnalogConstants {

  // FIELDS
  private byte gain;
  /**
   * False unless set, as with the no-argument constructor.
   */
  private boolean phantom;


  /**
   * Constructs a {@link AnalogMic} with default values.
   */
  public AnalogMic() {
    // Gain 0 is the lowest value setGain accepts, so the default sits at the bottom of the 0 to 60
    // range.
    this((byte) 0, false);
  }


  /**
   * Constructs an {@link AnalogMic} with provided <code>gain</code> and 
   * <code>phantom</code>.
   * 
   * @param gain The input gain.
   * @param phantom The phantom power setting.
   */
  public AnalogMic(final byte gain, final boolean phantom) {
    // Gain is checked before phantom is set; an out-of-range gain throws and no object is created.
    setGain(gain);
    setPhantom(phantom);
  }

  
  /**
   * Sets the input gain.
   *
   * @param value The input gain in db.
   * @throws IllegalArgumentException if <code>value</code> is not between
   *      0 and 60, inclusive.
   */
  public void setGain(final byte value) {
    // valid values are 0 - 60dB
    IntRange.throwIfIllegal(value, 0, 
        60, 10, "gain");
    this.gain = value;
  }


  /**
   * Returns the input gain.
   *
   * @return The input gain in db.
   */
  public byte getGain() {
    return this.gain;
  }
  
  
  /**
   * Sets the phantom power setting.
   *
   * @param value The phantom power setting.
   */
  public void setPhantom(final boolean value) {
    this.phantom = value;
  }


  /**
   * Returns the phantom power setting.
   *
   * @return The phantom power setting.
   */
  public boolean isPhantom() {
    return this.phantom;
  }
  

  /**
   * {@inheritDoc}
   */
  public String toString() {
    String analogMicString = 
      "gain: " + getGain() + "\n" + "phantom: " + isPhantom();
    return getClass().getName() + "\n" + analogMicString;
  }

}
