/*
 * Holds an ordered list of audio control blocks and answers lookups by position, by block type and
 * instance, and by identity. Both add methods store only AudioControl instances, so the casts made
 * when reading or iterating hold for blocks added through them.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.AudioControl;
import com.tellalin.pro.audio.device.Block;
import com.tellalin.pro.audio.device.SignalProcessorConstants;

import java.util.Iterator;
import java.util.Vector;

public class AudioControlChainImpl implements AudioControlChain, SignalProcessorConstants {

	public AudioControlChainImpl()
	{
		blocks = new Vector();
	}

    public Iterator getIterator()
    {
    	return blocks.iterator();
    }

    public int getChainLength()
    {
    	return blocks.size();
    }

    public void addBlock(Block block)
    {
    	// Blocks that are not AudioControl are silently ignored, keeping the list free of other
    	// block kinds.
    	if(block instanceof AudioControl)
    		blocks.add(block);
    }

	public void addBlock(AudioControl controlBlock)
	{
		blocks.add(controlBlock);
	}

    public Block getBlock(int blockNumber)
    {
    	// Index is zero-based; Vector.elementAt throws ArrayIndexOutOfBoundsException outside 0 to
    	// getChainLength() - 1.
    	return (Block)blocks.elementAt(blockNumber);
    }

	public AudioControl getAudioControlBlock(int blockNumber)
	{
		return (AudioControl)blocks.elementAt(blockNumber);
	}

	/**
	 * Types outside [AUDIO_CONTROL_MIN, AUDIO_CONTROL_MAX) return null at once. instance is
	 * 1-based: with types A, B, A in order, (A, 2) returns the third block, while instance 0 or a
	 * count past the last match returns null.
	 */
	public AudioControl getAudioControlBlock(int controllerNumber, int instance) {
    	if ((controllerNumber < AUDIO_CONTROL_MIN) || (controllerNumber >= AUDIO_CONTROL_MAX))
		{
			return null;
		}

		Iterator i = blocks.iterator();

        int counter = 0;
		while(i.hasNext())
        {
			AudioControl controlBlock = (AudioControl)i.next();
			if (controlBlock.getBlockType() == controllerNumber)
			{
				counter++;
				if (counter == instance)
					return controlBlock;
			}
        }
        return null;
    }

	/**
	 * Unlike the lookup above, no type range check is made; an unknown type just counts zero.
	 */
	public int getNumberOfAudioControlBlocks(int controllerNumber) {
		Iterator i = blocks.iterator();

        int counter = 0;
		while(i.hasNext())
        {
			AudioControl controlBlock = (AudioControl)i.next();
			if (controlBlock.getBlockType() == controllerNumber)
			{
				counter++;
			}
        }
        return counter;
	}

    public boolean containsBlock(Block block)
    {
    	return blocks.contains(block);
    }

    public int getBlockIndex(Block block)
    {
    	if(!blocks.contains(block))
    		return -1;
    	else
    		return blocks.indexOf(block);
    }

	/*
	 * Prints every block in the chain, numbered from 1
	 */
	public void dump()
	{
		Iterator i = blocks.iterator();

        int counter = 1;
		while(i.hasNext())
        {
			AudioControl controlBlock = (AudioControl)i.next();
			System.out.println("\n[Block: "+counter+" ]");
			controlBlock.dump("  ");
			counter++;
        }
	}

	Vector blocks;

}
