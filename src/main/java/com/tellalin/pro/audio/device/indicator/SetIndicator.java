package com.tellalin.pro.audio.device.indicator;

import com.tellalin.pro.audio.device.DeviceIndicator;

/**
 * <P> SetIndicator Interface extends DeviceIndicator.
 *     It is used to identify a DeviceIndicator
 *     that is specifically a set indicator.
 * </P>
 */
public interface SetIndicator
                 extends DeviceIndicator
{
  /**
   * This property name is used by setSelectedSetting when it fires change events. The old and new
   * values are Integer indices.
   */
  public static final String SELECTED_SETTING_PROPERTY = "selectedSetting";

  void setSettingName ( int setIndex, String name );
  String getSettingName ( int setIndex );
  boolean getSettingIsActive ( int setIndex );
  int getSelectedSetting();
  String getSelectedSettingName();
  void setSelectedSetting ( int setIndex );
}
