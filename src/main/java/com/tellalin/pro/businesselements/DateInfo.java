package com.tellalin.pro.businesselements;

import java.beans.PropertyChangeListener;
import java.io.BufferedWriter;
import java.util.Calendar;

/**
 * A business date (such as an installation date).
 */

public interface DateInfo {

  /**
   * LABEL_PROPERTY
   */

  public static final String LABEL_PROPERTY = "labelProperty";

  /**
   * DATE_PROPERTY
   */

  public static final String DATE_PROPERTY = "dateProperty";

  /**
   * setLabel.
   * 
   * @param value  A label
   */

  public void setLabel(String value);

  /**
   * setDate.
   * 
   * @param value  A date
   */

  public void setDate(Calendar value);

  /**
   * Setter for date.
   * 
   * @param day   Day of month
   * @param month Month
   * @param year  Year
   */
  public void setDate(int day, int month, int year);

  /**
   * Getter for label
   * 
   * @return A label
   */

  public String getLabel();

  /**
   * Getter for date
   * 
   * @return A date
   */

  public Calendar getDate();


  /**
   * Register an additional PropertyChangeListener for this bean
   * 
   * @param newListener The listener to add
   */

  public void addListener(PropertyChangeListener newListener);

  /**
   * Unregister a PropertyChangeListener from this bean
   * 
   * @param listener The listener to remove
   */

  public void removeListener(PropertyChangeListener listener);

  /**
   * Dumps bean to System.out stream.
   * All beans must support this dump method.
   */

  public void dump();

  /**
   * Dumps bean to a stream.
   * All beans must support this dump method.
   * 
   * @param out a writer
   */

  public void dump(BufferedWriter out);

}
