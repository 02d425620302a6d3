package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.AudioControl;

/**
 * The GainController interface is a specialization of the AudioControl
 * interface for controlling blocks which give some gain (or attenuation)
 * to audio signals. 
 */
public 
interface GainController extends AudioControl{

    /** Minimun gain property name */
    public final static String MIN_GAIN_PROPERTY = "minGain";
    /** Maximum gain property name */
    public final static String MAX_GAIN_PROPERTY = "maxGain";
    /** Curent gain property name */
    public final static String GAIN_PROPERTY = "gain";

    /** Set the minimun gain of this block */
    void setMinGain(double value);
	/** Set the maximum gain of this block */
	void setMaxGain(double value);
	/** Set the curent gain of this block */
	void setGain(double value);

    /** Get the minimun gain of this block */
	double getMinGain();
	/** Get the maximum gain of this block */
	double getMaxGain();
	/** Get the curent gain of this block */
	double getGain();
    
    /** dump this object's state to stdout for debugging */
    void dump(String prefix);
}
