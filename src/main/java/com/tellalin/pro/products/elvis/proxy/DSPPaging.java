package com.tellalin.pro.products.elvis.proxy;

import com.tellalin.pro.products.elvis.proxy.constants.ElvisDSPConstants;
import com.tellalin.pro.util.DoubleRange;
import com.tellalin.pro.util.IntRange;

/**
 * Encapsulates ELVIS DSP Paging properties. These DSP paging properties 
 * specify the behavior of the paging functionality of the DSP.
 *
 */
public final class DSPPaging implements ElvisDSPConstants, Cloneable
{
    /**
     * Specifies if the paging functionality is enabled via push-to-talk.
     */
    private boolean pushToTalkEnable;
    
    /**
     * Specifies if the output is in paging mode via push-to-talk
     */
    private boolean pushToTalkTrigger;
    
    /**
     * The input channel used for paging.
     */
    private int inputChannel;
    
    /**
     * The level of the paging message in dB
     */
    private byte level; 
    
    /**
     * Ducking depth in which signals get ducked in dB.
     */
    private byte duckDepth; 
    
    /**
     * Attack time in ms at which ducking gets applied. 
     */
    private double attack; 
    
    /**
     * Release time in ms.
     */
    private double release; 
    
    /**
     * Hold time for after ducking has occurred -> time which the signal holds before
     * it gets released.
     */
    private double hold; 
    
    /**
     * Array with the paging output channel enable flags.
     */
    private boolean[] outputChannelEnables = new boolean[4];

    /**
     * Constructs an DSPPaging object with default values.
     */
    public DSPPaging() 
    {
        // The default arguments pass every setter check. Channel 3 is the top of 0..3 and duck
        // depth -30 lies in -40..0. Attack 4 ms is its minimum, and release 2048 ms and hold 1024
        // ms lie in 102.4..6502.4. The new boolean[4] starts with every channel false.
        this(true,
             false,
             3,
             (byte) 0,
             (byte) -30,
             4.0,
             2048.0,
             1024.0,
             new boolean[4]);
        
        // enableState 0 leaves all output channels disabled
        int enableState = 0;
        // Decodes enableState one bit per channel, bit i to channel i; for example, 5 (binary
        // 0101) would enable channels 0 and 2. With 0 it sets the same all-false state again.
        for (int i = 0; i < 4; ++i)
        {
          // The % 2 reads the lowest remaining bit, and the /= 2 below shifts the next bit down.
          boolean enable = (enableState % 2) != 0;
          this.outputChannelEnables[i] = enable;
          enableState /= 2;
        }
 
    }
    
    /**
     * Constructs an DSPPaging object with the specified values.
     * @param pushToTalkEnable Specifies if the paging via push-to-talk is enabled.
     * @param pushToTalkTrigger Specifies if the push-to-talk action has been triggered.
     * @param inputChannel Specifies the input channel used for paging. 
     * @param level Specifies the level of the paging message in dB.
     * @param duckDepth Specifies the depth in dB at which ducking gets applied.
     * @param attack Specifies the attack time in ms at which ducking gets applied.
     * @param release Specifies the release time in ms.
     * @param hold Specifies the hold time in ms after ducking has occurred.
     * @param outputChannelEnables Specifies the enable flags for the paging 
     *        output channels.
     *        If output channel 0 is intended to be in paging mode specify:
     *        <code>outputChannelEnables[0] = true</code>
     */
    public DSPPaging(boolean pushToTalkEnable, boolean pushToTalkTrigger,
                     int inputChannel, byte level, byte duckDepth,
                     double attack, double release, double hold,
                     Object outputChannelEnables)
    {
        // Each value is range-checked by its setter. The enable flags are copied last, into the
        // array the field initializer already created.
        this.setPushToTalkEnable(pushToTalkEnable);
        this.setPushToTalkTrigger(pushToTalkTrigger);
        this.setInputChannel(inputChannel);
        this.setLevel(level);
        this.setDuckDepth(duckDepth);
        this.setAttack(attack);
        this.setRelease(release);
        this.setHold(hold);
        this.setOutputChannelEnables(outputChannelEnables);
    }


    /**
     * Creates a cloned copy of this instance of DSPPaging
     * @return A clone of this instance.
     */
    public Object clone() throws CloneNotSupportedException
    {
        // super.clone copies fields shallowly, so the outputChannelEnables array is copied
        // separately and the clone keeps its own flags apart from this instance.
        DSPPaging copy = (DSPPaging) super.clone();
        copy.outputChannelEnables = this.getOutputChannelEnables();
        return copy;
    }

    /**
     * Sets if the paging functionality is enabled via push-to-talk.
     * @param pushToTalkEnable True if paging via push-to-talk is enabled.
     */
    public void setPushToTalkEnable(boolean pushToTalkEnable)
    {
        this.pushToTalkEnable = pushToTalkEnable;
    }

    /**
     * Checks if the paging functionality is enabled via push-to-talk.
     * @return True if paging the via push-to-talk is enabled.
     */
    public boolean isPushToTalkEnable()
    {
        return this.pushToTalkEnable;
    }
    
    /**
     * Sets if the output is in paging mode via push-to-talk
     * @param pushToTalkTrigger True if a push-to-talk action has been triggered.
     */
    public void setPushToTalkTrigger(boolean pushToTalkTrigger)
    {
        this.pushToTalkTrigger = pushToTalkTrigger;
    }

    /**
     * Checks if the output is in paging mode via push-to-talk.
     * @return True if a push-to-talk action has been triggered.
     */
    public boolean isPushToTalkTrigger()
    {
        return this.pushToTalkTrigger;
    }
    
    /**
     * Sets the input channel used for paging.
     * @param inputChannel The integer value of the microphone channel [0,1,2,3].
     */
    public void setInputChannel(int inputChannel)
    {
        // Channels 0 to 3 only, step 1.
        IntRange.throwIfIllegal(inputChannel,
                                0, 3,
                                1,
                                "input channel");
        this.inputChannel = inputChannel;
    }

    /**
     * Returns the input channel used for paging.
     * @return The input channel used for paging.
     */
    public int getInputChannel()
    {
        return this.inputChannel;
    }
    
    /**
     * Sets the level of the currently streaming message in dB.
     * @param level The level of the streaming message in dB.
     */
    public void setLevel(byte level)
    {
        IntRange.throwIfIllegal(level,
                                -40,
                                0,
                                1,
                                "level");
        this.level = level;
    }

    /**
     * Returns the level of the currently streaming message in dB.
     * @return The level of the streaming message in dB.
     */
    public byte getLevel()
    {
        return this.level;
    }

    /**
     * Sets the ducking depth at which all other active signals are ducked
     * if a paging message is active.
     * @param duckDepth The ducking depth in dB.
     */
    public void setDuckDepth(byte duckDepth)
    {
        // Duck depth has the same range as level, -40..0 dB.
        IntRange.throwIfIllegal(duckDepth,
                                -40,
                                0,
                                1,
                                "ducking depth");
        this.duckDepth = duckDepth;
    }

    /**
     * Returns the ducking depth at which all other active signals are ducked
     * if a paging message is active.
     * @return The ducking depth in dB.
     */
    public byte getDuckDepth()
    {
        return this.duckDepth;
    }

    /**
     * Sets the time to wait in ms until the ducking level is reached. 
     * @param attack The attack time in ms.
     */
    public void setAttack(double attack)
    {
        DoubleRange.throwIfOutOfRange(attack, 4.0,
                                     500.0,
                                     "attack");
        this.attack = attack;
    }

    /**
     * Returns the time to wait in ms until the ducking level is reached. 
     * @return The attack time in ms.
     */
    public double getAttack()
    {
        return this.attack;
    }
    /**
     * Sets the release time in ms.
     * @param release The release time in ms.    
     */
    public void setRelease(double release)
    {
        DoubleRange.throwIfOutOfRange(release, 102.4,
                                     6502.4,
                                     "release");
        this.release = release;
    }

    /**
     * Returns the release time in ms.
     * @return The release time in ms.
     */
    public double getRelease()
    {
        return this.release;
    }

    /**
     * Sets the ducking hold time in ms. 
     * @param hold The hold time in ms.
     */
    public void setHold(double hold)
    {
        // Hold uses the same bounds as release, 102.4 to 6502.4 ms.
        DoubleRange.throwIfOutOfRange(hold, 102.4,
                                     6502.4,
                                     "hold");
        this.hold = hold;
    }

    /**
     * Returns the ducking hold time in ms. 
     * @return The hold time in ms.
     */
    public double getHold()
    {
        return this.hold;
    }

    /**
     * Sets the array with the paging output channel enable flags. 
     * @param src State array of the paging output channels.
     * @throws IllegalArgumentException if src is null
     */
    public void setOutputChannelEnables(Object src)
    {
        if (src == null)
        {
            throw new IllegalArgumentException("null enable state array");
        }

        // An argument that is not a boolean[] throws ClassCastException here, not
        // IllegalArgumentException.
        boolean[] val = (boolean[]) src;
        // Exactly four entries are copied, and any extra entries are ignored. A shorter array
        // throws ArrayIndexOutOfBoundsException after the earlier channels have already been
        // overwritten.
        for (int i = 0; i < 4; ++i)
        {
            // Values are copied rather than keeping src, so later writes to the caller's array do
            // not reach this object.
            this.outputChannelEnables[i] = val[i];
        }
        
    }

    /**
     * Returns the array with the paging output channel enable flags. 
     * @return The state array of the paging output channels.
     */
    public boolean[] getOutputChannelEnables()
    {
        // A copy is returned, so callers cannot change the stored flags through the result.
        boolean[] copy = new boolean[4];
        
        for (int i = 0; i < 4; ++i)
        {
            copy[i] = this.outputChannelEnables[i];
        }
        return copy;
    }

    /**
     * Returns a <code>String</code> representation for these Paging Properties.
     * @return A String containing the property values
     */
    public String toString()
    {
        StringBuffer dspPagingString = new StringBuffer();
        
        dspPagingString.append(new StringBuffer()
                .append("pushToTalkEnable: ").append(this.isPushToTalkEnable()).append("\n")
                .append("pushToTalkTrigger: ").append(this.isPushToTalkTrigger()).append("\n")
                .append("inputChannel: ").append(this.getInputChannel()).append("\n")
                .append("level: ").append(this.getLevel()).append("\n")
                .append("duckDepth: ").append(this.getDuckDepth()).append("\n")
                .append("attack: ").append(this.getAttack()).append("\n")
                .append("release: ").append(this.getRelease()).append("\n")
                .append("hold: ").append(this.getHold()).append("\n")
                .toString());
        
        // The getter's copy always has four entries.
        boolean[] enables = this.getOutputChannelEnables();
        for (int i = 0; i < enables.length; i++)
        {
            dspPagingString.append(new StringBuffer()
                    .append("outputChannelEnables[").append(i).append("]: ").
                    append(enables[i]).append("\n").toString());
        }
 
        return new StringBuffer().append(this.getClass().getName())
                                 .append("\n")
                                 .append(dspPagingString).toString();
 
    }
}
