package com.tellalin.pro.audio.device;

import com.tellalin.pro.audio.device.dspcontroller.SignalProcessingKey;

import java.io.BufferedWriter;

/**
 *
 * Interface for Bose Cascade Electronic blocks.
 * 
 */

public interface Block {
  /*
   * dump block description
   */
  void dump(String tabString);
  /*
   * return block type int
   */
  int getBlockType();
  /*
   * return analog bit
   */
  boolean isAnalog();
  /*
   * return digital bit
   */
  boolean isDigital();
  /*
   * return block string name of the type
   */
  String getBlockTypeName();
  /*
   * write config to data file
   */
  void writeConfigFile(BufferedWriter bw, String tabString);
  /*
   * return signalProcessingKey
   */
  SignalProcessingKey getSignalProcessingKey();
  /*
   * sets signalProcessingKey
   */
  void setSignalProcessingKey(SignalProcessingKey signalProcessingKey);
}
