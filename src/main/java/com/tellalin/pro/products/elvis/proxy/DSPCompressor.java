package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import com.tellalin.pro.util.DoubleRange;
import com.tellalin.pro.util.IntRange;

/**
 * Encapsulates ELVIS DSP Compressor
 *
 */
public final class DSPCompressor implements ElvisDSPConstants
{
    /**
     * Dynamics Processor enable.
     */
    private boolean enable;

    /**
     * Threshold at which the compressor starts in dB.
     */
    private byte threshold;
    
    /**
     * Signal attack time in ms.
     */
    private double attack;

    /**
     * Signal release time in ms.
     */
    private double release;
        
    /*
     * Compressor ratio.
     */
    private double ratio;
    
    /**
     * The enable state of a compressor.
     * <P>By default, this property has a value of 1 = enabled.
     */
    public final static int ELVIS_DSP_COMP_ENABLE_DEFAULT = 1;
    /**
     * Minimum value for compressor enable
     */
    public final static int ELVIS_DSP_COMP_ENABLE_LIMIT_MIN = 0;
    /**
     * Maximum value for compressor enable
     */
    public final static int ELVIS_DSP_COMP_ENABLE_LIMIT_MAX = 1;
    /**
     * the step size in which values can be set and retrieved from the Elvis DSP.
     */
    public final static int ELVIS_DSP_COMP_ENABLE_STEP = 1;

    
    /**
     * Compressor ratio.
     * <P>By default, this property has a value of 1.0 = 1:1
     */
    public final static double ELVIS_DSP_COMP_RATIO_DEFAULT = 1.0;
    /**
     * Minimum value for compressor ratio.
     * <P>This value is 1.0 = 1:1 compression.
     */
    public final static double ELVIS_DSP_COMP_RATIO_LIMIT_MIN = 1.0;
    /**
     * Maximum value for compressor ratio.
     * <P>This value is 16.75 = 16.75:1 compression.
     */
    public final static double ELVIS_DSP_COMP_RATIO_LIMIT_MAX = 16.75;
    /**
     * the step size in which values can be set and retrieved from the Elvis DSP.
     */
    public final static double ELVIS_DSP_COMP_RATIO_STEP = 0.25;
    
    /**
     * Constructs a DSPCompressor object with default values.
     */
    public DSPCompressor()
    {
        // The default threshold of -6 is the lowest accepted value. The default ratio of 1.0 is
        // both the minimum and 1:1, meaning no compression.
        this(true,
             (byte) -6,
             162.0,
             2840.0,
             ELVIS_DSP_COMP_RATIO_DEFAULT);
    }
    
    /**
     * Constructs a DSPCompressor object with the specified values.
     * @param enable Compressor enable.
     * @param threshold Threshold at which signal gets compressed.
     * @param attack Signal attack time in ms.
     * @param release Signal release time in ms.
     * @param ratio Compression ratio.
     */
    public DSPCompressor(boolean enable, byte threshold, double attack,
                         double release, double ratio)
    {
        // Every value passes through its setter, so the constructor enforces the same ranges as
        // later updates. The first out-of-range value throws, and no object is created.
        setEnable(enable);
        setThreshold(threshold);
        setAttack(attack);
        setRelease(release);
        setRatio(ratio);
    }

    /**
     * Enables the compressor.
     * @param enable True enables the compressor. False disables it.
     */
    public void setEnable(boolean enable)
    {
        this.enable = enable;
    }

    /**
     * Returns if the compressor is enabled.
     * @return If the compressor is enabled.
     * @see #setEnable
     */
    public boolean isEnable()
    {
        return this.enable;
    }
    
    /**
     * Sets the compressor threshold at which compression gets applied in dB
     * @param threshold The compressor threshold at which compression gets applied in dB
     * @exception IllegalArgumentException If threshold outside the range of -6 to 0
     */
    public void setThreshold(byte threshold)
    {
        // The byte is widened to int for the check against -6..0 with step 1.
        IntRange.throwIfIllegal(threshold, -6, 0,
                                1,
                                "threshold");
        this.threshold = threshold;
    }

    /**
     * Returns the compressor threshold at which compression gets applied in dB.
     * @return The compressor threshold at which compression gets applied in dB.
     * @see #setThreshold
     */
    public byte getThreshold()
    {
        return this.threshold;
    }

    /**
     * Sets the attack time in milliseconds.
     * @param attack The signal attack time in ms.
     * @exception IllegalArgumentException If attack outside the range of 4ms to 500ms
     */
    public void setAttack(double attack)
    {
        // Same attack bounds as the auto gain control and paging, 4 to 500 ms.
        DoubleRange.throwIfOutOfRange(attack, 4.0, 500.0,
                                     "attack");
        this.attack = attack;
    }

    /**
     * Returns the signal attack time in milliseconds.
     * @return The signal attack time in milliseconds.
     * @see #setAttack
     */
    public double getAttack()
    {
        return this.attack;
    }
    
    /**
     * Sets the signal release time in milliseconds.
     * @param release The signal release time in milliseconds
     * @exception IllegalArgumentException If release outside the range of 102.4ms to 6502.4ms
     */
    public void setRelease(double release)
    {
        DoubleRange.throwIfOutOfRange(release, 102.4, 6502.4,
                                     "release");
        this.release = release;
    }
  
    /**
     * Returns the signal release time in milliseconds.
     * @return The signal release time in milliseconds.
     * @see #setRelease
     */
    public double getRelease()
    {
        return this.release;
    }  
    
    /**
     * Sets the compressor ratio.
     * @param ratio The compression ratio.
     * @exception IllegalArgumentException If ratio outside the range of 1 to 16.75
     */
    public void setRatio(double ratio)
    {
        // No step is passed to this check, so ELVIS_DSP_COMP_RATIO_STEP (0.25) is not applied
        // here. A ratio within the bounds is stored exactly as given.
        DoubleRange.throwIfOutOfRange(ratio, ELVIS_DSP_COMP_RATIO_LIMIT_MIN,
                                     ELVIS_DSP_COMP_RATIO_LIMIT_MAX,
                                     "ratio");
        this.ratio = ratio;
    }
  
    /**
     * Returns the compressor ratio when the signal level exceeds the threshold.
     * @return Compressor ratio.
     * @see #setRatio
     */
    public double getRatio()
    {
        return this.ratio;
    }  


    /**
     * Returns a <code>String</code> representation of these particular DSP Compressor 
     * properties.
     * @return The String containing the property values.
     */
    public String toString()
    {
        // Unlike the other DSP classes, this output has no class name line.
        return new StringBuffer().append(
            "enable: ").append(enable).append("\n")
            .append("threshold: ").append(threshold).append("\n")
            .append("attack: ").append(attack).append("\n")
            .append("release: ").append(release).append("\n")
            .append("ratio: ").append(ratio).toString();
    }

}
