/*
 * Gain model that takes separate inner limits from its caller and keeps the base setters
 * unchanged. Its outer and inner limits therefore move independently, held only by the clamps in
 * the base class.
 */
package com.tellalin.pro.priscilla.ctlpanels;

public abstract class AbstractOutputGainUIModel extends AbstractGainUIModel
{

    public AbstractOutputGainUIModel(int intMinGain,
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
        // Every argument goes straight to the base constructor, including the distinct inner min
        // and max.
        super(intMinGain,intMaxGain,intGain,doubleMinGain,doubleMaxGain,doubleGain,
                gainTicks,gainMajorTickSpacing,gainMinorTickSpacing,mute,meterModel,
                signalLevel,intInnerMinGain,intInnerMaxGain);
    }
}
