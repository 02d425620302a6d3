/*
 * Declares a chain of audio control blocks. Blocks are added in order and fetched either by one
 * index or by a type plus an index, and the chain reports how many blocks of each type it holds.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.AudioControl;
import com.tellalin.pro.audio.device.Chain;

public interface AudioControlChain extends Chain 
{
	public void addBlock(AudioControl block);
	
	public AudioControl getAudioControlBlock(int index);
	
	public AudioControl getAudioControlBlock(int type, int index);
	
	public int getNumberOfAudioControlBlocks(int type);

	public void dump(); // debug tool that prints out list
}
