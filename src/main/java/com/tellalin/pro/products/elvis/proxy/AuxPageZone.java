package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisAuxFunctionsConstants;
import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;

/**
 * Encapsulates auxiliary input page zone mode.
 */
public final class AuxPageZone 
implements ElvisAuxFunctionsConstants, ElvisDSPConstants {

  // FIELDS
  private byte pageGain;
  private boolean pageZone;

  
  /**
   * Constructs an {@link AuxPageZone} with
   * default values.
   */
  public AuxPageZone() {
    // Default page gain is -20 dB with page zone off; the cast is needed because -20 is an int
    // literal.
    this((byte)-20, false);
  }
  

  /**
   * Constructs an {@link AuxPageZone} with
   * provided values.
   * 
   * @param pageGain The auxiliary page gain setting.
   * @param pageZone The auxiliary page zone mode setting.
   */
  public AuxPageZone(final byte pageGain, final boolean pageZone) {
    // Stored as given, as in the setters.
    this.pageGain = pageGain;
    this.pageZone = pageZone;
  }


  /**
   * Sets the auxiliary page gain.
   *
   * @param value The auxiliary page gain setting in db.
   */
  public void setPageGain(final byte value) {
    // No range check; the byte type alone limits the gain to -128 to 127.
    this.pageGain = value;
  }


  /**
   * Returns the auxiliary page gain.
   *
   * @return The auxiliary page gain setting in db.
   */
  public byte getPageGain() {
    return this.pageGain;
  }
  

  /**
   * Sets the auxiliary page zone mode.
   *
   * @param value The auxiliary page zone mode setting.
   */
  public void setPageZone(final boolean value) {
    this.pageZone = value;
  }


  /**
   * Returns the auxiliary page zone mode.
   *
   * @return The auxiliary page zone mode setting.
   */
  public boolean isPageZone() {
    return this.pageZone;
  }
  

  /**
   * {@inheritDoc}
   */
  public String toString() {
    String eol = System.getProperty("line.separator");
    String testString = 
      "pageGain: " + pageGain + eol + 
      "pageZone: " + pageZone;
    return getClass().getName() + eol + testString;
  }

}
