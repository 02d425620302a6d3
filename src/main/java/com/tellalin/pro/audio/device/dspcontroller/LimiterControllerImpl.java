/*
 * Holds the state of one limiter block: an enable flag, a set point and a currently-limiting flag.
 * Each setter stores a changed value and fires a property change event under the LimiterController
 * name constants; an unchanged value returns with no event. Unlike the dynamic EQ's setEnable, no
 * block lock is checked here. dump prints the state and writeConfigFile writes it as prefixed key
 * lines.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import java.io.BufferedWriter;
import java.io.IOException;

public
class LimiterControllerImpl extends AbstractAudioControl implements LimiterController {
 
    public LimiterControllerImpl() {
	super();
	blockType = 7;
    }
    
    public 
    void setEnable(boolean value) {
		boolean oldValue = enable;
		// don't set the property if it is the same
		if (oldValue ==  value) {
			return;
		}
		
		enable = value;
		
		propertyChangeSupport.firePropertyChange(ENABLE_PROPERTY,
			oldValue,value );
		
    }
    
    public 
    void setSetPoint(double value) {
		double oldVal = setPoint;
		
		if (oldVal == value)
		    return;
		    
		setPoint = value;
		
		// Both values are boxed so they can go to the Object form of firePropertyChange.
		Double oldValue = new Double(oldVal);			
		Double newValue = new Double(setPoint);
		
		propertyChangeSupport.firePropertyChange(SET_POINT_PROPERTY,oldValue,newValue );
    }
    
    
  
    
    public 
    void setCurrentlyLimiting(boolean value) {
		boolean oldValue = currentlyLimiting;
		// don't set the property if it is the same
		if (oldValue ==  value) {
			return;
		}
		
		currentlyLimiting = value;
		
		propertyChangeSupport.firePropertyChange(CURRENTLY_LIMITING_PROPERTY,
			oldValue,value );
		
    }
    
  
    public 
    boolean getEnable() {
		return enable;
    }
    
    public 
    double getSetPoint() {
		return setPoint;
    }
    
   
    public 
    boolean getCurrentlyLimiting() {
		return currentlyLimiting;
    }
    
    
    public 
    void dump( String prefix) {
	System.out.println("\n   Limiter: ");
	System.out.println(prefix + "Enable:              "+enable);
	System.out.println(prefix + "Set Point:           "+setPoint);
	System.out.println(prefix + "Currently Limiting:  "+currentlyLimiting);
    }

    public 
    void writeConfigFile (BufferedWriter out, java.lang.String prefix) {
	try {
	    out.write(prefix + "Enable            <"+enable+">\n");
	    out.write(prefix + "SetPoint          <"+setPoint+">\n");
	    out.write(prefix + "CurrentlyLimiting <"+currentlyLimiting+">\n");
	}
	catch (IOException e) {
	    // A failed write is printed to stderr and not rethrown, so later lines are not written.
	    System.err.println("IO exception thrown: " + e);
	}
    }
    
   
    
    protected boolean enable = true;
    /**
     * A new limiter starts enabled, with a set point of -2 and not limiting.
     */
    protected double  setPoint = -2;
    protected boolean currentlyLimiting = false;
}
