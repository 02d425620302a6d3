package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import com.tellalin.pro.util.IntRange;

/**
 * Encapsulates ELVIS DSP gain properties.
 *
 */
public final class DSPGain implements ElvisDSPConstants
{
    /**
     * The minimum DSP gain.
     */
    private byte minGain;
    
    /**
     * The maximum DSP gain.
     */
    private byte maxGain;
    
    /**
     * The gain value.
     */
    private byte gain;
    
    /**
     * The fade rate value.
     */
    private int fadeRate;

    /**
     * The mute state.
     */
    private boolean mute;
 
    /**
     * Constructs an DSPGain object with default values.
     */
    public DSPGain()
    {
        // Defaults are min -60, max 0, gain 0, fade rate 20 and unmuted, all inside the ranges the
        // setters check.
        this((byte) -60,
             (byte) 0, (byte) 0, 
             20, false);
    }
    
    /**
     * Constructs an DSPGain object with the specified values.
     * @param minGain The minimum gain value.
     * @param maxGain The maximum gain value.
     * @param gain The gain value.
     * @param fadeRate The fade rate value.
     * @param mute Boolean to indicate if mute is in place.
     */
    public DSPGain(byte minGain, byte maxGain, byte gain, int fadeRate, boolean mute)
    {
        // Each of the three gains is checked against -60..0 on its own, not against the others.
        // The call order therefore does not matter, and nothing holds gain between minGain and
        // maxGain.
        setMinGain(minGain);
        setMaxGain(maxGain);
        setGain(gain);
        setFadeRate(fadeRate);
        setMute(mute);
    }
    
    /**
     * Sets the minimum gain value.
     * @param minGain The gain value in dB.
     */
    public void setMinGain(byte minGain)
    {
        IntRange.throwIfIllegal(minGain,
                -60, 0,
                1,
                "minimum gain");
        this.minGain = minGain;
    }
    
    /**
     * Sets the maximum gain value.
     * @param maxGain The gain value in dB.
     */
    public void setMaxGain(byte maxGain)
    {
        IntRange.throwIfIllegal(maxGain,
                -60, 0,
                1,
                "maximum gain");
        this.maxGain = maxGain;
    }
    
    /**
     * Sets the gain value.
     * @param gain The gain value in dB.
     */
    public void setGain(byte gain)
    {
        IntRange.throwIfIllegal(gain, 
                -60, 0,
                1,
                "gain");
        this.gain = gain;
    }  
    
    /**
     * Sets the fade rate value.
     * @param fadeRate The fade rate value.
     */
    public void setFadeRate(int fadeRate)
    {
        // Fade rate is an int bounded to 10..100 with step 1.
        IntRange.throwIfIllegal(fadeRate,
                                10, 100,
                                1,
                                "fade rate");
        this.fadeRate = fadeRate;
    }
    
    /**
     * Sets the mute state.
     * @param mute The current mute state.
     */
    public void setMute(boolean mute)
    {
        // Mute is stored separately from gain, so gain keeps its value while muted.
        this.mute = mute;
    }
    
    /**
     * Gets the minimum gain value.
     * @return Min. gain value.
     */
    public byte getMinGain()
    {
        return this.minGain;
    }
    
    /**
     * Gets the maximum gain value.
     * @return Max. gain value.
     */
    public byte getMaxGain()
    {
        return this.maxGain;
    }
    
    /**
     * Gets the current gain value.
     * @return Current gain value.
     */
    public byte getGain()
    {
        return this.gain;
    }

    /**
     * Gets the fade rate value.
     * @return Current fade rate value.
     */
    public int getFadeRate()
    {
        return this.fadeRate;
    }
  
    /**
     * Gets the mute state.
     * @return Current mute state.
     */
    public boolean isMute()
    {
        return this.mute;
    }
    
    /**
     * Returns a <code>String</code> representation of these particular DSP Gain properties.
     * @return The String containing the property values
     */
    public String toString()
    {
        String dspGainString = new StringBuffer()
            .append("gain=").append(this.getGain()).append("\n")
            .append("minGain= ").append(this.getMinGain()).append("\n")
            .append("maxGain= ").append(this.getMaxGain()).append("\n")
            .append("fade rate = ").append(this.getFadeRate()).append("\n")
            .append("mute = ").append(this.isMute()).toString();
        
        return new StringBuffer().append(this.getClass().getName())
                                 .append("\n")
                                 .append(dspGainString)
                                 .toString();
    }
}
