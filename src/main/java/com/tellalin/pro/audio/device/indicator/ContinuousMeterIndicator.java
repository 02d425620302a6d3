package com.tellalin.pro.audio.device.indicator;

import com.tellalin.pro.audio.device.DeviceIndicator;

/**
 * <P> ContinuousMeterIndicator Interface extends DeviceIndicator.
 *     It is used to identify a DeviceIndicator
 *     that returns values in a range.
 * </P>
 */
public interface ContinuousMeterIndicator
        extends DeviceIndicator
{
  /**
   * This is the relative position of the current value between min and max, where 0 is min and 1
   * is max.
   */
  double getScaledValue();
  double getCurrentValue();

  double getMaxRangeValue();
  double getMinRangeValue();
}
