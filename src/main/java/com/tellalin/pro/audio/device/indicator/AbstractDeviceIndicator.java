/*
 * Holds the name, numeric type and listener list shared by device indicators; each subclass sets
 * indicatorType in its constructor, and listeners added here receive the property-change events
 * that subclasses fire through propertyChangeSupport.
 */
package com.tellalin.pro.audio.device.indicator;

import com.tellalin.pro.audio.device.DeviceIndicator;
import com.tellalin.pro.audio.device.IndicatorConstants;

import java.beans.PropertyChangeSupport;

/**
 *  <P> Abstract class used to implement a device indicator.
 *  </P>
 */
public abstract class AbstractDeviceIndicator
                      implements DeviceIndicator
{

  /**
   * Access methods
   */
  public String getIndicatorName ()
  {
    return( indicatorName );
  }

  public String getIndicatorTypeName ()
  {
    // indicatorType is used as an array index, so it must be within indicatorTypeStrings; the
    // subclasses set 1, 2 or 3.
    return( IndicatorConstants.indicatorTypeStrings[indicatorType] );
  }

  public int getIndicatorType ()
  {
    return( indicatorType );
  }

  public void setIndicatorName ( String name )
  {
    this.indicatorName = name;
  }

  // Adding and removing device indicator listeners
  public void addListener ( DeviceIndicatorListener listener )
  {
    // A listener registered here is notified of every property change fired, such as a set
    // indicator's selected-setting change.
    propertyChangeSupport.addPropertyChangeListener( listener );
  }

  public void removeListener ( DeviceIndicatorListener listener )
  {
    propertyChangeSupport.removePropertyChangeListener( listener );
  }


  // Member data
  protected transient PropertyChangeSupport   propertyChangeSupport = new PropertyChangeSupport ( this );
  protected String    indicatorName;
  protected int       indicatorType;
}
