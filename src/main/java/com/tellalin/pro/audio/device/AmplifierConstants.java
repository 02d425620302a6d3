/*
 * Constants inherited by the amplifier interface: labels for channel compatibility, model name
 * strings, a capacity factor, the two line voltage values and three analog gain values.
 */
package com.tellalin.pro.audio.device;

/**
 *
 * Constants for amplifier blocks.
 * 
 */

public interface AmplifierConstants {
 
  /**
   * Index 0 means nothing specified and index 3 covers both one and two channels; the output array
   * below uses the same order.
   */
  static final String [] inputChannelCompatibilityStrings = { "No Input Channel Compatibility Specified ",
                                                     "One Input Channel Compatible ",
                                                     "Two Input Channel Compatible ",
                                                     "One or Two Input Channel Compatible ",
                                                   };
  static final String [] outputChannelCompatibilityStrings = { "No Output Channel Compatibility Specified ",
                                                     "One Output Channel Compatible ",
                                                     "Two Output Channel Compatible ",
                                                     "One or Two Output Channel Compatible ",
                                                   };
  static final String BOSE_FS4_1_AMPLIFIER = "Bose FreeSpace E-4";
  static final String BOSE_FS4_2_AMPLIFIER = "Bose FreeSpace E4 Series II";
  static final String BOSE_FS2_1_AMPLIFIER = "Bose FreeSpace E-2";
  static final double AMP_EXCESS_CAPACITY_FACTOR = 1.;
  /**
   * Line voltages of the two constant-voltage speaker distribution systems, in volts.
   */
  static final int SEVENTY_VOLT_SYSTEM = 70;
  static final int ONE_HUNDRED_VOLT_SYSTEM = 100;
  /**
   * Gains for a line or mic signal on a line or mic input; line-on-line to mic-on-mic spans -20 to
   * 40, a 60 unit step.
   */
  static final double ANALOG_LINE_ON_LINE_GAIN = -20.;
  static final double ANALOG_LINE_ON_MIC_GAIN = 0.;
  static final double ANALOG_MIC_ON_MIC_GAIN = 40.;
}
