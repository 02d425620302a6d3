package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisPropertiesConstants;
import com.tellalin.pro.util.IntRange;

/**
 * Encapsulates ELVIS audio function properties.
 */
public final class AudioProperties implements ElvisPropertiesConstants {

  // CONSTANTS
  private static final int ARRAY_LENGTH = 16;
  
  // FIELDS
  private int inFuncCount;
  /**
   * Count and array are set separately and nothing ties inFuncCount to inFunc.length, so a count
   * of 3 with a 16-element array is accepted.
   */
  private int [] inFunc;
  private int outFuncCount;
  private int [] outFunc;

  
  /**
   * Constructs an {@link AudioProperties} with default values.
   */
  public AudioProperties() {
    // Both arrays start as 16 zeros and both counts stay at 0.
    this.inFunc = new int [ARRAY_LENGTH];
    this.outFunc = new int [ARRAY_LENGTH];
  }
  
  
  /**
   * Constructs an {@link AudioProperties} with provided arguments.
   * 
   * @param inFuncCount The number of input functions.
   * @param inFunc The array of input functions.
   * @param outFuncCount The number of output functions.
   * @param outFunc The array of output functions.
   */
  public AudioProperties(final int inFuncCount, final int [] inFunc, 
      final int outFuncCount, final int [] outFunc) {
    
    // Each setter checks only its own argument; the first failure throws and the later arguments
    // are never checked.
    setInFuncCount(inFuncCount);
    setInFunc(inFunc);
    setOutFuncCount(outFuncCount);
    setOutFunc(outFunc);
  }
  
  
  /**
   * Sets the number of input functions.
   *
   * @param value The number of input functions.
   * @throws IllegalArgumentException if <code>value</code> is not between
   *      0 and 16, inclusive.
   */
  public void setInFuncCount(final int value) {
    // The upper bound is ARRAY_LENGTH, so 16 is accepted and 17 throws.
    IntRange.throwIfIllegal(value, 0, ARRAY_LENGTH, 1, "input function count");
    this.inFuncCount = value;
  }

  
  /**
   * Returns the number of input functions.
   *
   * @return The number of input functions.
   */
  public int getInFuncCount() {
    return this.inFuncCount;
  }
  

  /**
   * Sets the array of input functions.
   *
   * @param value The array of input functions.
   * @throws IllegalArgumentException if <code>value</code> is <code>null</code> or 
   *      if the array length is not between 0 and 16, inclusive.
   */
  public void setInFunc(final int [] value) {
    if(value == null) {
      throw new IllegalArgumentException("null input function array");
    }
    
    // A zero-length array passes this check.
    IntRange.throwIfIllegal(value.length, 0, ARRAY_LENGTH, 
        1, "input function array length");
    
    // Keeps the caller's array itself, not a copy, so later writes by the caller change this
    // object.
    this.inFunc = value;
  }

  
  /**
   * Returns the array of input functions.
   *
   * @return The array of input functions.
   */
  public int [] getInFunc() {
    // Returns the stored array, so writes through it change this object.
    return this.inFunc;
  }
  

  /**
   * Sets the number of output functions.
   *
   * @param value The number of output functions.
   * @throws IllegalArgumentException if <code>value</code> is not between
   *      0 and 16, inclusive.
   */
  public void setOutFuncCount(final int value) {
    IntRange.throwIfIllegal(value, 0, ARRAY_LENGTH, 1, "output function count");
    this.outFuncCount = value;
  }


  /**
   * Returns the number of output functions.
   *
   * @return The number of output functions.
   */
  public int getOutFuncCount() {
    return this.outFuncCount;
  }
  

  /**
   * Sets the array of output functions.
   *
   * @param value The array of output functions.
   * @throws IllegalArgumentException if <code>value</code> is <code>null</code> or if the 
   *      array length is not between 0 and 16, inclusive.
   */
  public void setOutFunc(final int [] value) {
    if(value == null) {
      throw new IllegalArgumentException("null output function array");
    }
    
    IntRange.throwIfIllegal(value.length, 0, ARRAY_LENGTH, 
        1, "output function array length");
    
    // Same rule as setInFunc: the caller's array is kept, not copied.
    this.outFunc = value;
  }

  
  /**
   * Returns the array of output functions.
   *
   * @return The array of output functions.
   */
  public int [] getOutFunc() {
    return this.outFunc;
  }
  

  /**
   * {@inheritDoc}
   */
  public String toString() {
    String audioPropertiesString = "in Functions Count: " +
                                    this.inFuncCount + "\n";
    if(this.inFunc != null) {
      audioPropertiesString += "inFunctions[";
      for(int i = 0; i < this.inFunc.length; i++) {
        audioPropertiesString += this.inFunc[i];
        audioPropertiesString += (i != this.inFunc.length - 1)? ", ":"] \n";
      }
    } else {
      audioPropertiesString += "inFunctions: null \n";
    }
    audioPropertiesString += "out Functions Count: " +
                              this.outFuncCount + "\n";
    if(this.outFunc != null) {
      audioPropertiesString += "outFunctions[";
      for(int i = 0; i < this.outFunc.length; i++) {
        audioPropertiesString += this.outFunc[i];
        audioPropertiesString += (i != this.outFunc.length - 1)? ", ":"]";
      }
    } else {
      audioPropertiesString += "outFunctions: null \n";
    }
    return getClass().getName() + "\n" + audioPropertiesString;
  }

}
