package com.tellalin.pro.audio.device.indicator;

import com.tellalin.pro.audio.device.IndicatorConstants;

/**
 *  <P> Extends AbstractDeviceIndicator. Implements the DeviceIndicator interface and
 *      provides the basic implementation for a SetIndicator.
 *  </P>
 */
public class BasicSetIndicator
       extends AbstractDeviceIndicator
       implements SetIndicator
{

    /**
     * Constructor
     */
  public BasicSetIndicator ( int numOfSettings )
  {
    numberOfSettings = numOfSettings;
    // A negative count throws NegativeArraySizeException. A count of zero leaves selectedSetting 0
    // invalid, so getSelectedSettingName then throws ArrayIndexOutOfBoundsException.
    settingLabels = new String[numberOfSettings];
    for( int count=0; count < numberOfSettings; count++ )
    {
      // Every label starts as "undefined", so a valid index returns null only if null was set
      // explicitly.
      settingLabels[count] = "undefined";
    }
    selectedSetting = 0;   // Default setting
    indicatorType = 1;     // set indicator
  }

  // Access Methods
  /**
   * Set setIndex's  label to the string 'name'.
   * Out of range indices are ignored.
   */
  public void setSettingName ( int setIndex,
                               String name )
  {
    // An out-of-range index is ignored here, while getSettingIsActive and setSelectedSetting throw
    // for the same input.
    if( setIndex >= 0 && setIndex < numberOfSettings )
    {
      settingLabels[setIndex] = name;
    }
  }

  /**
   * Return string associated with the indexed setting
   */
  public String getSettingName ( int setIndex )
  {
    // An out-of-range index returns null rather than throwing, so callers must check for null.
    if( setIndex >= 0 && setIndex < numberOfSettings )
    {
      return( settingLabels[setIndex] );
    }
    else
    {
      // Error -- Set Index out of range
      return( null );
    }
  }

  /**
   * Returns whether the indexed setting is the currently selected one.
   */
  public boolean getSettingIsActive ( int setIndex )
  {
    if( setIndex >= 0 && setIndex < numberOfSettings )
    {
      return( selectedSetting == setIndex );
    }
    else
    {
      // Error -- Set Index out of range
      throw new IllegalArgumentException ( "Set Index out of range" );
    }
  }

  /**
   * Return index of currently selected setting
   */
  public int getSelectedSetting ()
  {
    return( selectedSetting );
  }

  /**
   * Returns the selected name label
   */
  public String getSelectedSettingName()
  {
     // No range check is needed here, since setSelectedSetting only ever stores an in-range index.
     return( settingLabels[selectedSetting] );
  }

  /**
   * Sets the currently selected setting for the indicator.
   */
  public void setSelectedSetting ( int setIndex )
  {
    if( setIndex >= 0 && setIndex < numberOfSettings )
    {
      // Reselecting the current setting fires no event.
      if ( this.selectedSetting == setIndex ) return;

      Integer oldValue = new Integer ( this.selectedSetting );
      Integer newValue = new Integer ( setIndex );
      // The field is updated before firing, so listeners that call getSelectedSetting see the new
      // index.
      this.selectedSetting = setIndex;
      propertyChangeSupport.firePropertyChange ( SELECTED_SETTING_PROPERTY, oldValue, newValue );
    }
    else
    {
      // Error -- Set Index out of range
      throw new IllegalArgumentException ( "Set Index out of range" );
    }
  }


  /**
   * Dumps object information to STDOUT for debug
   */
  public void dump ( String prefix )
  {
    System.out.println( prefix + "Indicator Name:     " + indicatorName );
    System.out.println( prefix + "Indicator Type:     " + IndicatorConstants.indicatorTypeStrings[indicatorType] );
    System.out.println( prefix + "Number of Settings: " + numberOfSettings );
    System.out.println( prefix + "Selected Setting:   " + selectedSetting );

    for ( int count=0; count < numberOfSettings; count++ )
    {
      // The printed index is one-based, while setIndex everywhere else is zero-based.
      System.out.println( prefix + "  [ " + (count+1) + " ]:    " + settingLabels[count] );
    }
  }


  // Member Data
  int       numberOfSettings;
  String[]  settingLabels;
  int       selectedSetting;
}
