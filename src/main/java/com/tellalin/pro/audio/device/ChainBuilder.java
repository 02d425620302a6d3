package com.tellalin.pro.audio.device;

/**
 *
 * Builder for chains of blocks.
 * 
 */

public interface ChainBuilder {
  /** Construct a chain of Blocks.
   */
  public void buildChain();
  
  /** Get the chain.
   */
  public Chain getChain();
}
