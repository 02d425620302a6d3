package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisAutoVolumeConstants;
import com.tellalin.pro.util.IntRange;

/**
 * Encapsulates auto volume state.
 */
public final class AutoVolumeState implements ElvisAutoVolumeConstants {

  // FIELDS
  private double linSN;
  private double linSs;
  private double linGa;
  private double[] linPN;

  
  /**
   * Constructs an {@link AutoVolumeState} with
   * default values.
   */
  public AutoVolumeState() {
    // Starts as 12 zeros, the same length that setLinPN(double[]) demands.
    this.linPN = new double[12];
  }
  

  /**
   * Sets the linSN state variable (Sensitivity).
   *
   * @param value The linSN state variable (Sensitivity).
   */
  public void setLinSN(final double value) {
    this.linSN = value;
  }


  /**
   * Returns the linSN state variable (Sensitivity).
   *
   * @return The linSN state variable (Sensitivity).
   */
  public double getLinSN() {
    return this.linSN;
  }
  

  /**
   * Sets the linSs state variable (Expander).
   *
   * @param value The linSs state variable (Expander).
   */
  public void setLinSs(final double value) {
    this.linSs = value;
  }


  /**
   * Returns the linSs state variable (Expander).
   *
   * @return The linSs state variable (Expander).
   */
  public double getLinSs() {
    return this.linSs;
  }
  

  /**
   * Sets the linGa state variable (Gain).
   *
   * @param value The linGa state variable (Gain).
   */
  public void setLinGa(final double value) {
    this.linGa = value;
  }


  /**
   * Returns the linGa state variable (Gain).
   *
   * @return The linGa state variable (Gain).
   */
  public double getLinGa() {
    return this.linGa;
  }
  

  /**
   * Sets the linPN array.
   *
   * @param values The linPN array.
   * @throws IllegalArgumentException if <code>values</code> is <code>null</code> 
   *      or the array length is not equal to 12.
   */
  public void setLinPN(final double[] values) {
    if (values == null) {
      throw new IllegalArgumentException("null LinPN array");
    }
    
    // Minimum and maximum are both 12, so only an array of exactly 12 passes.
    IntRange.throwIfIllegal(values.length, 
        12, 
        12, 
        1, 
        "LinPN array length");
    
    // Keeps the caller's array, not a copy; later writes by the caller change this state.
    this.linPN = values;
  }


  /**
   * Returns the linPN array.
   *
   * @return The linPN array.
   */
  public double[] getLinPN() {
    // Returns the stored array itself, so writes through it change this state.
    return this.linPN;
  }


  /**
   * Sets the PN value.
   *
   * @param value The PN value.
   * @param index The index into the PN array.
   */
  public void setLinPN(final double value, final int index) {
    // No range check here; an index outside 0 to 11 throws ArrayIndexOutOfBoundsException from the
    // array access.
    this.linPN[index] = value;
  }


  /**
   * Gets the PN value.
   *
   * @param index The index into the PN array.
   * @return The PN value.
   */
  public double getLinPN(final int index) {
    // Same bounds as the setter: 0 to 11, since the stored array always has 12 elements.
    return this.linPN[index];
  }
  
  
  /**
   * {@inheritDoc}
   */
  public String toString() {
    String eol = System.getProperty("line.separator");
    String testString = 
      "linSN: " + linSN + eol + 
      "linSs: " + linSs + eol + 
      "linGa: " + linGa + eol + 
      "linPN: " + java.util.Arrays.toString(linPN);
    return getClass().getName() + eol + testString;
  }

}
