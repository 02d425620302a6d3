package com.tellalin.pro.audio.device;

/**
 *
 * Director that constructs chains of blocks.
 * 
 */

public interface ChainDirector {
  /** Construct a chain of Blocks with the described chain attributes.
   */
  public void constructChain(int amplifierType, String deviceName);
  
  /** Get the chainBuilder from this Director.
   */
  public ChainBuilder getChainBuilder();
}
