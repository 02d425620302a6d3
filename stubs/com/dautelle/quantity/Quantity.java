/*
 * Stand-in for the units library's quantity: a mutable value in a unit.
 */
package com.dautelle.quantity;

import com.dautelle.units.Unit;

public abstract class Quantity extends Number {

  private double value;
  private Unit unit;

  protected Quantity(double value, Unit unit) {
    set(value, unit);
  }

  public Quantity set(double value, Unit unit) {
    this.value = value;
    this.unit = unit;
    return this;
  }

  /** The value expressed in the given unit. */
  protected double valueIn(Unit other) {
    return value * unit.toBase() / other.toBase();
  }

  /** Divides this quantity in place. */
  public Quantity divide(double divisor) {
    value /= divisor;
    return this;
  }

  public double doubleValue() {
    return value;
  }

  public float floatValue() {
    return (float) value;
  }

  public int intValue() {
    return (int) value;
  }

  public long longValue() {
    return (long) value;
  }

  public String toString() {
    return value + " " + unit;
  }
}
