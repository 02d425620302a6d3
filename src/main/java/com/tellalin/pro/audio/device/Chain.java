package com.tellalin.pro.audio.device;

import java.util.Iterator;

/**
 *
 * Interface for <code>Chain</code> object.
 * 
 */

public interface Chain {
  /** Return the length of the chain.
   */
  int getChainLength();
  
  /** Add a Block into the chain.
   */
  void addBlock(Block block);
  
  /** Retrieve a block from the chain.
   */
  Block getBlock(int blockIndex);
 
  /** Returns true if the chain contains the block.
   */
  boolean containsBlock(Block block);

  /** Return the index of the block if it is contained in the chain.
   */
  int getBlockIndex(Block block);
   
  /** Create an iterator to iterate through the blocks of a chain.
   */
  Iterator getIterator();
  
  /** Dump the chain for debugging purposes.
   */
  void dump();
  
}
