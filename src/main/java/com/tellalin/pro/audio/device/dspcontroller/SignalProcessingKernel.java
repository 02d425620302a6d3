package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.Block;
import com.tellalin.pro.audio.device.SignalProcessorConstants;

import java.io.BufferedWriter;
import java.util.Iterator;

/**
 *   SignalProcessingKernel is the container of the signal
 *   processing blocks.
 *
 */
public interface SignalProcessingKernel
extends SignalProcessorConstants {
  
  /**
   * Returns the total count of blocks held by the kernel.
   */
  public int getNumberOfBlocks();
  
  /**
   * Returns the number of chainGroups that have
   * signal processing chains in them
   */
  public int getNumberOfChainGroups();
  
  /**
   * Returns the number of signal processing chains
   * in the numbered group
   */
  public int getNumberOfChainsInGroup(int n);
  
  /**
   * Returns the name of a chain group
   */
  public String getChainGroupName(int which);
  
  /**
   * Returns the chainGroup# of the named group
   */
  public int getChainGroupNumber(String name);
  
  /**
   * Returns the key of the given block
   */
  public SignalProcessingKey getSignalProcessingKey(Block controller);
  
  /**
   * Returns the numbered signal Processing Chain in the named group
   */
  public AudioControlChain getSignalProcessingChain(String chainGroupName, int which);
  
  /**
   * Returns the numbered signal Processing Chain in the numbered group
   */
  public AudioControlChain getSignalProcessingChain(int chainGroupIndex, int which);
  
  /**
   * Sets up the block map.
   */
  public void setupBlockMap();
  
  /**
   * Returns an iterator for the blocks
   */
  public Iterator getIterator();
  
  /**
   * Each of the accessors below returns the chain for the given number within its kind of chain.
   */
  AudioControlChain getInputAudioControlChain(int inputNumber);
  
  AudioControlChain getOutputAudioControlChain(int outputNumber);
  
  AudioControlChain getMusicOnHoldControlChain(int musicOnHoldNumber);
  
  AudioControlChain getDirectInControlChain(int directInNumber);
  
  AudioControlChain getLineOutControlChain(int lineOutNumber);
  
  AudioControlChain getSenseMicrophoneControlChain(int senseMicNumber);
  
  AudioControlChain getRemoteControlChain(int remoteNumber);
  
  
  /**
   * Returns a sibling block.
   */
  public Block getSiblingBlock(Block thisBlock, int newBlockToFind);
  
  /**
   * Returns whether the signal processor contains
   * a specific chain group
   */
  boolean hasSignalProcessingChainGroup( int chainNumber);

  /**
   * Returns the amplifier processor state for the given amplifier number.
   */
  AmpProcessorState getAmpProcessorState(int ampNumber);
  
  /**
   * Prints the kernel state, with each line starting with the tag.
   */
  void	dump( String tag);
  
  /**
   *  Write the appropriate info to the specified writer
   */
  void writeConfigFile(BufferedWriter bw, String tag);
}
