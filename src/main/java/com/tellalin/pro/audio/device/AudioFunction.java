package com.tellalin.pro.audio.device;

/**
 *
 * Interface for audio functions linked upstream and downstream.
 * 
 */

public interface AudioFunction {

  /**add upstream function
   */
  void addUpstreamFunction(AudioFunction audioFunction);

  /**remove upstream function
   */
  boolean removeUpstreamFunction(AudioFunction audioFunction);

  /**get upsteam function array
   */
  AudioFunction[] getUpstreamFunctions();

  /**remove all upstream function
   */
  void clearUpstreamFunctions();

  /**add downstream function
   */
  void addDownstreamFunction(AudioFunction audioFunction);

  /**remove downstream function
   */
  boolean removeDownstreamFunction(AudioFunction audioFunction);

  /**get downstream functions
   */
  AudioFunction[] getDownstreamFunctions();

  /**remove all downstream function
   */
  void clearDownstreamFunctions();
}
