package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisAuxFunctionsConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import com.tellalin.pro.util.IntRange;

/**
 * Encapsulates MIX A gain link and volume control link settings.
 */
public final class AuxDSPGainLink 
implements ElvisAuxFunctionsConstants, ElvisDSPConstants {

  // FIELDS
  private int nextChannel;
  private byte gainOffset;

  
  /**
   * Constructs an {@link AuxDSPGainLink} with
   * default values.
   */
  public AuxDSPGainLink() {
    // Defaults are channel 0 and a gain offset of 0 dB.
    this(0, (byte)0);
  }
  

  /**
   * Constructs an {@link AuxDSPGainLink} with provided
   * values.
   * 
   * @param nextChannel The auxiliary gain link setting.
   * @param gainOffset The auxiliary gain link offset in DB.
   */
  public AuxDSPGainLink(final int nextChannel, final byte gainOffset) {
    // Assigned directly, so nextChannel is not put through the 0 to 3 check in setNextChannel.
    this.nextChannel = nextChannel;
    this.gainOffset = gainOffset;
  }


  /**
   * Sets the auxiliary gain link next channel.
   *
   * @param value The gain link setting, 0 to 3 inclusive.
   * @throws IllegalArgumentException if <code>value</code> is not between
   *      0 and 3, inclusive.
   */
  public void setNextChannel(final int value) {
    // 0 and 3 pass; -1 or 4 throws.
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
  public void setGainOffset(final byte value) {
    // The byte type limits the offset to -128 to 127; there is no further check.
    this.gainOffset = value;
  }


  /**
   * Returns the auxiliary gain link offset.
   *
   * @return The auxiliary gain link offset in db.
   */
  public byte getGainOffset() {
    return this.gainOffset;
  }
  

  /**
   * {@inheritDoc}
   */
  public String toString() {
    String eol = System.getProperty("line.separator");
    String testString = 
      "nextChannel: " + nextChannel + eol + 
      "gainOffset: " + gainOffset;
    return getClass().getName() + eol + testString;
  }

}
