/*
 * Base class for DSP audio blocks. It stores the owning audio function and a lock flag, and it
 * sends property changes through one PropertyChangeSupport per instance. Setters here and in
 * subclasses fire on propertyChangeSupport. Any AudioControlListener registered through
 * addAudioControlListener therefore receives each change with its old and new values.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.AbstractBlock;
import com.tellalin.pro.audio.device.AudioControl;
import com.tellalin.pro.audio.device.AudioFunction;
import com.tellalin.pro.audio.device.SignalProcessorConstants;

import java.beans.PropertyChangeSupport;

public abstract class AbstractAudioControl extends AbstractBlock implements AudioControl

{

    // Constructor inherited from AbstractBlock.


    public AudioFunction getAudioFunction()
    {
 	return audioFunction;
    }

    
    public void setAudioFunction( AudioFunction audioFunction )
    {
	this.audioFunction = audioFunction;
    }


    public void setBlockLock( boolean value ) 
    { 
	// blockType must be a valid index into audioControlStrings, or this debug print throws.
	if ( debugLock ) {
	    System.out.println( 
		"Setting Lock on Block: " + 
		SignalProcessorConstants.audioControlStrings [blockType] + 
		" to " + value );
	}

	// An unchanged value returns early, so setting the lock to its current state fires no event.
	if ( blockLock == value ) {
	    return;
	}

	boolean oldValue = blockLock;
	blockLock = value; 
	boolean newValue = blockLock;
	propertyChangeSupport.firePropertyChange 
	    ( "blockLock", oldValue, newValue );
    }


    public boolean getBlockLock( )
    { 
	return blockLock; 
    }


    /**
     * By default no property is lockable; subclasses that lock properties override this.
     */
    public boolean isLockable ( String propertyName )
    // subclasses should override this method
    {
	return false;
    }


    /**
     * Only reports the violation on the console; it neither throws nor blocks the set.
     */
    protected void blockLockViolation ( int blockType, String propertyName )
	// block locked, print informative message to console
    {
	System.out.println ( "Setting locked attribute <" + propertyName + 
			     ">" + " on block <" + 
			     SignalProcessorConstants.audioControlStrings 
			     [blockType] + ">" );
    }


    public void addAudioControlListener( AudioControlListener audioControlListener )
    {
	propertyChangeSupport.addPropertyChangeListener( audioControlListener );
    }


    public void removeAudioControlListener( AudioControlListener audioControlListener )
    {
	propertyChangeSupport.removePropertyChangeListener( audioControlListener );
    }


    protected AudioFunction audioFunction;
    protected boolean 	blockLock; // lock property on block
    protected boolean 	debugLock = false;
    /**
     * Marked transient so the listener list is left out of any serialized form.
     */
    protected transient PropertyChangeSupport propertyChangeSupport 
	= new PropertyChangeSupport( this );
}
