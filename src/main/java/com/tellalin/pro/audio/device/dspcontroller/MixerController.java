package com.tellalin.pro.audio.device.dspcontroller;

import com.tellalin.pro.audio.device.AudioControl;

/**
 * The MixerController interface is a specialization of the AudioControl
 * interface for controlling blocks which mix several audio streams into
 * a single one. 
 */
public 
interface MixerController extends AudioControl {
    
    /** Number Of Inputs property name */
    public final static String NUMBER_OF_INPUTS_PROPERTY = "numberOfInputs";
    /** Gain List property name */
    public final static String GAIN_LIST_PROPERTY = "gainList";
    
    /** 
     * Set the number of inputs to the mixer block. 
     */ 
    void setNumberOfInputs(int numberOfInputs);

    /** gives access to all the gain changes in one call */
    void setGainList(double[] gainList);
   
    /** Set the gain of an input to the mixer block. */
    void setGainInput(int index, double gain);
  
  /** Get the number of inputs of this mixer block */
  int getNumberOfInputs ();
  
  /** Get the gain list of all inputs to the mix */
  double[] getGainList();
  
  /** Get the gain of an input to the mixer block */
  double getGainInput(int index);
  
    /* dump data to stdout for debugging */
    void dump(String prefix);
}
