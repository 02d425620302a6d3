/*
 * Pairs an old and new value with the name of the property they belong to, and optionally with
 * that property's class, and renders the pair as "name:value"; a Calendar value is shown as a
 * long, localized date.
 */
package com.tellalin.pro.command;

import java.text.DateFormat;
import java.util.Calendar;

public class PropertyArgument extends ObjectArgument {

  private String propertyName;

  /**
   * Optional: the three-argument constructor leaves it null.
   */
  private Class clazz;

  public PropertyArgument(String propertyName, Object oldValue, Object value) {
    this(propertyName, null, oldValue, value);
  }

  public PropertyArgument(String propertyName, Class clazz, Object oldValue, Object value) {
    super(oldValue, value);
    this.propertyName = propertyName;
    this.clazz = clazz;
  }

  public String getPropertyName() {
    return propertyName;
  }

  public Class getPropertyClass() {
    return clazz;
  }

  // FIXME: this class needs to be more flexible so you can create other
  // toStrings
  public String toString() {
    // A Calendar is formatted through its Date with DateFormat.LONG in the default locale, so the
    // text varies with locale.
    if (value instanceof Calendar) {
      return (new StringBuffer()).append(propertyName).append(":").append(
        DateFormat.getDateInstance(DateFormat.LONG).format(((Calendar)value).getTime())).toString();
    }
    else {
      // A null value is appended as the text "null".
      return (new StringBuffer()).append(propertyName).append(":").append(
        (value == null) ? value : value.toString()).toString();
    }
  }
}
