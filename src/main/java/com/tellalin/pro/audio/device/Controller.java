package com.tellalin.pro.audio.device;

import java.io.BufferedWriter;

/**
 *
 * Interface for Bose electronic controller devices.
 * 
 */

public interface Controller extends ElectronicDevice {
  /*
   * return number of controllable audio channels
   */
  int getNumberOfAudioChannels();
  /** dump controller state
   */
  void dumpState();
  /** dump controller properties
   */
  void dumpProperties();
  /** dump properties to file
   */
  void dumpPropertiesToFile(BufferedWriter bw);
}
