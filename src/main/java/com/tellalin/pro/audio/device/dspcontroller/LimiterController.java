package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.AudioControl;

/**
 * Limiter block. Enable and set point are set from outside, while currentlyLimiting reflects the
 * state reported by the DSP.
 */
public 
interface LimiterController extends AudioControl {
    
    /** ENABLE property name */
    public final static String ENABLE_PROPERTY = "enable";
    /** Set Point property name */
    public final static String SET_POINT_PROPERTY = "setPoint";
    /** Currently Limiting property name */
    public final static String CURRENTLY_LIMITING_PROPERTY = "currentlyLimiting";

    
 	void setEnable(boolean value);
 	void setSetPoint(double value);
 	
 	/* DSP sets this value based on logic from mixer/limiter */
 	void setCurrentlyLimiting(boolean value);
 	
 	boolean getEnable();
 	double getSetPoint();
 	boolean getCurrentlyLimiting();
 	
    /* dump data to stdout for debugging */
    void dump(String prefix);
}//end LimiterController
