package com.tellalin.pro.audio.device.indicator;

import com.tellalin.pro.audio.device.IndicatorConstants;

/**
 *  <P> Implements a meter with a range of discrete values.
 *  </P>
 */
public class BasicDiscreteMeterIndicator
       extends AbstractDeviceIndicator
       implements DiscreteMeterIndicator
{

    /**
     * Constructs a BasicDiscreteMeterIndicator.
     * @param startValue - Min range value of the meter.
     * @param endValue - Max range value of the meter.
     * @param numSteps - Number of discrete values between minRangeValue and maxRangeValue.
     */
  public BasicDiscreteMeterIndicator ( double startValue,
                                       double endValue,
                                       int    numSteps )
  {
    minRangeValue = startValue;
    maxRangeValue = endValue;
    numberOfSettings = numSteps;
    // The numSteps values include both ends, so there are numSteps - 1 gaps. For example, 0 to 10
    // with 5 steps gives 2.5, for values 0, 2.5, 5, 7.5 and 10. numSteps of 1 divides by zero,
    // giving infinity, or NaN when start equals end.
    stepSize = (endValue - startValue) / (numSteps - 1.0);
    currentSetting = 0;
    // Type 3 indexes indicatorTypeStrings.
    indicatorType = 3;   // discrete meter indicator
  }


  /**
   * Access Methods
   */
  public int getCurrentSetting ()
  {
    return( currentSetting );
  }

  /**
   * Returns the indicator value.
   * @return - The value of the current setting within the meter's discrete range
   */
  public double getCurrentValue ()
  {
    return( getValue( currentSetting ) );
  }


  /**
   * Protected internal methods
   */
  protected double getValue ( int step )
  {
    // step is not checked against numberOfSettings. Step numberOfSettings - 1 yields
    // maxRangeValue, and larger steps extrapolate past it.
    return( minRangeValue + (stepSize * step) );
  }


  /**
   * Dumps object values to STDOUT for debug
   */
  public void dump ( String prefix )
  {
    System.out.println( prefix + "Indicator Name:     " + indicatorName );
    System.out.println( prefix + "Indicator Type:     " + IndicatorConstants.indicatorTypeStrings[indicatorType] );
    System.out.println( prefix + "Min Range Value:    " + minRangeValue );
    System.out.println( prefix + "Max Range Value:    " + maxRangeValue );
    System.out.println( prefix + "Number of Settings:  " + numberOfSettings );
    System.out.println( prefix + "Step Size:           " + stepSize );
    System.out.println( prefix + "Current Setting:     " + currentSetting );
    System.out.println( prefix + "Current Value:       " + getValue( currentSetting ) );
  }


  // Member Data
  int       numberOfSettings;
  int       currentSetting;
  double    minRangeValue;
  double    maxRangeValue;
  double    stepSize;

}
