/*
 * Codes for electronic control models and for broader control meta types, each with a name string,
 * MIN and MAX bounds and label arrays indexed directly by code. Model codes 0 to 12 have two
 * parallel arrays, one for model labels and one for vendor labels, and both must hold 13 entries
 * to match MAX_ELECTRONIC_CONTROL.
 */
package com.tellalin.pro.audio.device;

/**
 *
 * Control Constants.
 * 
 */

public interface ControlConstants {
  
  static final String ELECTRONIC_CONTROL = "electronicControl";
  static final int MIN_ELECTRONIC_CONTROL = 0;
  static final int NO_ELECTRONIC_CONTROL = 0;
  static final int REMOTE_SOURCE_SELECT_ELECTRONIC_CONTROL = 1;
  static final int REMOTE_SOURCE_3_SELECT_ELECTRONIC_CONTROL = 2;
  static final int REMOTE_SOURCE_4_SELECT_ELECTRONIC_CONTROL = 3;
  static final int REMOTE_VOLUME_ELECTRONIC_CONTROL = 4;
  static final int REMOTE_VOLUME_SOURCE_SELECT_ELECTRONIC_CONTROL = 5;
  static final int REMOTE_VOLUME_SOURCE_3_SELECT_ELECTRONIC_CONTROL = 6;
  static final int REMOTE_VOLUME_SOURCE_4_SELECT_ELECTRONIC_CONTROL = 7;
  static final int REMOTE_VOLUME_SOURCE_SELECT_NORTH_AMERICA_ELECTRONIC_CONTROL = 8;
  static final int REMOTE_VOLUME_SOURCE_SELECT_JAPAN_ELECTRONIC_CONTROL = 9;
  static final int REMOTE_VOLUME_SOURCE_SELECT_EUROPE_ELECTRONIC_CONTROL = 10;
  static final int REMOTE_AUTOFORMER_VOLUME_ELECTRONIC_CONTROL = 11;
  static final int SENSE_MICROPHONE_ELECTRONIC_CONTROL = 12;
  static final int MAX_ELECTRONIC_CONTROL = 13;

  /**
   * Several codes share one label, such as 2 and 3 both reading Standard UI, so a label cannot be
   * turned back into a unique code.
   */
  static final String [] controlModelIDStrings = {
    "No Control",
    "Remote Volume with A-B Switch",
    "Standard UI",
    "Standard UI",
    "Remote Volume",
    "Remote Volume with A-B Switch",
    "Standard UI",
    "Standard UI",
    "Remote Volume with A-B Switch",
    "Remote Volume with A-B Switch",
    "Remote Volume with A-B Switch",
    "Autoformer LVC 100 DI",
    "Auto Volume Sense Mic",
  };
    
  /**
   * Entry n gives the vendor of control code n, in step with controlModelIDStrings; after code 0,
   * code 11 is the only one whose vendor label differs from the rest.
   */
  static final String [] controlVendorStrings = {
    "No Control",
    "Bose",
    "Bose",
    "Bose", 
    "Bose", 
    "Bose", 
    "Bose", 
    "Bose", 
    "Bose",
    "Bose",
    "Bose",
    "Lowell",
    "Bose",
  };

  static final String CONTROL_META_TYPE = "controlMetaType";
  static final int MIN_CONTROL_META_TYPE = 0;
  static final int NO_CONTROL_META_TYPE = 0;
  static final int SOURCE_SELECT_META_TYPE = 1;
  static final int VOLUME_META_TYPE = 2;
  static final int VOLUME_SOURCE_SELECT_META_TYPE = 3;
  static final int AUTOFORMER_META_TYPE = 4;
  static final int SENSE_MIC_META_TYPE = 5;
  static final int ZONE_SELECT_META_TYPE = 6;
  static final int AUTO_VOLUME_META_TYPE = 7;
  /**
   * One past the last meta type; the eight labels in controlMetaTypeStrings cover codes 0 to 7.
   */
  static final int MAX_CONTROL_META_TYPE = 8;
  
  static final String [] controlMetaTypeStrings = {
    "No Control",
    "Source Select Only",
    "Volume Only",
    "Volume Source Select",
    "Autoformer",
    "Sense Microphone",
    "Zone Select",
    "AutoVolume Source Select",
  };

}
