package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.util.IntRange;

/**
 * The general coefficient class for biquad blocks. The five coefficients 
 * correspond to the b0, b1, a1, b2, and a2 terms in a biquad equivalent 
 * finite difference equation for y[n].
 */
public class BiQuad {

  // FIELDS
  private double b0;
  /**
   * All five coefficients start at 0.0 with the no-argument constructor.
   */
  private double b1;
  private double a1;
  private double b2;
  private double a2;

  
  /**
   * Constructs a {@link BiQuad} with 
   * default values.
   */
  public BiQuad() {}
  

  /**
   * Constructs a {@link BiQuad} with provided coefficients.
   * 
   * @param b0 The b0 coefficient.
   * @param b1 The b1 coefficient.
   * @param a1 The a1 coefficient.
   * @param b2 The b2 coefficient.
   * @param a2 The a2 coefficient.
   */
  public BiQuad(final double b0, final double b1, final double a1, 
      final double b2, final double a2) {
    this.b0 = b0;
    this.b1 = b1;
    this.a1 = a1;
    this.b2 = b2;
    this.a2 = a2;
  }
  

  /**
   * Sets the {@link BiQuad} coefficients. 
   * 
   * @param b0 The b0 coefficient.
   * @param b1 The b1 coefficient.
   * @param a1 The a1 coefficient.
   * @param b2 The b2 coefficient.
   * @param a2 The a2 coefficient.
   */
  public void setCoefficients(final double b0, final double b1, final double a1, 
      final double b2, final double a2) {
    this.b0 = b0;
    this.b1 = b1;
    this.a1 = a1;
    this.b2 = b2;
    this.a2 = a2;
  }
  
  
  /**
   * Sets the {@link BiQuad} coefficients. Coefficients must appear in the 
   * order b0, b1, a1, b2, a2.
   * 
   * @param coeff The coefficients for the block.
   * @throws IllegalArgumentException if <code>coeff</code> is null 
   *      or if the array has fewer than 5 elements.
   */
  public void setCoefficients(final double [] coeff) {
    if(coeff == null) {
      throw new IllegalArgumentException("null coefficients array");
    }
    
    IntRange.throwIfIllegal(coeff.length, 0, 5, 1, "coefficients array");
    if(coeff.length < 5) {
      throw new IllegalArgumentException("coefficients array must have 5 elements");
    }
    
    // Array order is b0, b1, a1, b2, a2, with b and a terms interleaved; passing b0, b1, b2, a1,
    // a2 would swap b2 and a1.
    this.b0 = coeff[0];
    this.b1 = coeff[1];
    this.a1 = coeff[2];
    this.b2 = coeff[3];
    this.a2 = coeff[4];
  }
  
  
  /**
   * Returns the {@link BiQuad} coefficients.
   *
   * @return The {@link BiQuad} coefficients in the order
   *      b0, b1, a1, b2, a2.
   */
  public double [] getCoefficients() {
    // A new array on each call, so callers may change it without touching this object; equals
    // relies on this order.
    return new double[]{this.b0, this.b1, this.a1, this.b2, this.a2};
  }


  /**
   * {@inheritDoc}
   */
  public boolean equals(final Object biQuadToCompare) {
    if (biQuadToCompare == this) {
      return true;
    }
    
    // instanceof lets subclass instances compare equal on coefficients alone.
    if (!(biQuadToCompare instanceof BiQuad)) {
      return false;
    }
    
    BiQuad b = (BiQuad) biQuadToCompare;
    
    double[] bQ = b.getCoefficients();
    
    // Compares bit patterns, so NaN equals NaN while 0.0 and -0.0 differ, matching hashCode.
    return (Double.doubleToLongBits(this.b0) == Double.doubleToLongBits(bQ[0])) &&
           (Double.doubleToLongBits(this.b1) == Double.doubleToLongBits(bQ[1])) &&
           (Double.doubleToLongBits(this.a1) == Double.doubleToLongBits(bQ[2])) &&
           (Double.doubleToLongBits(this.b2) == Double.doubleToLongBits(bQ[3])) &&
           (Double.doubleToLongBits(this.a2) == Double.doubleToLongBits(bQ[4]));
  }

  
  /**
   * {@inheritDoc}
   */
  public int hashCode() {
    int res = 13;  
    
    long temp = Double.doubleToLongBits(this.b0);
    // Folds the 64-bit pattern to 32 bits by XOR of the high and low halves, the same fold
    // Double.hashCode uses.
    res = 37 * res + (int) (temp ^ (temp >>> 32));
    
    temp = Double.doubleToLongBits(this.b1);
    res = 37 * res + (int) (temp ^ (temp >>> 32));
    
    temp = Double.doubleToLongBits(this.a1);
    res = 37 * res + (int) (temp ^ (temp >>> 32));
    
    temp = Double.doubleToLongBits(this.b2);
    res = 37 * res + (int) (temp ^ (temp >>> 32));
    
    temp = Double.doubleToLongBits(this.a2);
    res = 37 * res + (int) (temp ^ (temp >>> 32));
    
    return res;
  }
  
  
  /**
   * {@inheritDoc}
   */
  public String toString() {
    String biQuadString = getClass().getName() + "\n";
    
    biQuadString += "[b0" + ": " + b0 + "   ";
    biQuadString += "b1" + ": " + b1 + "   ";
    biQuadString += "a1" + ": " + a1 + "   ";
    biQuadString += "b2" + ": " + b2 + "   ";
    biQuadString += "a2" + ": " + a2 + "]";
    
    return biQuadString;
  }

}
