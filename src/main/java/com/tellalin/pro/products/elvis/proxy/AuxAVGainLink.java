package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisAuxFunctionsConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import com.tellalin.pro.util.IntRange;

/**
 * Encapsulates MIX A gain link and volume control link settings.
 */
public final class AuxAVGainLink 
implements ElvisAuxFunctionsConstants, ElvisDSPConstants {

  // FIELDS
  private int nextChannel;
  private double offset;
  private double normOffset;

  
  /**
   * Constructs an {@link AuxAVGainLink} with
   * default values.
   */
  public AuxAVGainLink() {
    // Defaults are channel 0, offset 1.0 and normalization offset 0.0.
    this(0, 1.0, 0.0);
  }
  

  /**
   * Constructs an {@link AuxAVGainLink} with provided
   * values.
   * 
   * @param nextChannel The auxiliary gain link next channel.
   * @param offset The auxiliary gain offset.
   * @param normOffset The normalized offset.
   */
  public AuxAVGainLink(final int nextChannel, final double offset, 
      final double normOffset) {
    // Fields are assigned directly, so the constructor does not apply the 0 to 3 check that
    // setNextChannel does.
    this.nextChannel = nextChannel;
    this.offset = offset;
    this.normOffset = normOffset;
  }
  

  /**
   * Sets the auxiliary gain link next channel.
   *
   * @param value The gain link setting, 0 to 3 inclusive.
   * @throws IllegalArgumentException if <code>value</code> is not between
   *      0 and 3, inclusive.
   */
  public void setNextChannel(final int value) {
    // Both ends are inclusive: 0 and 3 pass, 4 throws.
    IntRange.throwIfIllegal(value, 0, 
        3, 1, "next channel");
    this.nextChannel = value;
  }


  /**
   * Returns the auxiliary gain link next channel.
   *
   * @return The auxiliary gain link next channel.
   */
  public int getNextChannel() {
    return this.nextChannel;
  }
  

  /**
   * Sets the auxiliary gain link offset.
   *
   * @param value The auxiliary gain link offset in db.
   */
  public void setOffset(final double value) {
    // No range check; any double is stored.
    this.offset = value;
  }


  /**
   * Returns the auxiliary gain link offset.
   *
   * @return The auxiliary gain link offset in db.
   */
  public double getOffset() {
    return this.offset;
  }
  

  /**
   * Sets the auxiliary gain link normalization offset.
   *
   * @param value The auxiliary gain link normalization offset (linear value).
   */
  public void setNormOffset(final double value) {
    // As with offset, the value is stored as given.
    this.normOffset = value;
  }


  /**
   * Returns the auxiliary gain link normalization offset.
   *
   * @return The auxiliary gain link normalization offset (linear value).
   */
  public double getNormOffset() {
    return this.normOffset;
  }
  

  /**
   * {@inheritDoc}
   */
  public String toString() {
    String eol = System.getProperty("line.separator");
    String testString = 
      "nextChannel: " + nextChannel + eol + 
      "offset: " + offset + eol + 
      "normOffset: " + normOffset;
    return getClass().getName() + eol + testString;
  }

}
