package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.AudioControl;

import java.beans.PropertyChangeEvent;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * FaderLinkController links fader blocks together for coordinated
 * adjustment.
 */
public class FaderLinkController extends AbstractLinkController {

	/**
	 * Create a FaderController of size numberOfBlocks
	 */
	public FaderLinkController(int numberOfBlocks) {
		super(numberOfBlocks);
		
		// Holds one Double per slave. add() always stores an entry, so every slave added through
		// it has a delta.
		slaveToDeltaTable = new Hashtable<  AudioControl, Double >();
		// during testing disable everything
		if (disableSideEffects) { 
		    // disableSideEffects is already initialised when this body runs, so this warning
		    // prints only when it starts true.
		    System.out.println("Warning: FaderLinkController running in test mode ");
		}
	}
	

	/** this routine will properly set the values of delta
	* for the link of slave to master. delta is expected to be
	* a difference between master and slave, so the left or right signs matter
	*/
	public void setSlaveDeltaFromMaster(AudioControl slave, double delta) {
		// Deltas are kept only for mapped slaves. For an unmapped block nothing is stored.
		if (!isSlave(slave)) {
			System.out.println("getSlaveDeltaFromMaster .. block not mapped");
			return;
		} 
		
		slaveToDeltaTable.put(slave,new Double(delta));	
	}
	
	/** this routine will properly return the values of delta
	* for the link of slave to master. Delta is expected to be the number which
	* changes the gain of the master when added to the slave. Negative numbers
	* should be used when the slave's value is lower than the master's
	*/
	public double getSlaveDeltaFromMaster(AudioControl slave) {
		// An unmapped block reads as a delta of 0.0.
		if (!isSlave(slave)) {
			System.out.println("getSlaveDeltaFromMaster .. block not mapped");
			return 0.0;
		} 
		
		Double delta = (Double) slaveToDeltaTable.get(slave);
		return delta.doubleValue();	
	}
	
	/**
	 * Add a Fader as a slave to a master. The master must already be mapped before
	 * adding a slave. Returns false if the master is not mapped or if slave
	 * is already a slave or master mapped.
	 */
	public boolean add(AudioControl master, AudioControl slave, double delta) {
		
		// A block may hold only one role. A block that is already a slave or a master cannot be
		// added as a slave.
		if (isSlave(slave) || isMaster(slave)) {
			System.out.println("addSlaveToMaster .. block already mapped");
			return false;
		}
		
		if (! isMaster(master)) {
			System.out.println("addSlaveToMaster .. master block not mapped");
			return false;
		}
		
		// add slave to map of pointers to master
		slaveToMasterTable.put(slave, master);
		
		// record the delta
		slaveToDeltaTable.put(slave,new Double(delta));
		
		// add slave to list for specified master
		masterToSlaveTable.addToVectorAtKey(slave, master);

		// create a linker listener which will update the value of all the slaves
		// when the value of the master is changed
		AudioControlListener audioBlockListener = createAudioControlListener(slave);
		// record this so that I can remove the audioBlockListener later
		blockToListenerTable.put(slave, audioBlockListener);
		// connect listener
		slave.addAudioControlListener(audioBlockListener);
		
		
		return true;
	}
	
	
	/**
	 * remove all slaves associated with a master block.
	 * if the supplied master block is not mapped, returns false
	 */
	public boolean removeSlaves(AudioControl master) {
		AudioControl slave;
		
		// if block not mapped in controller, return false
		if (! isMaster(master)) {
			System.out.println("removeSlaveFromMaster .. master block not mapped");
			return false;
		} 
		
		// remove references to all slaves mapped to master block
		Vector slaveList = masterToSlaveTable.get(master);
		Iterator slaves = slaveList.iterator();

		// The list is cleared only after the loop. Removing from a Vector while iterating it would
		// make the iterator throw ConcurrentModificationException.
		while (slaves.hasNext()) {
		    slave = (AudioControl) slaves.next();

		    //remove control listener from all slaves mapped to master
		    slaveToMasterTable.remove(slave);
			slaveToDeltaTable.remove(slave);
		    // Removal uses the same listener instance that add() recorded for this slave.
		    AudioControlListener audioBlockListener = (AudioControlListener)blockToListenerTable.get(slave);
		    blockToListenerTable.remove(slave);
		    slave.removeAudioControlListener(audioBlockListener);
		} 
		
		// now clean out the table that mapped a master with multiple slaves
		slaveList.clear();
		// The master stays mapped, now with an empty slave list.
		return true;
	}
	
	/**
	 * removeMaster 
	 * This routine will properly clean up a master and all its slaves when the master is being
	 * removed. 
	 */
	protected boolean removeMaster(AudioControl master) {
		// Unlike removeSlaves, this also drops the master's own masterToSlaveTable entry and
		// listener.
		if (! isMaster(master)) {
			System.out.println("removeMaster .. master block not mapped");
			return false;
		} 

		Vector slaveList = masterToSlaveTable.get(master);
		Iterator slaves = slaveList.iterator();
		AudioControlListener audioBlockListener;

		while (slaves.hasNext()) {
		    AudioControl slave = (AudioControl) slaves.next();
		    slaveToMasterTable.remove(slave);
			slaveToDeltaTable.remove(slave);
			audioBlockListener = (AudioControlListener)blockToListenerTable.get(slave);
			blockToListenerTable.remove(slave);
			slave.removeAudioControlListener(audioBlockListener);
		}
		
		// get rid of last one in chain
		masterToSlaveTable.remove(master);

		// The master's listener is looked up and removed the same way as each slave's.
		audioBlockListener = (AudioControlListener) blockToListenerTable.get(master);
		blockToListenerTable.remove(master);
		master.removeAudioControlListener(audioBlockListener);
		
		return true;
	}
	
	/**
	 * Remove the link of a specific slave from a master.
	 */
	protected boolean removeSlaveFromMaster(AudioControl master, AudioControl slave) {
		
		// if block not mapped in controller, return false
		if (! isMaster(master)) {
			System.out.println("removeSlaveFromMaster .. master block not mapped");
			return false;
		} 
		if (! isSlave(slave)) {
			System.out.println("removeSlaveFromMaster .. slave block not mapped");
			return false;
		} 

		Vector slaveList = masterToSlaveTable.get(master);
		
		slaveToMasterTable.remove(slave);
		slaveToDeltaTable.remove(slave);
		slaveList.remove(slave);
		
		AudioControlListener audioBlockListener = (AudioControlListener)blockToListenerTable.get(slave);
		blockToListenerTable.remove(slave);
		slave.removeAudioControlListener(audioBlockListener);
		 
		return true;
	}
	
	/**
	 * An actions to be taken on a mapped audio block change. This differs from 
	 * the mapper's blockChange method in that the mapper is for general tracking 
	 * of blocks for maintaining a mapped list of blocks which are been created 
	 * but it is not to be used to take side effects within mapped to side effects, 
	 * (e.g. changing the same property of master's slaves when one is changed.) 
	 */ 
	 protected void blockChangeSideEffects(PropertyChangeEvent e) {
		 
		// give ability to turn off side effect for debugging 
		if (disableSideEffects) return;
		
		
	    String propertyName = e.getPropertyName();
	    if (propertyName == GainController.GAIN_PROPERTY) {  
			// always make cyclic assumptions 
			if (preventCyclesFlagOn) return ;
			// Each setGain below fires its own change event, which may come back here. The flag
			// makes those nested calls return at once, so one change updates the group a single
			// time.
			preventCyclesFlagOn = true;
			double newValue, masterValue;
			
			// get source
			FaderController block = (FaderController)e.getSource();
		 	newValue = ((Double)e.getNewValue()).doubleValue();
			
			FaderController master;
			
			// is it the master block?
			if (isMaster(block)) {
				// Yes
				master = block;
				// A change on the master is used as is. A change on a slave is first turned back
				// into a master value by removing that slave's delta.
				masterValue = newValue; // change all slave values
			}
			else {
				// calculate my change back into master 
				masterValue = newValue - getSlaveDeltaFromMaster(block); 
				// finds master and sets it's value
				master = (FaderController) slaveToMasterTable.get(block);
			
			    //set master block to value described by master for this block
			    master.setGain(masterValue);
			}
			
			// get all the slaves to this master
			Vector slaves = masterToSlaveTable.get(master);
		
			// change all values
			Iterator items = slaves.iterator();
			// Example: the master set to -10 with a slave delta of -3 sets that slave to -13. A
			// slave moved to -13 with delta -3 first sets the master to -10, then sets the other
			// slaves. The changed block is skipped because it already holds its value.
			while(items.hasNext()) {
			    FaderController slave = (FaderController) items.next();
					
				// skip if the slave is just the changed block
				if (slave == block) continue;
			
				// make slave change it's value by delta amount
				slave.setGain(masterValue+getSlaveDeltaFromMaster(slave));
			} 
		
			preventCyclesFlagOn = false;
			
	    } // end if - gain changed
		
		else if (propertyName == FaderController.MUTE_PROPERTY) {  
			// always make cyclic assumptions 
			if (preventCyclesFlagOn) return ;
			// Same guard as for gain, since each setMute below fires another event.
			preventCyclesFlagOn = true;
			
			// get source
			FaderController block = (FaderController)e.getSource();
			// get new value of mute
			boolean mute = block.getMute();
			// Mute is read from the block rather than from the event. It is copied unchanged to
			// the master and every slave, with no delta.
			FaderController master;
			
			// is it the master block?
			if (isMaster(block)) {
				// Yes
				master = block;
			}
			else {
				// finds master and sets it's value below
				master = (FaderController) slaveToMasterTable.get(block);
			
			}
			// set master mute state to that of the block
			master.setMute(mute);
			
			// get all the slaves to this master
			Vector slaves = masterToSlaveTable.get(master);
			
			// change all values
			Iterator items = slaves.iterator();
			while(items.hasNext()) {
				FaderController slave = (FaderController) items.next();

				// skip if the slave is just the changed block
				if (slave == block)  continue;

				// make slave change it's mute state
				slave.setMute(mute);
			}
			
			preventCyclesFlagOn = false;
			

		} // end if - mute changed
	}

	/**
	 * This starts false; no gain or mute propagation happens while it is set.
	 */
	private boolean disableSideEffects = false;

	/**
	 * Table of the gain delta of each slave from its master
	 */
	Hashtable slaveToDeltaTable; 
}
