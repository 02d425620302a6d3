package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisAuxFunctionsConstants;
import com.tellalin.pro.util.IntRange;

/**
 * Encapsulates auxiliary input page mode.
 */
public final class AuxPageMode implements ElvisAuxFunctionsConstants {

  // FIELDS
  private boolean auxPushToTalk;
  private int auxPageMode;

  /**
   * Constructs an {@link AuxPageMode} with
   * default values.
   */
  public AuxPageMode() {
    // Push to talk off and page mode 2, which lies inside the 0 to 3 range setAuxPageMode accepts.
    this(false, 2);
  }
  

  /**
   * Constructs an {@link AuxPageMode} with
   * provided values.
   * 
   * @param auxPushToTalk The auxiliary push to talk setting.
   * @param auxPageMode The auxiliary page mode setting.
   */
  public AuxPageMode(final boolean auxPushToTalk, final int auxPageMode) {
    this.auxPushToTalk = auxPushToTalk;
    // Assigned directly; the 0 to 3 check applies only through setAuxPageMode.
    this.auxPageMode = auxPageMode;
  }


  /**
   * Sets the auxiliary push to talk.
   *
   * @param value The auxiliary push to talk setting.
   */
  public void setAuxPushToTalk(final boolean value) {
    this.auxPushToTalk = value;
  }


  /**
   * Returns the auxiliary push to talk.
   *
   * @return The auxiliary push to talk setting.
   */
  public boolean isAuxPushToTalk() {
    return this.auxPushToTalk;
  }
  

  /**
   * Sets the aux in paging mode.
   *
   * @param value The auxiliary paging mode setting, 0 to 3 inclusive.
   * @throws IllegalArgumentException if <code>value</code> is not between
   *      0 and 3, inclusive.
   */
  public void setAuxPageMode(final int value) {
    // Both ends are inclusive: 3 passes, 4 throws.
    IntRange.throwIfIllegal(value, 0, 
        3, 1, "aux page mode");
    this.auxPageMode = value;
  }


  /**
   * Returns the aux in paging mode setting.
   *
   * @return The aux in paging setting.
   */
  public int getAuxPageMode() {
    return this.auxPageMode;
  }
  

  /**
   * {@inheritDoc}
   */
  public String toString() {
    String eol = System.getProperty("line.separator");
    String testString = 
      "auxPushToTalk: " + auxPushToTalk + eol + 
      "auxPageMode: " + auxPageMode;
    return getClass().getName() + eol + testString;
  }

}
