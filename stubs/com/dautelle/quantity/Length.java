/*
 * Stand-in for the units library's length quantity; the base unit is the metre.
 */
package com.dautelle.quantity;

import com.dautelle.units.Unit;

public class Length extends Quantity {

  public static final Unit METER = new Unit("m", 1.0);
  public static final Unit FOOT = new Unit("ft", 0.3048);
  public static final Unit INCH = new Unit("in", 0.3048 / 12);
  public static final Unit PIXEL = new Unit("pixel", 0.3048 / 12 / 72);

  public Length(double value, Unit unit) {
    super(value, unit);
  }

  public Length in(Unit unit) {
    return new Length(valueIn(unit), unit);
  }
}
