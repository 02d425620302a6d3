package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import com.tellalin.pro.util.IntRange;

/**
 * Encapsulates ELVIS DSP dynamic EQs -- parametric based.
 *
 */
public final class DSPDynamicEQ implements ElvisDSPConstants
{
    /**
     * DEQ gain.
     */
    private byte gain;
    
    /**
     * DEQ offset.
     */
    private byte offset;

    /**
     * Specifies if the DEQ is in automatic mode.
     */
    private boolean automatic;
    
    /**
     * Flag to enable the DEQ.
     */
    private boolean enable;
    
    /**
     * Constructs a DSPDynamicEQ object with default values.
     */
    public DSPDynamicEQ()
    {
        // The default offset of -1 is the top of its -40..-1 range. The value 0, which is the
        // default gain, would be rejected as an offset.
        this(
            (byte) 0,
            (byte) -1,
            true,
            false
            );
    }
    
    /**
     * Constructs an DSPDynamicEQ object with the specified values.
     * @param gain Gain value for dynamic EQ.
     * @param offset Offset value for dynamic EQ.
     * @param automatic Flag indicating if EQ is in automatic mode.
     * @param enable Flag indicating if the DEQ is enabled.
     */
    public DSPDynamicEQ(byte gain, byte offset, boolean automatic, boolean enable)
    {
        // Going through the setters gives gain and offset the same range checks as later updates.
        setGain(gain);
        setOffset(offset);
        setAutomatic(automatic);
        setEnable(enable);
    }

    /**
     * Sets the gain for the dynamic EQs.
     * @param gain The dynamic EQ gain in dB.
     * @exception IllegalArgumentException If gain outside the range of -40 dB to 0 dB.
     */
    public void setGain(byte gain)
    {
        // Gain accepts -40..0 dB, including 0.
        IntRange.throwIfIllegal(gain,
                                -40, 0,
                                1,
                                "gain");
        this.gain = gain;
    }

    /**
     * Returns the gain of the dynamic EQ in dB.
     * @return The gain of the dynamic EQ in dB.
     */
    public byte getGain()
    {
        return this.gain;
    }


    /**
     * Sets the offset for the dynamic EQ.
     * @param offset The dynamic EQ offset in dB.
     * @exception IllegalArgumentException If offset outside the range of -40 dB to -1 dB.
     */
    public void setOffset(byte offset)
    {
        // Offset stops at -1 dB, one below the gain's upper bound, so 0 is not a valid offset.
        IntRange.throwIfIllegal(offset,
                                -40, -1,
                                1,
                                "offset");
        this.offset = offset;
    }
    
    /**
     * Returns the offset of the dynamic EQ in dB.
     * @return The offset of the dynamic EQ in dB.
     */
    public byte getOffset()
    {
        return this.offset;
    }

    /**
     * Sets whether the DEQ is in automatic mode.
     * @param automatic True for automatic mode.
     */
    public void setAutomatic(boolean automatic)
    {
        this.automatic = automatic;
    }
    
    /**
     * Returns whether the DEQ is in automatic mode.
     * @return True if the DEQ is in automatic mode.
     */
    public boolean isAutomatic()
    {
        return this.automatic;
    }
    
    /**
     * Sets the enable state of the specified DEQ.
     * @param enable True if the DEQ has to be enabled.
     */
    public void setEnable(boolean enable)
    {
        this.enable = enable;
    }

    /**
     * Returns if the specified DEQ is enabled.
     * @return True if the DEQ is enabled.
     */
    public boolean isEnable()
    {
        return this.enable;
    }
    
    /**
     * Returns a <code>String</code> representation of these particular DSP Dynamic EQ 
     * properties.
     * @return The String containing the property values
     */
    public String toString()
    {
        String dspDEQString = new StringBuffer()
            .append("gain: ").append(this.getGain()).append("\n")
            .append("offset: ").append(this.getOffset()).append("\n")
            .append("automatic: ").append(this.isAutomatic()).append("\n")
            .append("enable: ").append(this.isEnable()).toString();
        
        return new StringBuffer().append(this.getClass().getName())
                                 .append("\n")
                                 .append(dspDEQString)
                                 .toString();
    }

}
