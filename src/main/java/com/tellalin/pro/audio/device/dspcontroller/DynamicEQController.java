/*
 * Lists the property-name strings and the paired setters and getters for enable, automatic
 * operating mode, an integer offset and a gain, plus dump.
 */
package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.AudioControl;

/** This interface defines the control/query interface for the Dynamic EQ Controller.
 */
public interface DynamicEQController extends AudioControl 
	{ 
	//--- property names --- 
    public static final String  ENABLE_PROPERTY            	 = "enable";
    public static final String	GAIN_PROPERTY                = "gain";
    public static final String	AUTO_OPERATING_MODE_PROPERTY = "autoOperatingMode";
    public static final String	OFFSET_PROPERTY              = "offset";
    
    //--- write commands --- 
    public void setEnable( boolean val ); 
	public void setAutoOperatingMode( boolean val );
	/**
	 * Offset is the only integer value here; enable and auto mode are booleans and gain is a
	 * double.
	 */
	public void setOffset( int val );
	public void setGain( double val );

    //--- read commands --- 
	public boolean getEnable();
	public boolean getAutoOperatingMode();
	public int getOffset();
	public double getGain();

	public void dump( String prefix );
	}
