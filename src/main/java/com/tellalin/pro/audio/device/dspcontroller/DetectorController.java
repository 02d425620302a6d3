/*
 * Declares a detector control with three measured values (signal present, peak level, signal
 * level) and three thresholds, each with a setter, a getter and a property-name constant used when
 * its change is reported.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.AudioControl;

public interface DetectorController extends AudioControl
	{
	/**
	 * These strings are the event names the implementation fires, so listeners can compare event
	 * names against them.
	 */
	public static final String  SIGNAL_PRESENT_PROPERTY  = "signalPresent";
	public static final String  PEAK_LEVEL_PROPERTY      = "peakLevel";
    public static final String  SIGNAL_LEVEL_PROPERTY    = "signalLevel" ;
    public static final String  THRESHOLD_PROPERTY       = "threshold";
    public static final String  MIN_THRESHOLD_PROPERTY   = "minThreshold";
    public static final String  MAX_THRESHOLD_PROPERTY   = "maxThreshold";
    
	public void setSignalPresent( boolean val );
	public void setPeakLevel( double val );
    public void setSignalLevel( double val );
    public void setThreshold( double val );
    public void setMinThreshold( double val );
    public void setMaxThreshold( double val );
    
	public boolean getSignalPresent();
	public double getPeakLevel();
    public double getSignalLevel();
    public double getThreshold();
    public double getMinThreshold(); 
    public double getMaxThreshold();
	
    public void dump( String prefix ); 
	}
