/*
 * Holds the state behind a gain control: integer outer and inner gain limits, the current gain, a
 * tick array and tick spacings, a mute flag and a segmented meter that carries the signal level.
 * Every setter except setMeterModel reports the change through firePropertyChange under a named
 * property. The limit and gain setters clamp their input, so the values keep the order min <=
 * innerMin <= gain <= innerMax <= max as long as they started in that order. The constructor
 * stores the limits and gain without clamping, so that order is up to the caller.
 */
package com.tellalin.pro.priscilla.ctlpanels;

public abstract class AbstractGainUIModel extends AbstractUIModel implements GainUIModel
{

    /**
     * Owned copy of the tick positions; it is copied on the way in and on the way out, so callers
     * never share this array.
     */
    private double[] m_gainTicks;
    private int m_gainMajorTickSpacing;
    private int m_gainMinorTickSpacing;
    private double m_dMinGain,m_dMaxGain,m_dGain;
    /**
     * Outer limits (m_iMinGain, m_iMaxGain) bound the inner limits, and the inner limits bound
     * m_iGain; the setters below keep that nesting.
     */
    private int m_iMinGain,m_iMaxGain,m_iGain,m_iInnerMinGain,m_iInnerMaxGain;
    private boolean m_bMute;
    private SegmentedMeterModel m_meterModel;

    public AbstractGainUIModel(int intMinGain,
                               int intMaxGain,
                               int intGain,
                               double doubleMinGain,
                               double doubleMaxGain,
                               double doubleGain,
                               double[] gainTicks,
                               int gainMajorTickSpacing,
                               int gainMinorTickSpacing,
                               boolean mute,
                               SegmentedMeterModel meterModel,
                               double signalLevel,
                               int intInnerMinGain,
                               int intInnerMaxGain)
    {
        m_iMinGain = intMinGain;
        m_iMaxGain = intMaxGain;
        m_iInnerMinGain = intInnerMinGain;
        m_iInnerMaxGain = intInnerMaxGain;
        m_iGain = intGain;

        // Copies the caller's array, so later edits to it do not reach this model; a null
        // gainTicks throws here.
        m_gainTicks = new double[gainTicks.length];
        System.arraycopy(gainTicks,0,m_gainTicks,0,gainTicks.length);
        m_gainMajorTickSpacing = gainMajorTickSpacing;
        m_gainMinorTickSpacing = gainMinorTickSpacing;
        setMute(mute);
        // The meter must be assigned before setSignalLevel runs, because that method returns
        // without doing anything while m_meterModel is null.
        m_meterModel = meterModel;
        setSignalLevel(signalLevel);
    }

    public void setMeterModel(SegmentedMeterModel meterModel)
    {
        m_meterModel = meterModel;
    }

    public SegmentedMeterModel getMeterModel()
    {
        return m_meterModel;
    }

    public void setGainTicks(double[] gainTicks)
    {
        // The old array object is reported as the old value; the new value is always a fresh
        // array, so the two are never the same object.
        Object oldValue = m_gainTicks;
        m_gainTicks = new double[gainTicks.length];
        System.arraycopy(gainTicks,0,m_gainTicks,0,gainTicks.length);
        firePropertyChange("gainTicks",oldValue,m_gainTicks);
    }

    public double[] getGainTicks()
    {
        double[] gainTicks = new double[m_gainTicks.length];
        System.arraycopy(m_gainTicks,0,gainTicks,0,gainTicks.length);
        return gainTicks;
    }

    public void setGainMajorTickSpacing(int intSpacing)
    {
        int oldValue = m_gainMajorTickSpacing;
        m_gainMajorTickSpacing = intSpacing;
        firePropertyChange("gainMajorTickSpacing",oldValue,m_gainMajorTickSpacing);
    }

    public int getGainMajorTickSpacing()
    {
        return m_gainMajorTickSpacing;
    }

    public void setGainMinorTickSpacing(int intSpacing)
    {
        int oldValue = m_gainMinorTickSpacing;
        m_gainMinorTickSpacing = intSpacing;
        firePropertyChange("gainMinorTickSpacing",oldValue,m_gainMinorTickSpacing);
    }

    public int getGainMinorTickSpacing()
    {
        return m_gainMinorTickSpacing;
    }

    public void setMinGain(int intMinGain)
    {
        // The outer minimum may not rise above the inner minimum: with inner min -40, a request
        // for -20 stores -40, while a request for -80 stores -80.
        int newMinGain = (intMinGain > m_iInnerMinGain) ? m_iInnerMinGain : intMinGain;
        int oldValue = m_iMinGain;
        m_iMinGain = newMinGain;
        firePropertyChange("minGain", oldValue, m_iMinGain);
    }

    public int getMinGain()
     {
         return m_iMinGain;
     }

    public void setInnerMinGain(int innerIntMinGain)
    {
        // The inner minimum is clamped first to no more than the current gain, then to no less
        // than the outer minimum. With min -60 and gain -10, a request for 0 gives -10 and a
        // request for -90 gives -60.
        int newInnerMinGain = (innerIntMinGain > m_iGain) ? m_iGain:innerIntMinGain;
        newInnerMinGain = (newInnerMinGain < m_iMinGain) ? m_iMinGain : newInnerMinGain;
        int oldValue = m_iInnerMinGain;
        m_iInnerMinGain = newInnerMinGain;
        firePropertyChange("innerMinGain",oldValue,m_iInnerMinGain);
    }

    public int getInnerMinGain()
    {
        return m_iInnerMinGain;
    }

    public void setMaxGain(int intMaxGain)
    {
        // The outer maximum may not drop below the inner maximum: with inner max 6, a request for
        // 0 stores 6.
        int newMaxGain = (intMaxGain < m_iInnerMaxGain ) ? m_iInnerMaxGain : intMaxGain;
        int oldValue = m_iMaxGain;
        m_iMaxGain = newMaxGain;
        firePropertyChange("maxGain", oldValue, m_iMaxGain);
    }

    public int getMaxGain()
    {
        return m_iMaxGain;
    }

    public void setInnerMaxGain(int innerIntMaxGain)
    {
        // The inner maximum is held between the current gain and the outer maximum. With gain -10
        // and max 12, a request for -20 gives -10 and 20 gives 12.
        int newInnerMaxGain = (innerIntMaxGain < m_iGain ) ? m_iGain : innerIntMaxGain;
        newInnerMaxGain = (newInnerMaxGain > m_iMaxGain) ? m_iMaxGain : newInnerMaxGain;
        int oldValue = m_iInnerMaxGain;
        m_iInnerMaxGain = newInnerMaxGain;
        firePropertyChange("innerMaxGain",oldValue,m_iInnerMaxGain);
    }

    public int getInnerMaxGain()
    {
        return m_iInnerMaxGain;
    }

    public void setGain(int intGain)
    {
        // The gain is clamped into the inner range, upper bound first. If innerMin were ever above
        // innerMax, the lower bound is applied last and so wins.
        int newGain = (intGain > m_iInnerMaxGain ) ? m_iInnerMaxGain : intGain;
        newGain = (newGain < m_iInnerMinGain ) ? m_iInnerMinGain : newGain;
        int oldValue = m_iGain;
        m_iGain = newGain;
        firePropertyChange("gain", oldValue, m_iGain);
    }

    public int getGain()
    {
        return m_iGain;
    }

    public void setMute(boolean abMute)
    {
        boolean oldValue = m_bMute;
        m_bMute = abMute;        
        firePropertyChange("mute", oldValue, m_bMute);
    }

    public boolean getMute()
    {
        return m_bMute;
    }

    //------------------------------------------------------------------
    // A valid MeterModel has to be set before this value can be read
    // or written properly.
    public void setSignalLevel(double signalLevel)
    {
        if(null == m_meterModel)
        {
            return;
        }
        // The old level is read from the meter before it is overwritten; the fired event carries
        // that value and the requested level, not a re-read of the meter.
        double oldValue = m_meterModel.getValue();
        m_meterModel.setValue(signalLevel);
        firePropertyChange("signalLevel", oldValue, signalLevel);
    }

    public double getSignalLevel()
    {
        return m_meterModel.getValue();
    }

}
