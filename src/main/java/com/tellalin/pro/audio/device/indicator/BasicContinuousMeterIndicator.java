package com.tellalin.pro.audio.device.indicator;

import com.tellalin.pro.audio.device.IndicatorConstants;

/**
 *  <P> Implements a meter with a range of values.
 *  </P>
 */
public class BasicContinuousMeterIndicator
       extends AbstractDeviceIndicator
       implements ContinuousMeterIndicator
{

    /**
     * Constructs a BasicContinuousMeterIndicator.
     * @param startValue - Min range value of the meter.
     * @param endValue - Max range value of the meter.
     */
  public BasicContinuousMeterIndicator ( double startValue,
                                         double endValue )
  {
    minRangeValue = startValue;
    maxRangeValue = endValue;
    // The starting value 0.0 may lie outside [startValue, endValue], and then getScaledValue falls
    // outside [0, 1].
    currentValue = 0.0D;
    // Type 2 indexes indicatorTypeStrings for getIndicatorTypeName and dump.
    indicatorType = 2;   // continuous meter indicator
  }

  /**
   * Access methods
   */

  public double getCurrentValue ()
  {
    return( currentValue );
  }

  public double getMinRangeValue ()
  {
    return( minRangeValue );
  }

  public double getMaxRangeValue ()
  {
    return( maxRangeValue );
  }

  /**
   * Returns the indicator value scaled to a range parameter from 0 to 1.
   * @return - The scaled meter value [0.0,1.0]
   */
  public double getScaledValue ()
  {
    // This is the position of the value between min and max, and it is not clamped. For example,
    // min -60, max 0 and current -15 give 0.75, while min 10, max 20 and current 0 give -1.0.
    // Equal min and max divide by zero, giving NaN or infinity rather than an exception.
    return( (currentValue - minRangeValue) / (maxRangeValue - minRangeValue) );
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
    System.out.println( prefix + "Current Value:      " + currentValue );
    System.out.println( prefix + "Scaled Value:       " + getScaledValue() );
  }


  // Member Data
  double    minRangeValue;
  double    maxRangeValue;
  double    currentValue;
}
