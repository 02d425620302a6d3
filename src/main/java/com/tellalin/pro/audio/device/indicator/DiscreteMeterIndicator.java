package com.tellalin.pro.audio.device.indicator;

import com.tellalin.pro.audio.device.DeviceIndicator;

/**
 * <P> DiscreteMeterIndicator Interface extends DeviceIndicator.
 *     It is used to identify a DeviceIndicator
 *     that returns values from a set of discrete settings within a finite range.
 * </P>
 */
public interface DiscreteMeterIndicator
                 extends DeviceIndicator
{
  /**
   * This is a step index, and getCurrentValue is derived from it.
   */
  int getCurrentSetting();
  double getCurrentValue();
}
