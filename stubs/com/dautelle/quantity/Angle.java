/*
 * Stand-in for the units library's angle quantity; the base unit is the radian.
 */
package com.dautelle.quantity;

import com.dautelle.units.Unit;

public class Angle extends Quantity {

  public static final Unit RADIAN = new Unit("rad", 1.0);
  public static final Unit DEGREE = new Unit("deg", Math.PI / 180);

  public Angle(double value, Unit unit) {
    super(value, unit);
  }

  public Angle in(Unit unit) {
    return new Angle(valueIn(unit), unit);
  }
}
