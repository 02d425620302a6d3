package com.tellalin.pro.command;

/**
 * StringArgument encodes two object value, an oldValue and a value which represent changing the old
 * value to the new value.
 */

public class StringArgument implements Argument {

  /**
   * The old value of the object being set.
   */
  protected String oldValue;

  /**
   * The value that the object of is set to.
   */
  protected String value;

  /**
   * Constructor
   * 
   * @param oldValue
   *            of the object.
   * @param newValue
   *            value of the object.
   */
  public StringArgument(String oldValue, String newValue) {
    this.oldValue = oldValue;
    this.value = newValue;
  }

  /**
   * May return null when value is null.
   */
  public String toString() {
    return value;
  }

  /**
   * Compare the oldValue and the value.
   * 
   * @return true if they are equal, other false.
   */
  public boolean hasEqualValues() {
    // Two nulls count as equal, while a null old value against a non-null value does not.
    if ((oldValue == null) && (value == null)) {
      return true;
    }
    else if (oldValue != null) {
      return oldValue.equals(value);
    }
    else
      return false;
  }

  /**
   * Get the oldValue.
   * 
   * @return the String oldValue.
   */
  public String getOldValue() {
    return oldValue;
  }

  /**
   * Get the value.
   * 
   * @return The String value.
   */
  public String getValue() {
    return value;
  }

  /**
   * @param string
   */
  public void setOldValue(String string) {
    oldValue = string;
  }

  /**
   * @param string
   */
  public void setValue(String string) {
    value = string;
  }
}
