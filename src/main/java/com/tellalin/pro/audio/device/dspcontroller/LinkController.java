package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.AudioControl;
import com.tellalin.pro.audio.device.ControlConstants;

/**
 * The LinkController interface defines the methods for linking audio
 * blocks together as masters and slaves.
 *
 * @see com.tellalin.pro.audio.device.AudioControl
 */

public
interface LinkController extends ControlConstants {

    /** control type property name */
    public final static String CONTROL_TYPE_PROPERTY = "controlType";
    
    /**
     * Add a block to the controller. The block becomes a master and may have
     * slave blocks added to it at a later time. Returns false if the
     * block is already mapped to the controller.
     */
    boolean add(AudioControl block);
    
	/** check if audioControl (audio block) is mapped to be a master block */
	boolean isMaster(AudioControl master);
	/** poll if an id of a block is mapped to be a master block */
	boolean isMaster(int blockId);
	/** check if audioControl (audio block) is mapped to be a slave block */
	boolean isSlave(AudioControl slave);
	/** poll if an id of a block is mapped to be a slave block */
	boolean isSlave(int blockId);

	/** return the master of the slave block */
	AudioControl getMaster(AudioControl slave);
	
	/** is a block mapped to this controller? */
	boolean isMapped(int blockId);
	
	/** is a block mapped to this controller? */
	boolean isMapped(AudioControl block);

    /**
     * Add a slave block to a master. The master must already be mapped before
     * adding a slave. Returns false if the master is not mapped or if slave
     * is already a slave or master mapped. 
     */
    boolean add(AudioControl master, AudioControl slave);
    
    /**
     * Remove a block from the link controller. If the block is a master, it
     * will be removed along with any related slaves. If the block is a slave,
     * it is removed from its link context.
     */
    boolean remove(AudioControl block);
    
    /**
     * remove all the slaves of a master but keep master mapped.
     * returns false if master not mapped
     */
    boolean removeSlaves(AudioControl master);
    
    /**
     * Return all the slaves of a master block.
     */
    AudioControl[] getSlaves(AudioControl master);
    
    
    /**
     * Return the number of slaves mapped to a given master. If the master is not mapped 
     * return a -1.
     */
    int getNumberOfSlaves(AudioControl master);
   
    /** reset all state in the controller back to default */
    void reset();
    
    /** dump contents to stdout for testing */
    void dump(java.lang.String prefix);
}
