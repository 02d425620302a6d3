/*
 * Stand-in for the units library's unit type: a named scale factor to the quantity's base unit.
 * The project compares units with ==, so each unit is one shared constant.
 */
package com.dautelle.units;

public final class Unit {

  private final String symbol;
  private final double toBase;

  public Unit(String symbol, double toBase) {
    this.symbol = symbol;
    this.toBase = toBase;
  }

  /** How many base units one of this unit is. */
  public double toBase() {
    return toBase;
  }

  public String toString() {
    return symbol;
  }
}
