package com.tellalin.pro.ui.stopperslider;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.DefaultBoundedRangeModel;

/**
 * A concrete simple state model for the stopperSlider.
 * Parameters include stopper,minMax,value etc.It also includes get/set
 * methods for the position/visibility of stoppers within the track.
 * A change in the value triggers a ChangeEvent.
 *
 * <p>
 * The Value and ActualMinimum/ActualMaximum must satisfy the following constraints : <br>
 * Minimum <= ActualMinimum <= Value <= ActualMaximum <= Maximum <br>
 */

/**
 * Un modelo de estado simple concreto para el StopperSlider.
 * Los parámetros incluyen el tope, el minMax, el valor, etc. También incluye get / set
 * Métodos para la posición / visibilidad de los fijadores dentro de la vía.
 * Un cambio en el valor activa un ChangeEvent.
 *
 * <p> Los constraints del Valor y Mínimo / Máximo Actual (PARA que valga) deberían cumplir lo siguiente: <br>
 * Minimo <= Mínimo Actual <=Valor <= Máximo Actual <= Máximo <br>
 *
 */

public class DefaultStopperSliderModel extends DefaultBoundedRangeModel implements StopperSliderModel
{
	
  /**
   * The full constructor stores a clone, but setConstraints stores and getConstraints returns the
   * object itself, so edits to a set passed to or taken from those methods change this model's
   * behavior.
   */
  StopperSliderConstraints constraints;
  /**
   * These match the 0..100 range that the no-argument DefaultBoundedRangeModel starts with, so the
   * default model has value 0 inside actual bounds 0..100.
   */
  private int actualMin = 0;
  private int actualMax = 100;

  /**
   * The minimum distance kept between actualMinimum and actualMaximum
   */
  private int space = 0;  
  /**
   * This is created only by addPropertyChangeListener. Until then firePropertyChange does nothing.
   */
  private PropertyChangeSupport changeSupport;
  
  public DefaultStopperSliderModel()
  {
    super();
    constraints = new StopperSliderConstraints();
  }
  
  /**
   * Constructor : all properties explicitly given except for the constraints, which get their defaults
   */
  public DefaultStopperSliderModel(int value, int min, int max, int actualMin, int actualMax, int space)
  {
    this(new StopperSliderConstraints(), value, min, max, actualMin, actualMax, space);
  }
  
  /**
   * Constructor : all properties explicitly given
   */
  public DefaultStopperSliderModel(StopperSliderConstraints constraints, int value, int min, int max, int actualMin, int actualMax, int space)
  {
    // The superclass rejects min <= value <= max violations with IllegalArgumentException before
    // the actual-range checks run. Extent stays 0 in every setRangeProperties call of this class.
    super(value, 0 /* extent, fixed */, min, max);
    this.constraints = (StopperSliderConstraints) constraints.clone();
    // This requires Minimum <= actualMin, actualMin + space <= actualMax, actualMax <= Maximum and
    // space >= 0. Value is checked against the actual bounds only when those constraints are
    // present. With actualMin 20, actualMax 30 and space 15 it fails, because 20 > 30 - 15.
    if ((min <= actualMin) && (actualMin <= actualMax - space ) && (actualMax <= max) && 
        // verify if the value is within the allowed range if such a constraint is found 
        (!constraints.hasConstraint(StopperSliderConstraints.CONSTRAIN_INITIAL_VALUE_TO_ACTUAL_MIN) || (actualMin <= value)) &&
        (!constraints.hasConstraint(StopperSliderConstraints.CONSTRAIN_INITIAL_VALUE_TO_ACTUAL_MAX) || (value <= actualMax)) && (space >= 0)) 
    {
      this.actualMin = actualMin;
      this.actualMax = actualMax;
      this.space = space;
    }
    else
    {
      throw new IllegalArgumentException("Invalid range properties");
    }
  }
  
  /**
   * Get the actual minimum property value
   */
  public int getActualMinimum()
  {
    return actualMin;
  }
  
  /**
   * Get the actual maximum property value
   */
  public int getActualMaximum()
  {
    return actualMax;
  }
  
  /**
   * Get the space property value
   */
  public int getSpace()
  {
    return space;
  }
  
  /**
   * Get the constraints property value
   */
  public StopperSliderConstraints getConstraints()
  {
    return constraints;
  }
  
  
  /**
   * Set the actual minimum property value
   */
  public void setActualMinimum(int n)
  {
    // verify that the minimum/minor tick values are within the allowed range, and if not, use the nearest possible valid value
    int newValue = n;
    if (n < getMinimum())
    {      
      newValue = getMinimum();
    }
    // The upper clamp is tested second, so it wins if actualMax - space < Minimum. With Minimum 0,
    // actualMax 50 and space 10: -5 becomes 0 and 45 becomes 40.
    if (n > actualMax - space)
    {
      newValue = actualMax - space;
    }
    if (newValue != actualMin)
    {  	
       int oldValue = actualMin;
    	 actualMin = newValue;
    	 // This fires before value is repositioned, so listeners may see the new actualMin while
    	 // value still lies below it.
    	 firePropertyChange(ACTUAL_MIN_PROPERTY, new Integer(oldValue), new Integer(newValue));
    	 	// repositioning the value if necessary and if it is constrained to be inside the actual min/max put in place
	       if ( (actualMin > getValue() ) && (constraints.hasConstraint(StopperSliderConstraints.CONSTRAIN_VALUE_WHEN_ACTUAL_MIN_CHANGES) ) )
	       {   			
		  		int old = getValue();        	 
		  		// setRangeProperties fires the ChangeEvent itself. Each branch therefore sends
		  		// exactly one ChangeEvent.
		  		super.setRangeProperties(actualMin, 0 /* extent, fixed */, getMinimum(), getMaximum(), getValueIsAdjusting());
		  		firePropertyChange(VALUE_PROPERTY, new Integer(old), new Integer(getValue()));
		  	}
		  	else
		  	{
		  		fireStateChanged();
		  	}
    }
  }
   
  /**
   * Set the actual maximum property value
   */
  public void setActualMaximum(int n)
  {
    // verify that the maximum tick value is within the allowed range, and if not, use the nearest possible valid value
    int newValue = n;
    if (n - space < actualMin)
    {      
      newValue = actualMin + space;
    }
    // The Maximum clamp is tested second and wins over the space rule. With actualMin 40, space 10
    // and Maximum 100: 45 becomes 50 and 120 becomes 100.
    if (n > getMaximum())
    {
      newValue = getMaximum();
    }
    if (newValue != actualMax)
    {
       int oldValue = actualMax;
       actualMax = newValue;
       firePropertyChange(ACTUAL_MAX_PROPERTY, new Integer(oldValue), new Integer(newValue));
       // repositioning the value if necessary and if it is constrained to be inside the actual min/max put in place
       if ( (actualMax < getValue() ) && (constraints.hasConstraint(StopperSliderConstraints.CONSTRAIN_VALUE_WHEN_ACTUAL_MAX_CHANGES) ) )
       {   	
	  		int old = getValue();        	 
	  		super.setRangeProperties(actualMax, 0 /* extent, fixed */, getMinimum(), getMaximum(), getValueIsAdjusting());
	  		firePropertyChange(VALUE_PROPERTY, new Integer(old), new Integer(getValue()));
	   }
	   else
	   {
	  		fireStateChanged();
	   }
    }  
  }
    
  /**
   * Set the space property value
   */
  public void setSpace(int n)
  {
    // verify that the space value is within the allowed range, and if not, use the nearest possible valid value
    int newValue = (n < 0) ? 0 : n;
    // The raw n is tested here, so a negative n leaves newValue at 0. An oversized n becomes the
    // largest allowed gap: with actualMin 20, actualMax 50 and n 40, space becomes 30.
    if ((actualMin > actualMax - n))
    {
      newValue = actualMax- actualMin;
    }
    if (newValue != space)
    {
      int oldValue = space;
      space = newValue;
      firePropertyChange(SPACE_PROPERTY, new Integer(oldValue), new Integer(newValue));
      // No range property changed, so ChangeListeners hear of the new space only through this
      // call.
      fireStateChanged();
    }
  }
  
  /**
   * Sets the value property value.
   * The value should be between actualMinimum and actualmaximum properties, and if it is not then it is positioned to the nearest possible value
   */
  public void setValue(int n)
  {
    // position the value at the nearest valid position(always between actualMinimum and actualmaximum properties)
    int newValue = n;
    // This clamps to the actual bounds, not to Minimum/Maximum, whatever the constraints say. With
    // actualMin 20 and actualMax 80: 5 becomes 20 and 95 becomes 80.
    if (n < actualMin)
    {
      newValue = actualMin;
    }
    if (n > actualMax)
    {
      newValue = actualMax;
    }

    // trigger an event if the value changes   
    if (newValue != getValue())
    {
    	int oldValue = getValue();
		super.setRangeProperties(newValue, 0 /* extent, fixed */, getMinimum(), getMaximum(), getValueIsAdjusting());
		firePropertyChange(VALUE_PROPERTY, new Integer(oldValue), new Integer(getValue()));
    }
  }
  
  /**
   * The extent property of the StopperSliderModel is fixed to 0
   */
  public void setExtent(int n)
  {
  }
  
  /**
   * Set the minimum property value, loading the value range property
   */
  public void setMinimum(int n)
  {
    // verify that the minimum value property is within the allowed range, and if not, use the nearest possible valid value
    int newValue = n;    
    // Minimum can only be lowered down to actualMin, which keeps Minimum <= ActualMinimum. There
    // is no lower bound on n.
    if (n > actualMin)
    {
      newValue = actualMin;
    }
    if (newValue != getMinimum())
    {
      int oldValue = getMinimum();
      super.setRangeProperties(getValue(), 0 /* extent, fixed */, newValue, getMaximum(), getValueIsAdjusting());
      firePropertyChange(MIN_PROPERTY, new Integer(oldValue), new Integer(getMinimum()));
    }
  }
  
  /**
   * Set the maximum property value, loading the value range property
   */
  public void setMaximum(int n)
  {
    // verify that the maximum value property is within the allowed range, and if not, use the nearest possible valid value
    int newValue = n;
    // Maximum cannot go below actualMax. Callers that shrink the range must lower actualMaximum
    // first.
    if (n < actualMax)
    {
      newValue = actualMax;
    }
    if (newValue != getMaximum())
    {
      int oldValue = getMaximum();
      super.setRangeProperties(getValue(), 0 /* extent, fixed */, getMinimum(), newValue, getValueIsAdjusting());
      firePropertyChange(MAX_PROPERTY, new Integer(oldValue), new Integer(getMaximum()));
    }
  }
  
  /**
   * Set the valueIsAdjusting property value
   */
  public void setValueIsAdjusting(boolean b)
  {
    if (b != getValueIsAdjusting())
    {
      boolean oldValue = getValueIsAdjusting();
      super.setValueIsAdjusting(b);
      firePropertyChange(ISADJUSTING_PROPERTY, new Boolean(oldValue), new Boolean(getValueIsAdjusting()));
    }
  }

  /**
   * Set the constraints of the value property value
   */
  public void setConstraints(StopperSliderConstraints constraints)
  {
    StopperSliderConstraints newValue = constraints;
    // StopperSliderConstraints does not override equals, so this compares identity. Passing back
    // the object from getConstraints fires nothing even if it was edited. A null argument throws
    // NullPointerException.
    if (!newValue.equals(getConstraints()))
    {
      StopperSliderConstraints oldValue = getConstraints();
      this.constraints = newValue;
      firePropertyChange(CONSTRAINTS_PROPERTY, oldValue, newValue);
    }
  }

    /** Support for reporting bound property changes */
    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue)
    {
      if (changeSupport == null)
      {
        return;
      }
      changeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }

    /** Add a PropertyChangeListener to the listener list. */
    public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
    {
      if (changeSupport == null)
      {
        changeSupport = new PropertyChangeSupport(this);
      }
      changeSupport.addPropertyChangeListener(listener);
    }

    /** Remove a PropertyChangeListener from the listener list. */
    public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
    {
      if (changeSupport == null)
      {
        return;
      }
      changeSupport.removePropertyChangeListener(listener);
    }
  
    /**
     * Returns the model's properties as a string (for debugging).
     *
     * @return a string containing the model's properties
     */
    public String toString()
    {
        // Example output: "min=0, actualMinimum=0, value=50, actualMaximum=100, max=100, space=0,
        // adj=false".
        String modelString = 
	  		new StringBuffer().
	  			    append("min=").append(getMinimum()).append(", ").
	  			    append("actualMinimum=").append(getActualMinimum()).append(", ").
	  			    append("value=").append(getValue()).append(", ").
	  			    append("actualMaximum=").append(getActualMaximum()).append(", ").
	  			    append("max=").append(getMaximum()).append(", ").
	  			    append("space=").append(getSpace()).append(", ").
	  			    append("adj=").append(getValueIsAdjusting()).
	  			    toString();
        
        return 
	  		new StringBuffer().
	  			    append(getClass().getName()).append(" :\n"). 
	  			    append("[").append(modelString).append("]").
	  			    toString();
    }
}
