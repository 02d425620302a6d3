/*
 * Gain model whose inner limits start equal to the outer limits and follow them whenever an outer
 * limit is set. The overridden setters pick the order of the two base calls so that each base
 * clamp lets the value through.
 */
package com.tellalin.pro.priscilla.ctlpanels;

public abstract class AbstractInputGainUIModel extends AbstractGainUIModel
{
    public AbstractInputGainUIModel(int intMinGain,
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
                                    double signalLevel)
    {
        // The outer min and max are passed again as the inner min and max, so at first the inner
        // range equals the outer one.
        super(intMinGain,intMaxGain,intGain,doubleMinGain,doubleMaxGain,doubleGain,
                gainTicks,gainMajorTickSpacing,gainMinorTickSpacing,mute,meterModel,
                signalLevel,intMinGain,intMaxGain);
    }
    /**
     * Lowering the minimum must move the outer limit first, since the base setMinGain caps it at
     * the inner minimum. Raising it must move the inner limit first, since setInnerMinGain floors
     * it at the outer minimum. Example: min = inner = -60, gain -10, request -40; the inner min
     * becomes -40, then the outer min becomes -40. In the opposite order the outer min would be
     * clamped back to -60.
     */
    public void setMinGain(int intMinGain)
    {
        if(intMinGain < getInnerMinGain())
        {
            super.setMinGain(intMinGain);
            setInnerMinGain(intMinGain);
        }
        else
        {
            setInnerMinGain(intMinGain);
            super.setMinGain(intMinGain);
        }
    }
    /**
     * This mirrors setMinGain. Raising the maximum moves the outer limit first, and lowering it
     * moves the inner limit first, which is clamped to no less than the current gain.
     */
    public void setMaxGain(int intMaxGain)
    {
        if(intMaxGain > getInnerMaxGain())
        {
            super.setMaxGain(intMaxGain);
            setInnerMaxGain(intMaxGain);
        }
        else
        {
            setInnerMaxGain(intMaxGain);
            super.setMaxGain(intMaxGain);
        }
    }
}
