/*
 * Holds an old and a new float for a command; hasEqualValues compares them with ==, so a NaN value
 * never counts as equal to itself.
 */
package com.tellalin.pro.command;

public class FloatArgument implements Argument {

  protected float value = 0.0F;
  protected float oldValue = 0.0F;

  public FloatArgument(float oldValue, float value) {
    this.oldValue = oldValue;
    this.value = value;
  }

  public String toString() {
    return Float.toString(value);
  }

  public boolean hasEqualValues() {
    return oldValue == value;
  }

  public float getOldValue() {
    return oldValue;
  }

  public float getValue() {
    return value;
  }
}
