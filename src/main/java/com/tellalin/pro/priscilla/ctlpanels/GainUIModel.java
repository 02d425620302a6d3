/*
 * Declares the model behind a gain control: an integer gain bounded by outer and inner minimum and
 * maximum values, slider tick settings, a mute flag, a signal level and a segmented meter model.
 * Each property has a string name constant alongside its setter and getter.
 */
package com.tellalin.pro.priscilla.ctlpanels;

/**
 * Interface for the GainUI model
 */
public interface GainUIModel extends UIModel {

    /**
     * Property names for the outer and inner gain limits, kept separate from the current gain
     * value.
     */
    String MIN_GAIN_PROPERTY = "minGain";
    String INNER_MIN_GAIN_PROPERTY = "innerMinGain";
    String MAX_GAIN_PROPERTY = "maxGain";
    String INNER_MAX_GAIN_PROPERTY = "innerMaxGain";
    String GAIN_PROPERTY = "gain";
    String DOUBLE_MIN_GAIN_PROPERTY = "doubleMinGain";
    String DOUBLE_MAX_GAIN_PROPERTY = "doubleMaxGain";
    String DOUBLE_GAIN_PROPERTY = "doubleGain";
    String GAIN_TICKS_PROPERTY = "gainTicks";
    String GAIN_MAJOR_TICK_SPACING_PROPERTY = "gainMajorTickSpacing";
    String GAIN_MINOR_TICK_SPACING_PROPERTY = "gainMinorTickSpacing";
    String MUTE_PROPERTY = "mute";
    String SIGNAL_LEVEL_PROPERTY = "signalLevel";

    SegmentedMeterModel getMeterModel();

    /**
     * Tick positions are a double array, while both tick spacings are integers.
     */
    void setGainTicks(double[] ticks);

    double[] getGainTicks();

    void setGainMajorTickSpacing(int spacing);

    int getGainMajorTickSpacing();

    void setGainMinorTickSpacing(int spacing);

    int getGainMinorTickSpacing();

    void setMinGain(int gain);

    int getMinGain();

    void setInnerMinGain(int gain);

    int getInnerMinGain();

    void setMaxGain(int gain);

    int getMaxGain();

    void setInnerMaxGain(int gain);

    int getInnerMaxGain();

    void setGain(int gain);

    int getGain();

    void setMute(boolean mute);

    boolean getMute();

    void setSignalLevel(double level);

    double getSignalLevel();
}
