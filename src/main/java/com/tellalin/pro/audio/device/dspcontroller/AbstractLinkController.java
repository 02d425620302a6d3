package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.AudioControl;
import com.tellalin.pro.util.VectorHashtable;

import java.beans.PropertyChangeEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Keeps three tables in step. Each master maps to its slave list, each slave to its one master,
 * and every linked block to the listener registered on it. A block is never both master and slave,
 * and a slave's master is always a master.
 */
public abstract class AbstractLinkController implements LinkController
{

     public AbstractLinkController ( int numberOfChannels )
     {
	this.numberOfChannels = numberOfChannels;
	slaveToMasterTable = new Hashtable();
	masterToSlaveTable = new VectorHashtable();
	blockToListenerTable = new Hashtable();
     }


    /**
     * Returns false, changing nothing, if the block is already a master or a slave.
     */
    public boolean add ( AudioControl master ) 
	// add a master
    {
	if ( isMapped( master ) ) {
	    System.out.println( "add .. block already mapped" );
	    return false;
	}

	// add new master to master-slave table;
	
	// Each master maps to a vector of slaves.
	// Initialize it now with no elements.

	Vector slaveList = new Vector();

	masterToSlaveTable.put( master, slaveList );
	
	// put a listener on the block and register with the table

	AudioControlListener audioBlockListener
	    = createAudioControlListener( master );
	
	blockToListenerTable.put( master, audioBlockListener );
	
	master.addAudioControlListener( audioBlockListener );
	
	return true;
    }


    public boolean isMaster ( AudioControl block )
	// is this block a master?
    {
	return masterToSlaveTable.containsKey( block );
    }


    /**
     * Matches by chain index, not identity, in a linear scan over all masters.
     */
    public boolean isMaster ( int channel )
	// is this channel a master?
    {
	Enumeration masters = masterToSlaveTable.keys();

	while ( masters.hasMoreElements() ) {
	   AudioControl master = (AudioControl) masters.nextElement();
	   if ( getChannelIndex( master ) == channel ) {
		return true;
	   }
	}

	return false;
    }


    public boolean isSlave ( AudioControl block )
	// is this block a slave?
    {
	return slaveToMasterTable.containsKey( block );
    }


    public boolean isSlave ( int channel )
	// is this channel a slave?
    {
	Enumeration slaves = slaveToMasterTable.keys();

	while ( slaves.hasMoreElements() ) {
	   AudioControl slave = (AudioControl) slaves.nextElement();
	   if ( getChannelIndex( slave ) == channel ) {
		return true;
	   }
	}

	return false;
    }


    /**
     * Returns null when the block is not a slave.
     */
    public AudioControl getMaster ( AudioControl slave )
	// get the master associated with this slave
    {
	// does table contain the slave?

	if ( !slaveToMasterTable.containsKey( slave ) ) {
	    return null;
	}

	AudioControl master = (AudioControl) slaveToMasterTable.get( slave );
	return master;
    }


    public boolean isMapped ( int channel )
	// is this channel mapped?
    {
	return ( isSlave( channel ) || isMaster ( channel ) );
    }


    public boolean isMapped ( AudioControl block )
	// is this block mapped?
    {
	return ( isSlave( block ) || isMaster ( block ) );
    }


    /**
     * The slave must be unmapped and the master already added; either failure returns false with
     * no change.
     */
    public boolean add ( AudioControl master, AudioControl slave )
	// add a slave to a master
    {
	if ( isMapped( slave ) ) {
	    System.out.println( 
		       "addSlaveToMaster .. block already mapped" );
	    return false;
	}

	if ( !isMaster( master ) ) {
	    System.out.println( 
		   "addSlaveToMaster .. master block not mapped" );
	    return false;
	}
	
	// add new slave-to-master to slave table;

	slaveToMasterTable.put( slave, master );

	masterToSlaveTable.addToVectorAtKey( slave, master );

	// put a listener on the block and register with the table

	AudioControlListener audioBlockListener
	    = createAudioControlListener( slave );
	
	blockToListenerTable.put( slave, audioBlockListener );
	
	slave.addAudioControlListener( audioBlockListener );

	return true;
    }
  

    /**
     * Removing a master also unlinks all of its slaves.
     */
    public boolean remove ( AudioControl block )
	// remove the block from the links
    {
	if ( isMaster( block ) ) {
	    return removeMaster( block );
	}

	else if ( isSlave( block ) ) {
	    AudioControl master = getMaster( block );
	    return removeSlaveFromMaster( master, block );
	}

	System.out.println ( "remove .. block not mapped" );
	return false;
    }


    /**
     * Each slave's listener and table entries go first, then the master's own; afterwards none of
     * these blocks stays mapped.
     */
    protected boolean removeMaster( AudioControl master ) 
	// remove this master, and all of its slaves
    {
	if ( !isMaster( master ) ) {
	    System.out.println( "removeMaster .. master block not mapped" );
	    return false;
	}
	
	Vector slaveList = masterToSlaveTable.get( master );

	Iterator slaves = slaveList.iterator();

	while( slaves.hasNext() ) {

	    AudioControl slave = (AudioControl) slaves.next();

	    // remove from slave to master table

	    slaveToMasterTable.remove ( slave );

	    AudioControlListener audioBlockListener =
		(AudioControlListener) blockToListenerTable.get( slave );
	    
	    // remove audio block listener
	    
	    blockToListenerTable.remove( slave );	
	    
	    slave.removeAudioControlListener( audioBlockListener );
	}

	// remove from master to slave table

	masterToSlaveTable.remove ( master );
		
	// retrieve our audio block listener

	AudioControlListener audioBlockListener = 
	    (AudioControlListener) blockToListenerTable.get( master );

	
	// remove audio block listener
	
	blockToListenerTable.remove( master );	    

	master.removeAudioControlListener( audioBlockListener );

	return true;
    }


    protected boolean removeSlaveFromMaster( AudioControl master, AudioControl slave )
	// remove slave from this master
    {
	if ( !isMaster( master ) ) {
	    System.out.println( "removeSlaveFromMaster .. master block not mapped" );
	    return false;
	}

	if ( !isSlave( slave ) ) {
	    System.out.println( "removeSlaveFromMaster .. slave block not mapped" );
	    return false;
	}
	
	Vector slaveList = masterToSlaveTable.get( master );

	// Guards against a slave that belongs to a different master.
	if ( !slaveList.contains( slave ) ) {
	    System.out.println( "removeSlaveFromMaster .. master not master of slave" );
	    return false;
	}

	// from slave to master table
	slaveToMasterTable.remove ( slave );
		
	// from master to slave list
	slaveList.remove( slave );
	
	// retrieve our audio block listener
	AudioControlListener audioBlockListener = 
	    (AudioControlListener) blockToListenerTable.get( slave );
	
	// remove audio block listener
	blockToListenerTable.remove( slave );	
	
	slave.removeAudioControlListener( audioBlockListener );

	return true;
    }


    /**
     * Unlike removeMaster, the master stays mapped with an empty slave list.
     */
    public boolean removeSlaves( AudioControl master )
	// remove slaves from input master
    {
	if ( !isMaster( master ) ) {
	    System.out.println( "removeSlaveFromMaster .. master block not mapped" );
	    return false;
	}
	
	Vector slaveList = masterToSlaveTable.get( master );

	Iterator slaves = slaveList.iterator();

	while( slaves.hasNext() ) {

	    AudioControl slave = (AudioControl) slaves.next();

	    // remove from slave to master table

	    slaveToMasterTable.remove ( slave );

	    AudioControlListener audioBlockListener =
		(AudioControlListener) blockToListenerTable.get( slave );
	    
	    // remove audio block listener
	    
	    blockToListenerTable.remove( slave );	
	    
	    slave.removeAudioControlListener( audioBlockListener );
	}
	
	slaveList.clear();

	return true;
    }


    public int getNumberOfSlaves( AudioControl master ) 
	// get number of slaves of this master
    {
	if ( !isMaster( master ) ) {
	    System.out.println( "getNumberOfSlaves .. master block not mapped" );
	    return 0;
	}

	Vector slaveList = masterToSlaveTable.get( master );

	return slaveList.size();
    }


    /**
     * Returns a new array, empty when the block is not a master; changing it leaves the links
     * untouched.
     */
    public AudioControl[] getSlaves( AudioControl master ) 
	// get a list of slaves of this master
    {
	if ( !isMaster( master ) ) {
	    System.out.println( "getSlaves .. master block not mapped" );
            return new AudioControl[0];
	}
	
	Vector slaveList = masterToSlaveTable.get( master );

	Iterator slaves = slaveList.iterator();

	AudioControl[] slaveArray = new AudioControl[ slaveList.size() ];

	int i = 0;
	while( slaves.hasNext() ) {
	    AudioControl slave = (AudioControl) slaves.next();
	    slaveArray[i++] = slave;
	}

	return slaveArray;
    }


    /**
     * Detaches the listener from every linked block, then empties both link tables.
     */
    public void reset() 
	// reset all masters and slaves in this linker
    {
	Enumeration block = blockToListenerTable.keys();

	while ( block.hasMoreElements() ) {
	    
	    AudioControl myBlock = 
		(AudioControl) block.nextElement();
	    
            AudioControlListener audioBlockListener =
                (AudioControlListener) blockToListenerTable.get( myBlock );

            blockToListenerTable.remove( myBlock );

            myBlock.removeAudioControlListener( audioBlockListener );
	}
	
	slaveToMasterTable.clear();

	masterToSlaveTable.clear();
    }


    public void dump( String blanks ) 
    // dump master-slave inventory for this class
    {
	System.out.println ( "\n   Link Controller: " );


    }


    private int getChannelIndex( AudioControl block ) 
    {
	return block.getSignalProcessingKey().getChainIndex();
    }


    protected abstract void blockChangeSideEffects( PropertyChangeEvent e );


    /**
     * The listener forwards every property change of a linked block to blockChangeSideEffects.
     */
    protected AudioControlListener createAudioControlListener( AudioControl block ) 
    {
	return new AudioControlListener( )
	    {
		public void propertyChange( PropertyChangeEvent e ) 
		{
		    AudioControl block = (AudioControl) e.getSource( );
		    
		    String propertyName = e.getPropertyName();
		    Object object = e.getNewValue();    

		    blockChangeSideEffects( e );
		}
	    };
    }


    private int numberOfChannels;
    Hashtable slaveToMasterTable;
    Hashtable blockToListenerTable;
    VectorHashtable masterToSlaveTable;

    boolean preventCyclesFlagOn = false;
}
