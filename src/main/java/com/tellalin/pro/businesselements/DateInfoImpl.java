package com.tellalin.pro.businesselements;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A business date (such as an installation date).
 */
public class DateInfoImpl implements DateInfo {

  /**
   * The label for this date
   */
  protected String label;

  /**
   *  Constructor 
   */

  public DateInfoImpl() {
    String nullString = "";
    label = nullString;
  }

  //---------------------
  // Bound properties
  //---------------------

  /**
   * setLabel.
   * 
   * @param value  A label
   */

  public void setLabel(String value) {
    String oldValue;
    String newValue;
    // Compares references, so an equal string held in a different object still fires an event.
    if (label == value) return;
    oldValue = label;
    label = value;
    newValue = label;
    propertyChangeSupport.firePropertyChange(LABEL_PROPERTY, oldValue, newValue);
  }

  /**
   * setDate.
   * 
   * @param value  A date
   */

  public void setDate(Calendar value) {
    Calendar oldValue;
    Calendar newValue;
    // date starts as the current date and time, so equals here also compares the time of day down
    // to milliseconds.
    if (date.equals(value)) return;
    oldValue = date;
    date = value;
    newValue = date;
    propertyChangeSupport.firePropertyChange(DATE_PROPERTY, oldValue, newValue);
  }

  /**
   * Setter for date.
   * 
   * @param day   Day of month
   * @param month Month
   * @param year  Year
   */

  public void setDate(int day, int month, int year) {
    Calendar oldValue;
    Calendar newValue;
    // Month is zero-based as in Calendar, so January is 0. Only day, month and year are compared,
    // and the time of day is kept.
    if ((date.get(Calendar.DAY_OF_MONTH)==day) & (date.get(Calendar.MONTH)==month) & (date.get(Calendar.YEAR)==year)) return;
    // keep a copy, since the date is modified in place
    oldValue = (Calendar) date.clone();
    // The calendar is lenient by default, so out-of-range values roll over. Day 30 with month 1
    // (February) in a non-leap year becomes 2 March.
    date.set(Calendar.DAY_OF_MONTH, day);
    date.set(Calendar.MONTH, month);
    date.set(Calendar.YEAR, year);
    // newValue is the live field, not a copy. oldValue was cloned above, so the two differ and the
    // event fires.
    newValue = date;
    propertyChangeSupport.firePropertyChange(DATE_PROPERTY, oldValue, newValue);
  }

  /**
   * Getter for label
   * 
   * @return A label
   */

  public String getLabel() {
    return label;
  }

  /**
   * Getter for date
   * 
   * @return A date
   */

  public Calendar getDate() {
    // Returns the stored calendar itself, so changes made through it fire no event.
    return date;
  }


  /**
   * Register an additional PropertyChangeListener for this bean
   * 
   * @param newListener The listener to add
   */

  public void addListener(PropertyChangeListener newListener) {
    propertyChangeSupport.addPropertyChangeListener(newListener);
  }

  /**
   * Unregister a PropertyChangeListener from this bean
   * 
   * @param listener The listener to remove
   */

  public void removeListener(PropertyChangeListener listener) {
    propertyChangeSupport.removePropertyChangeListener(listener);
  }

  /**
   * Dumps bean to System.out stream.
   */

  public void dump() {
    System.out.println("");
    System.out.println("          Label:     "+label);
    System.out.println("          Installation Date:   ( "+date.get(Calendar.MONTH)+" / "+date.get(Calendar.DAY_OF_MONTH)+" / "+date.get(Calendar.YEAR)+" )");
  }


  /**
   * Dumps bean to a writer.
   * 
   * @param out a writer
   */

  public void dump(BufferedWriter out) {
    try {
      out.write("\n");
      out.write("          Label      "+label+"\n");
      out.write("          Installation Date:   ( "+date.get(Calendar.MONTH)+" / "+date.get(Calendar.DAY_OF_MONTH)+" / "+date.get(Calendar.YEAR)+" )\n");
    }
    catch(IOException e) {
      System.err.println("IO exception thrown: "+e);
    }
  }

  // internals
  /** 
   * The date
   */
  
  protected Calendar date = new GregorianCalendar();

  /**
   * The property change support
   */

  protected transient PropertyChangeSupport propertyChangeSupport = new PropertyChangeSupport(this);

}
