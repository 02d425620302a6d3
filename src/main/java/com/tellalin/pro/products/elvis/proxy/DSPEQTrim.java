package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import com.tellalin.pro.util.IntRange;

/**
 * Encapsulates ELVIS DSP L/M/H EQ trim.
 *
 */
public class DSPEQTrim implements ElvisDSPConstants
{
    /**
     * Low-frequency gain in dB.
     */
    private byte lfGain;
  
    /**
     * Mid-frequency gain in dB, held within -12..12 by setMFGain.
     */
    private byte mfGain;
    
    /**
     * High-frequency gain in dB, held within -12..12 by setHFGain.
     */
    private byte hfGain;
    
    /**
     * Constructs a DSPEQTrim object with default values.
     */
    public DSPEQTrim()
    {
        // All three bands default to 0 dB, meaning no trim is applied.
        this((byte) 0, (byte) 0,
             (byte) 0);
    }

    /**
     * Constructs a DSPEQTrim object with the specified values.
     * @param lf Specifies low frequency trim from -12dB to 12dB.
     * @param mf Specifies mid frequency trim from -12dB to 12dB.
     * @param hf Specifies high frequency trim from -12dB to 12dB.
     */
    public DSPEQTrim(byte lf, byte mf, byte hf)
    {
        // Each band is checked on its own. The first out-of-range value throws, and no object is
        // created.
        setLFGain(lf);
        setMFGain(mf);
        setHFGain(hf);
    }

    /**
     * Sets the gain of the low frequency component [-12dB to 12 dB].
     * @param gain The gain of the low frequency component.
     * @exception IllegalArgumentException If gain outside the range of -12 dB to 12 dB.
     */
    public void setLFGain(byte gain)
    {
        // The byte is widened to int for the check against -12 and 12 with step 1.
        IntRange.throwIfIllegal(gain,
                                -12, 12,
                                1,
                                "low-frequency gain");
        this.lfGain = gain;
    }

    /**
     * Returns the gain of the low frequency component in dB.
     * @return The gain of the low frequency component in dB
     */
    public byte getLFGain()
    {
        return this.lfGain;
    }

    /**
     * Sets the mid-frequency gain of the specified DEQ.
     * @param gain The gain of the mid-frequency component.
     * @exception IllegalArgumentException If gain outside the range of -12 dB to 12 dB.
     */
    public void setMFGain(byte gain)
    {
        IntRange.throwIfIllegal(gain,
                -12, 12,
                1,
                "mid-frequency gain");
        this.mfGain = gain;
    }
    
    /**
     * Returns the mid-frequency gain of the dynamic EQ in dB.
     * @return The mid-frequency gain of the dynamic EQ in dB.
     */
    public byte getMFGain()
    {
        return this.mfGain;
    }
    
    

    /**
     * Sets the high-frequency gain of the specified DEQ.
     * @param gain The high-frequency gain component.
     * @exception IllegalArgumentException if gain outside the range of -12 dB to 12 dB.
     */
    public void setHFGain(byte gain)
    {
        IntRange.throwIfIllegal(gain,
                -12, 12,
                1,
                "high-frequency gain");
        this.hfGain = gain;
    }
    
    /**
     * Returns the high-frequency gain of the dynamic EQ in dB.
     * @return The high-frequency gain of the dynamic EQ in dB.
     */
    public byte getHFGain()
    {
        return this.hfGain;
    }

    /**
     * Returns a <code>String</code> representation of these particular DSP EQ trim 
     * properties.
     * @return The String containing the property values
     */
    public String toString()
    {
        String dspEQTrimString = new StringBuffer()
            .append("lfGain: ").append(this.getLFGain()).append("\n")
            .append("mfGain: ").append(this.getMFGain()).append("\n")
            .append("hfGain: ").append(this.getHFGain()).toString();
        
        return(new StringBuffer().append(this.getClass().getName())
               .append("\n")
               .append(dspEQTrimString)
               .toString());
    }
}
