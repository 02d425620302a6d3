package com.tellalin.pro.audio.device.dspcontroller;

/**
 * The FaderController interface is a specialization of the GainController
 * interface for controlling fader blocks. Fader blocks are used to
 * change the gain of audio streams in real time.  
 */
public
interface FaderController extends GainController {
    
    /** Fade rate property name */
    public final static String FADE_RATE_PROPERTY = "fadeRate";
    /** Mute property name */
    public final static String MUTE_PROPERTY = "mute";
    /** Signal level property name */
    public final static String SIGNAL_LEVEL_PROPERTY = "signalLevel";
    /** Min Limit property name */
    public final static String MIN_LIMIT_PROPERTY = "minLimit";
    /** Max Limit property name */
    public final static String MAX_LIMIT_PROPERTY = "maxLimit";
    
    /**
     * Set the fade rate (dB/sec) for incremental gain changes.
     */
    void setFadeRate(double value);
    
    /** Set the mute state of the fader.*/
    void setMute(boolean value);
    
    /** Set the signal level. Note: this property can only be read from the
     * underlying DSP.
     */
    void setSignalLevel(double value);
    
    /** set minimum allowable limit that gain has been limited to */
    void setMinLimit( double value);
    
    /** set maximum allowable limit that gain has been limited to */
    void setMaxLimit( double value);

    
    /** Get the fade rate (dB/sec) for incremental gain changes.*/
    double getFadeRate();
    
    /** Get the mute state of the fader.*/
    boolean getMute();
    
    /** Get the signal level */
    double getSignalLevel();
    
    /** get minimum allowable gain that gain has been limited to */
    double getMinLimit();
    
    /** get maximum allowable gain that gain has been limited to */
    double getMaxLimit();

    /* dump data to stdout for debugging */
    void dump(String prefix);
}
