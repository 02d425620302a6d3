package com.tellalin.pro.ui.stopperslider;

import java.beans.PropertyChangeListener;

import javax.swing.BoundedRangeModel;

/**
 * The state model for a 'stoppers-slider'. The model defines the logical 
 * properties which define a StopperSliderModel. It also has additionnal get/set
 * methods for the position/visibility of the slider composant parts.
 * <p>
 * The following constraints must be true : <br> Minimum <= ActualMinimum <= Value <= ActualMaximum <= Maximum
 * 
 * @see StopperSlider
 */

public interface StopperSliderModel extends BoundedRangeModel
{
  /** Bound property name for minimum */
  public static String MIN_PROPERTY = "minimum";
  
    /** Bound property name for maximum */
  public static String MAX_PROPERTY = "maximum";
  
    /** Bound property name for value */
  public static String VALUE_PROPERTY = "value";
  
    /** Bound property name for space */
  public static String SPACE_PROPERTY = "space";

    /** Bound property name for actual minimum */
  public static String ACTUAL_MIN_PROPERTY = "actualMinimum";
  
    /** Bound property name for actual maximum */
  public static String ACTUAL_MAX_PROPERTY = "actualMaximum";
  
    /** Bound property name for isAdjusting */
  public static String ISADJUSTING_PROPERTY = "isAdjusting";
  
  /** Bound property name for the constraints */
  public static String CONSTRAINTS_PROPERTY = "constraints";

  /**
   * Gets the current lowest valid value
   * (the actual minimum).
   */
  public int getActualMinimum();
  
  /**
   * Sets the value of the actual minimum property
   *
   * @param actualmin an int
   */
  public void setActualMinimum(int actualmin);

  /**
   * Gets the current highest valid value
   * (the actual maximum).
   */
  public int getActualMaximum();
  
  /**
   * Sets the value of the actual maximum property
   *
   * @param actualmax an int
   */
  public void setActualMaximum(int actualmax);
   /**
   * Get the space property
   * , the spacing property between the stoppers and the actual minimum/maximum most visible from the user.
   */
  public int getSpace();
  
  /**
   * Sets the space
   */
  public void setSpace(int space);

      /**
   * Get the constraints property
   * , the constraints which define the coherence relations between the StopperSlider parameters.
   */
  public StopperSliderConstraints getConstraints();
  
  /**
   * Sets the constraints 
   */
  public void setConstraints(StopperSliderConstraints constraints);
  
  /**
   * Adds a listener to the model's listener list
   *
   * @param listener a listener
   */
  public void addPropertyChangeListener(PropertyChangeListener listener);

  /**
    * Removes a listener from the model's listener list
   *
   * @param listener a listener
   */
  public void removePropertyChangeListener(PropertyChangeListener listener);
}
