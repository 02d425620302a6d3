/*
 * Holds the state of one dynamic EQ block: an enable flag, an auto operating mode, an integer
 * offset and a gain. Each setter compares the new value with the stored one and returns early when
 * they match; otherwise it stores the value and fires a change event through the inherited
 * propertyChangeSupport. dump prints the state to stdout, and writeConfigFile writes the same
 * fields as prefixed key lines. isLockable marks only enable as lockable.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import java.io.BufferedWriter;
import java.io.IOException;

public
class DynamicEQControllerImpl 
extends AbstractAudioControl 
implements DynamicEQController 
{
    
    public DynamicEQControllerImpl() {
	super();
	enable = true;
	autoOperatingMode = true;
	offset = 0;
	gain = 0;
	blockType = 5;
    }
    
    public 
    void setEnable(boolean value) {
	boolean oldValue = enable;
	// don't set the property if it is the same
	if (oldValue ==  value) {
	    return;
	}
	// if locked, report the violation
	if (blockLock) {
	    // The violation is only reported. The new value is still stored and the event still fires
	    // below.
	    blockLockViolation (blockType, "enable");
	}
	enable = value;
	
	propertyChangeSupport.firePropertyChange("enable",
		oldValue,value );
	
    }
    
    public 
    void setAutoOperatingMode(boolean value) {
	boolean oldValue = autoOperatingMode;
	// don't set the property if it is the same
	if (oldValue ==  value) {
	    return;
	}
	
	autoOperatingMode = value;
	
	propertyChangeSupport.firePropertyChange("autoOperatingMode",
		oldValue,value );
	
    }
    
    public 
    void setGain(double value) {
	if (gain==value) {
	    return;
	}
	
        // firePropertyChange takes Objects here, so both values are boxed. The old value must be
        // captured before gain is overwritten.
        Double oldValue = new Double(gain);
	gain = value;
	Double newValue = new Double(gain);
	    
	propertyChangeSupport.firePropertyChange("gain",
		oldValue,newValue );
    }
    
    
    public 
    void setOffset(int value) {
	if (offset==value) {
	    return;
	}
	
	if (debug) {
	    System.out.println("DEQoffset set to " + value);
	    // With debug on, setting the offset to zero also prints a stack trace, which shows who
	    // cleared it.
	    if (value == 0) {
	    	Thread.dumpStack();
	    } 
	}

	int oldValue = offset;
	offset = value;
	int newValue = offset;
	    
	propertyChangeSupport.firePropertyChange("offset",
		oldValue,newValue );	
    }
    
    
    
    public boolean getEnable () {
	return enable;
    }
    
    public boolean getAutoOperatingMode () {
	return autoOperatingMode;
    }
    
    public int getOffset () {
	return offset;
    }
    
    public double getGain () {
	return gain;
    }
    
    
    
    public void dump( String prefix) {
	System.out.println("\n   DEQ: ");
	System.out.println(prefix + "Enable:                "+enable);
	System.out.println(prefix + "AutoOperatingMode:     "+autoOperatingMode);
	System.out.println(prefix + "Offset:                "+offset);
	System.out.println(prefix + "Gain:                  "+gain);
	
    }
    
    public 
    void writeConfigFile (BufferedWriter out, java.lang.String prefix) 
    {
	try {
	    out.write(prefix + "Enable             <"+enable+">\n");
	    out.write(prefix + "AutoOpetatingMode  <"+autoOperatingMode+">\n");
	    out.write(prefix + "Offset             <"+offset+">\n");
	    out.write(prefix + "Gain               <"+gain+">\n");
	}
	catch (IOException e) {
	    // The exception is printed and swallowed, so any lines after the failed write are skipped
	    // and the caller is not told.
	    System.err.println("IO exception thrown: " + e);
	}
    }

    /**
     * Only the exact string "enable" returns true. Every other name, including null, returns
     * false.
     */
    public boolean isLockable (String property) {
	if ("enable".equals(property)) {
	    return true;
	}
	
	// default case
	return false;
    }
    
    
    protected boolean enable;
    protected boolean autoOperatingMode;
    protected int     offset;
    protected double  gain;
    
    protected boolean debug = false;
    
}
