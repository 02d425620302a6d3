/*
 * Stores the group, chain and block indices that locate one block inside the kernel's chain
 * groups. The group name is not stored but looked up by group index in the shared chain group name
 * table.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.SignalProcessorConstants;

public class SignalProcessingKeyImpl implements SignalProcessingKey {

    public SignalProcessingKeyImpl( int group, int chain, int block ) {
	    groupIndex = group;
	    chainIndex = chain;
	    blockIndex = block;
    }


    /**
     * The name table is indexed directly, so a group index outside its range throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getGroupName() {
	    return SignalProcessorConstants.chainGroupStrings[ groupIndex ];
    }

    public int getGroupIndex() {
	    return groupIndex;
    }

    public int getChainIndex() {
	    return chainIndex;
    }

    public int getBlockIndex() {
	    return blockIndex;
    }

    /**
     * Prints the triple joined by underscores with no newline; for example key (1, 3, 0) prints "
     * 1_3_0 ".
     */
    public void dump( ) {
	    System.out.print( " " + groupIndex + "_" + chainIndex + "_" + blockIndex + " " );
    }
    
    protected int groupIndex;
    protected int chainIndex;
    protected int blockIndex;

}
