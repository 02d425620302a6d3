package com.tellalin.pro.audio.device;

import com.tellalin.pro.audio.device.dspcontroller.AudioControlListener;

/**
 *
 * Interface for Audio Processor blocks.
 * 
 */

public interface AudioControl extends Block, SignalProcessorConstants {
  /** event thrown when lock set
   */
  static final String BLOCK_LOCK_PROPERTY = "blockLock";
  
  /**set audio control function
   */
  void setAudioFunction(AudioFunction audioFunction);

  /**get audio control function
   */
  AudioFunction getAudioFunction();

  /**set block lock
   */
  void setBlockLock(boolean blockLock);

  /** get if block lock is set remove or exist true of false
   */
  boolean getBlockLock();
  
  /** returns true if property with given name is lockable
   */
  boolean isLockable(String propertyName);
  
  /** add audioControlListener
   */
  void addAudioControlListener(AudioControlListener audioControlListener);

  /** remove audioControlListener
   */
  void removeAudioControlListener(AudioControlListener audioControlListener);

  /** dump audio control
   */
  void dump(String outputString);
}
