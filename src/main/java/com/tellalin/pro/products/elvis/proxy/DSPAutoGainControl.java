package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import com.tellalin.pro.util.DoubleRange;

/**
 * Encapsulates ELVIS DSP automatic gain level control.
 *
 */
public final class DSPAutoGainControl implements ElvisDSPConstants
{
    /**
     * Automatic gain control enable.
     */
    private boolean enable;
    
    /**
     * Desired auto gain control output level in dB.
     */
    private byte setPoint;

    /**
     * Signal attack time in ms.
     */
    private double attack;
 
    /**
     * Signal release time in ms.
     */
    private double release;

    
    /**
     * Constructs a DSPAutoGainControl object with default values.
     */
    public DSPAutoGainControl()
    {
        // Defaults go through the setters, so they must stay inside the checked ranges. 499 ms
        // lies within 4..500 for attack, and 4999 ms lies within 102.4..6502.4 for release.
        this(false,
             (byte) -13,
             499.0,
             4999.0);
    }
    
    /**
     * Constructs a DSPAutoGainControl object with the specified values.
     * @param enable Automatic gain control enable.
     * @param setPoint Desired automatic gain control output level in dB.
     * @param attack Signal attack time in ms.
     * @param release Signal release time in ms.
     */
    public DSPAutoGainControl(boolean enable, byte setPoint,
                              double attack, double release)
    {
        // The setters do not depend on each other, so their order does not matter. The first
        // failing check throws, and no object is created.
        setEnable(enable);
        setSetPoint(setPoint);
        setAttack(attack);
        setRelease(release);
    }

    /**
     * Enables the automatic gain level control.
     * @param enable True enables the automatic gain control. False disables it.
     */
    public void setEnable(boolean enable)
    {
        this.enable = enable;
    }

    /**
     * Returns if the automatic gain control is enabled.
     * @return If the automatic gain control is enabled.
     * @see #setEnable
     */
    public boolean isEnable()
    {
        return this.enable;
    } 
    
    /**
     * This setPoint specifies what output level the automatic gain
     * level control tries to set the channel output level.
     * @param setPoint The desired automatic gain control output level in dB.
     */
    public void setSetPoint(byte setPoint)
    {
        // setPoint is stored without a range check, so any byte value from -128 to 127 is
        // accepted.
        this.setPoint = setPoint;
    }

    /**
     * Returns the desired automatic gain control output level in dB.
     * @return The desired automatic gain control output level in dB.
     * @see #setSetPoint
     */
    public byte getSetPoint()
    {
        return this.setPoint;
    }

    /**
     * Sets the attack time in milliseconds.
     * @param attack The signal attack time in ms.
     * @exception IllegalArgumentException If attack outside the range of 4ms to 500ms
     */
    public void setAttack(double attack)
    {
        // Only the bounds 4.0 and 500.0 are passed, with no step, so a fractional time such as
        // 12.5 ms is stored as given.
        DoubleRange.throwIfOutOfRange(attack, 4.0,
                                     500.0,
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
        // Release uses the bounds 102.4 and 6502.4 ms, the same as the compressor and paging
        // release.
        DoubleRange.throwIfOutOfRange(release, 102.4,
                                     6502.4,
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
     * Returns a <code>String</code> representation of these automatic gain control properties.
     * @return The String containing the property values
     */
    public String toString()
    {
        String autoGainControlString = new StringBuffer()
                    .append("enable: ").append(this.isEnable()).append("\n")
                    .append("setPoint: ").append(this.getSetPoint()).append("\n")
                    .append("attack: ").append(this.getAttack()).append("\n")
                    .append("release: ").append(this.getRelease()).toString();
        
        return new StringBuffer().append(this.getClass().getName())
                                 .append("\n")
                                 .append(autoGainControlString)
                                 .toString();
    }

}
