package com.tellalin.pro.audio.device.dspcontroller;

import java.io.BufferedWriter;
import java.io.IOException;

/**
 * This is the implementation for faders
 */
public 
class FaderControllerImpl extends GainControllerImpl implements FaderController {
    
    /**
     * Gain range is -40 to 0, with the limits starting at that same range. Fade rate is 20 dB/sec
     * and the fader starts unmuted. gain starts at 1 and blockType is 6.
     */
    public FaderControllerImpl() {    
        super(); // GainControllerImpl
        minGain = -40;
        maxGain = 0;
        minLimit = -40;
        maxLimit = 0;
        gain = 1;
        fadeRate = 20;
        mute = false;
        signalLevel = 0;
        blockType = 6;
    }
 
    
    /**
     * Set the fade rate (dB/sec) for incremental gain changes.
     */
    public
    void setFadeRate(double value){
        
        double oldVal = fadeRate;
        
        if (oldVal == value)
            return;
        
        fadeRate = value;     
        Double oldValue = new Double(oldVal);
        Double newValue = new Double(value);
        
        propertyChangeSupport.firePropertyChange(FADE_RATE_PROPERTY,oldValue,newValue );
    }
    
    /** Set the mute state of the fader.*/
    public
    void setMute(boolean value){
        boolean oldValue = mute;
        if (oldValue == value)
            return;
        
        mute = value;
        propertyChangeSupport.firePropertyChange(MUTE_PROPERTY,oldValue,value );
    }
    
    
    /**
     * Set the signal level. Note: this property can only be read from the
     * underlying DSP.
     */
    public 
    void setSignalLevel(double value){
        // The value only comes from the DSP, but the setter still fires SIGNAL_LEVEL_PROPERTY so
        // listeners see each new reading.
        double oldValue = signalLevel;
        
        if (oldValue == value)
            return;
        
        signalLevel = value;
        
        Double oldVal = new Double(oldValue);
        Double newVal = new Double(value);        
        propertyChangeSupport.firePropertyChange(SIGNAL_LEVEL_PROPERTY,oldVal,newVal );
    }

    /** set minimum allowable gain that gain has been limited to */
    public
    void setMinLimit( double value) {
        double oldVal = minLimit;
        
        if (oldVal == value)
            return;
        
        // Limits are stored as given. Nothing here checks them against minGain, maxGain or the
        // current gain.
        minLimit = value;     
        Double oldValue = new Double(oldVal);
        Double newValue = new Double(value);

        propertyChangeSupport.firePropertyChange(MIN_LIMIT_PROPERTY,oldValue,newValue );
    }

    /** set maximum allowable gain that gain has been limited to */    
    public
    void setMaxLimit( double value) {
        double oldVal = maxLimit;
        
        if (oldVal == value)
            return;
        
        maxLimit = value;     
        Double oldValue = new Double(oldVal);
        Double newValue = new Double(value);

        propertyChangeSupport.firePropertyChange(MAX_LIMIT_PROPERTY,oldValue,newValue );
    }
    
    
    /** Get the fade rate (dB/sec) for incremental gain changes.*/
    public 
    double getFadeRate() {
        return this.fadeRate;
    }
    
    /** Get the mute state of the fader.*/
    public
    boolean getMute() {
        return this.mute;
    }
    
    /** Get the signal level */
    public 
    double getSignalLevel() {
        return this.signalLevel;
    }
    
    /** get maximum allowable gain that gain has been limited to */
    public
    double getMaxLimit() {
        return this.maxLimit;
    }

    /** get minimum allowable gain that gain has been limited to */
    public 
    double getMinLimit() {
        return this.minLimit;
    }
    
    /**
     * Dumps every field, including signalLevel, which writeConfigFile leaves out.
     */
    public void dump( String prefix){
        System.out.println("\n   Fader: ");
        System.out.println(prefix + "Min Gain:      "+minGain);
        System.out.println(prefix + "Max Gain:      "+maxGain);
        System.out.println(prefix + "Min Limit:     "+minLimit);
        System.out.println(prefix + "Max Limit:     "+maxLimit);
        System.out.println(prefix + "Gain:          "+gain);
        System.out.println(prefix + "Fade Rate:     "+fadeRate);
        System.out.println(prefix + "Mute:          "+mute);
        System.out.println(prefix + "Signal Level:  "+signalLevel);
    }
    
    /**
     * signalLevel is not written, since it is read back from the DSP rather than configured.
     */
    public 
    void writeConfigFile (BufferedWriter out, java.lang.String prefix) {
        // An IOException is only printed to stderr. Lines already written stay and the caller is
        // not told.
        try {
            out.write(prefix + "MinGain   <"+minGain+">\n");
            out.write(prefix + "MaxGain   <"+maxGain+">\n");
            out.write(prefix + "MinLimit  <"+minLimit+">\n");
            out.write(prefix + "MaxLimit  <"+maxLimit+">\n");
            out.write(prefix + "Gain      <"+gain+">\n");
            out.write(prefix + "FadeRate  <"+fadeRate+">\n");
            out.write(prefix + "Mute      <"+mute+">\n");
			 
        } 
        catch (IOException e) {
            System.err.println("IO exception thrown: " + e);
        }
    }

    /**
     * Min/max gain, min/max limit, mute and gain are lockable. Fade rate and signal level are not.
     */
    public boolean isLockable (String property) {
        if (GainController.MIN_GAIN_PROPERTY.equals(property) || 
            GainController.MAX_GAIN_PROPERTY.equals(property) ||
            FaderController.MIN_LIMIT_PROPERTY.equals(property) ||
            FaderController.MAX_LIMIT_PROPERTY.equals(property) ||
            FaderController.MUTE_PROPERTY.equals(property) ||
            GAIN_PROPERTY.equals(property))
            {
            return true;
        }
        
        // default case
        return false;
    }     
    
    protected double        fadeRate;
    protected boolean       mute;
    protected double        minLimit; // keeps track of the min allowable gain that fader has been limited to 
    protected double        maxLimit; // keeps track of the max allowable gain that fader has been limited to 
    protected double        signalLevel;
    
}
