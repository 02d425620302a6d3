/*
 * Holds the state behind an input-gain control panel: the gain range, slider ticks, source type,
 * phantom power, AGC, paging type and two segmented level meters, one for signal and one for peak.
 * Every constructor funnels into the thirteen-argument one, which hands range and meter data to
 * AbstractInputGainUIModel. It then builds the peak meter and calls the property setters. Changing
 * the source type swaps the line or mic gain range and tick layout and keeps the current gain
 * inside the new range. Each setter except setPeakMeterModel reports its change through
 * firePropertyChange.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.util.EnumeratedType;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class DefaultInputGainUIModel extends AbstractInputGainUIModel implements InputGainUIModel {

    ////////////////////////////////////////////////////
    //constants
    ///////////////////////////////////////////////////

    protected static final PageSetupUIModel.PagingType PAGING_TYPE = PageSetupUIModel.PagingType.FIXED_ZONE;

    /**
     * With a factor of 1 the int limits equal the double ones, e.g. -40.0 * 1 gives -40.
     */
    protected static final int INPUT_GAIN_DOUBLE_TO_INT_SCALE_FACTOR = 1;

    /**
     * Line-source slider ticks run from -40 to 20 in steps of 10, matching
     * LINE_INPUT_GAIN_MAJOR_TICK_SPACING.
     */
    static final double[] LINE_INPUT_GAIN_TICKS = {
            (double)(0 - 40),
            (double)(0 - 30),
            (double)(0 - 20),
            (double)(0 - 10),
            (double)(0),
            (double)(10),
            (double)(20)
    };

    /**
     * Mic-source slider ticks run from -20 to 60 in steps of 10.
     */
    static final double[] MIC_INPUT_GAIN_TICKS = {
            (double)(0 - 20),
            (double)(0 - 10),
            (double)(0),
            (double)(10),
            (double)(20),
            (double)(30),
            (double)(40),
            (double)(50),
            (double)(60)
    };

    static final double DOUBLE_MIN_LINE_INPUT_GAIN = (double) (-40);
    static final double DOUBLE_MAX_LINE_INPUT_GAIN = (double) (30);
    static final double DOUBLE_LINE_INPUT_GAIN = (double) (0);
    static final double DOUBLE_MIN_MIC_INPUT_GAIN = (double) (-20);
    static final double DOUBLE_MAX_MIC_INPUT_GAIN = (double) (+60);
    static final double DOUBLE_MIC_INPUT_GAIN = (double) (40);


    /**
     * Each int limit is its double counterpart times the scale factor, truncated by the cast; line
     * gives -40, 30 and 0, mic gives -20, 60 and 40.
     */
    static final int INT_MIN_LINE_INPUT_GAIN = (int)(INPUT_GAIN_DOUBLE_TO_INT_SCALE_FACTOR * DOUBLE_MIN_LINE_INPUT_GAIN);
    static final int INT_MAX_LINE_INPUT_GAIN = (int)(INPUT_GAIN_DOUBLE_TO_INT_SCALE_FACTOR * DOUBLE_MAX_LINE_INPUT_GAIN);
    static final int INT_LINE_INPUT_GAIN = (int)(INPUT_GAIN_DOUBLE_TO_INT_SCALE_FACTOR * DOUBLE_LINE_INPUT_GAIN);

    static final int INT_MIN_MIC_INPUT_GAIN = (int)(INPUT_GAIN_DOUBLE_TO_INT_SCALE_FACTOR * DOUBLE_MIN_MIC_INPUT_GAIN);
    static final int INT_MAX_MIC_INPUT_GAIN = (int)(INPUT_GAIN_DOUBLE_TO_INT_SCALE_FACTOR * DOUBLE_MAX_MIC_INPUT_GAIN);
    static final int INT_MIC_INPUT_GAIN = (int)(INPUT_GAIN_DOUBLE_TO_INT_SCALE_FACTOR * DOUBLE_MIC_INPUT_GAIN);

    static final int LINE_INPUT_GAIN_MAJOR_TICK_SPACING = 10;
    static final int LINE_INPUT_GAIN_MINOR_TICK_SPACING = 0;
    static final int MIC_INPUT_GAIN_MAJOR_TICK_SPACING  = 20;
    static final int MIC_INPUT_GAIN_MINOR_TICK_SPACING  = 10;

    // In the default model, these values have the following units
    // based on how the sum control (signal level and gain) is implemented:
    //
    // -36 to 0 : dbV (i.e. actual dbV -x) for line and dbM (dbV -50) for mic
    // -1 to 0 : dbV
    private static final double LOW_SEGMENT1_MIN = -36;
    /**
     * Each of these minimums becomes the lower bound of one meter segment, open-ended at
     * Double.MAX_VALUE. The six from LOW_SEGMENT1_MIN to GOOD_SEGMENT4_MIN feed the signal meter,
     * and PEAK_SEGMENT1_MIN feeds the peak meter.
     */
    private static final double LOW_SEGMENT2_MIN = -30;  //yellow
    private static final double GOOD_SEGMENT1_MIN = -24;
    private static final double GOOD_SEGMENT2_MIN = -20; //green
    private static final double GOOD_SEGMENT3_MIN = -17;
    private static final double GOOD_SEGMENT4_MIN = -7.0;
    private static final double PEAK_SEGMENT1_MIN = -1.0; //red

    /**
     * One below the lowest signal segment, -36 - 1 = -37, so the starting level lies below every
     * signal segment range.
     */
    protected static final double INPUT_SIGNAL_LEVEL = LOW_SEGMENT1_MIN - 1.0;
    /**
     * Starts the peak meter at -1 - 1 = -2, below its single segment.
     */
    private static final double INPUT_PEAK_LEVEL     = PEAK_SEGMENT1_MIN - 1.0;

    /**
     * The measurable signal range is -36 to 0, and the peak range is -1 to 0; the getters below
     * return these.
     */
    private static final double MIN_MEASURABLE_SIGNAL_VALUE = LOW_SEGMENT1_MIN;
        private static final double MAX_MEASURABLE_SIGNAL_VALUE = 0.0;
    private static final double MIN_MEASURABLE_PEAK_SIGNAL_VALUE = PEAK_SEGMENT1_MIN;
    private static final double MAX_MEASURABLE_PEAK_SIGNAL_VALUE = 0.0;

    protected static final boolean MUTE_STATE;
    static
    {
        MUTE_STATE = false;
    }

    private static final boolean PHANTOM_POWER_ENABLED_STATE;
    static
    {
        PHANTOM_POWER_ENABLED_STATE = false;
    }

    private static final boolean PHANTOM_POWER_SUPPORTED_STATE;
    static
    {
        PHANTOM_POWER_SUPPORTED_STATE = false;
    }

    private static final boolean AGC_STATE;
    static
    {
        AGC_STATE = false;
    }

    ////////////////////////////////////////////////////
    //data
    ///////////////////////////////////////////////////
    //property: sourceType
    private InputGainUIModel.SourceType m_sourceType;

    //property: validSourceTypes
    private Set m_validSourceTypes;

    // property: phantomPowerEnabled
    private boolean m_bPhantomPowerEnabled;

    // property: phantomPowerSupported
    private boolean m_bPhantomPowerSupported;

    // property: isSignalPresent
    private boolean m_bSignalPresent;

    /**
     * Replaceable through setPeakMeterModel. setPeakSignalLevel tolerates null here, but
     * getPeakSignalLevel requires a non-null model.
     */
    private SegmentedMeterModel m_peakMeterModel;

    // property: AGCEnabled
    private boolean m_bAGCEnabled;

    // property: pagingType
    private PageSetupUIModel.PagingType m_pagingType;

    ////////////////////////////////////////////////////
    //methods
    ///////////////////////////////////////////////////

    ////////////////////////////////////////////////////
    //constructors
    ///////////////////////////////////////////////////
    public DefaultInputGainUIModel(){
        // Starts as a line source without phantom power support. The valid source types are the
        // values that EnumeratedType.toArray gives for the SourceType class. The class is looked
        // up by name and cached in the static sourceTypeClass, since arguments to this() may only
        // use static members.
        this(InputGainUIModel.SourceType.LINE_SOURCE, false, new HashSet(Arrays.asList(EnumeratedType.toArray(((sourceTypeClass == null) ? (sourceTypeClass = classForName("com.tellalin.pro.priscilla.ctlpanels.InputGainUIModel$SourceType")) : sourceTypeClass))))
        );
    }

    //main constructor
    public DefaultInputGainUIModel(int            minGain,
                            int            maxGain,
                            int            gain,
                            double         doubleMinGain,
                            double         doubleMaxGain,
                            double         doubleGain,
                            double[]       gainTicks,
                            int            gainMajorTickSpacing,
                            int            gainMinorTickSpacing,
                            InputGainUIModel.SourceType sourceType,
                            boolean        phantomPowerSupported,
                            Set            validSourceTypes,
                            PageSetupUIModel.PagingType pagingType
    ) {
                // The signal-meter segments overlap because each runs from its minimum upward. A
                // level of -18 falls in the four segments whose minimums are -36, -30, -24 and
                // -20, but not in those starting at -17 or -7.
                super(minGain,
                        maxGain,
                        gain,
                        doubleMinGain,
                        doubleMaxGain,
                        doubleGain,
                        gainTicks,
                        gainMajorTickSpacing,
                        gainMinorTickSpacing,
                        MUTE_STATE,
                        new DefaultSegmentedMeterModel(
                                new MinMaxRangeModel [] {
                                        new MinMaxRangeModel( LOW_SEGMENT1_MIN,  Double.MAX_VALUE, true, true),
                                        new MinMaxRangeModel( LOW_SEGMENT2_MIN,  Double.MAX_VALUE, true, true),
                                        new MinMaxRangeModel( GOOD_SEGMENT1_MIN, Double.MAX_VALUE, true, true),
                                        new MinMaxRangeModel( GOOD_SEGMENT2_MIN, Double.MAX_VALUE, true, true),
                                        new MinMaxRangeModel( GOOD_SEGMENT3_MIN, Double.MAX_VALUE, true, true),
                                        new MinMaxRangeModel( GOOD_SEGMENT4_MIN, Double.MAX_VALUE, true, true)
                                }
                        ), //end segmented meter model
                        INPUT_SIGNAL_LEVEL);

                // Stored as passed, without a copy; getValidSourceTypes copies it on the way out.
                m_validSourceTypes = validSourceTypes;

                // Assigned directly, so no pagingType change event fires during construction.
                m_pagingType = pagingType;

                // Built before setPeakSignalLevel on the next line, so that call finds a model and
                // actually sets the starting peak level.
                m_peakMeterModel = new DefaultSegmentedMeterModel((new MinMaxRangeModel [] {new MinMaxRangeModel(PEAK_SEGMENT1_MIN,  Double.MAX_VALUE, true, true)}));

                setPeakSignalLevel(INPUT_PEAK_LEVEL);

                // setSourceType temporarily sets the gain to -20, which must lie inside the range
                // just passed to super. A custom range that excludes -20 makes this constructor
                // throw IllegalStateException.
                setSourceType(sourceType);
                setPhantomPowerSupported(phantomPowerSupported);
                setPhantomPowerEnabled(PHANTOM_POWER_ENABLED_STATE);

                //todo initialize phantom power List
                //todo initialize words in the signal sensitivity meters
                //todo initialize tick marks along the gain slider
     }

    /**
     * Any source type other than LINE_SOURCE or LINE_PAGE_SOURCE, null included, gets the mic
     * constants. For example, MIC_SOURCE yields range -20..60, gain 40, mic ticks and spacing
     * 20/10. The paging type is always FIXED_ZONE.
     */
    public DefaultInputGainUIModel(InputGainUIModel.SourceType sourceType,
                            boolean        phantomPowerSupported,
                            Set            validSourceTypes)
    {
            this(
                    (((sourceType == InputGainUIModel.SourceType.LINE_SOURCE) || (sourceType == InputGainUIModel.SourceType.LINE_PAGE_SOURCE))? INT_MIN_LINE_INPUT_GAIN      : INT_MIN_MIC_INPUT_GAIN),
                    (((sourceType == InputGainUIModel.SourceType.LINE_SOURCE) || (sourceType == InputGainUIModel.SourceType.LINE_PAGE_SOURCE))? INT_MAX_LINE_INPUT_GAIN      : INT_MAX_MIC_INPUT_GAIN),
                    (((sourceType == InputGainUIModel.SourceType.LINE_SOURCE) || (sourceType == InputGainUIModel.SourceType.LINE_PAGE_SOURCE))? INT_LINE_INPUT_GAIN          : INT_MIC_INPUT_GAIN),
                    (((sourceType == InputGainUIModel.SourceType.LINE_SOURCE) || (sourceType == InputGainUIModel.SourceType.LINE_PAGE_SOURCE))? DOUBLE_MIN_LINE_INPUT_GAIN : DOUBLE_MIN_MIC_INPUT_GAIN),
                    (((sourceType == InputGainUIModel.SourceType.LINE_SOURCE) || (sourceType == InputGainUIModel.SourceType.LINE_PAGE_SOURCE))? DOUBLE_MAX_LINE_INPUT_GAIN : DOUBLE_MAX_MIC_INPUT_GAIN),
                    ((sourceType == InputGainUIModel.SourceType.LINE_PAGE_SOURCE || (sourceType == InputGainUIModel.SourceType.LINE_SOURCE) ? DOUBLE_LINE_INPUT_GAIN : DOUBLE_MIC_INPUT_GAIN)),
                    (((sourceType == InputGainUIModel.SourceType.LINE_SOURCE) || (sourceType == InputGainUIModel.SourceType.LINE_PAGE_SOURCE))? LINE_INPUT_GAIN_TICKS          : MIC_INPUT_GAIN_TICKS),
                    (((sourceType == InputGainUIModel.SourceType.LINE_SOURCE) || (sourceType == InputGainUIModel.SourceType.LINE_PAGE_SOURCE))? LINE_INPUT_GAIN_MAJOR_TICK_SPACING
                                                                        : MIC_INPUT_GAIN_MAJOR_TICK_SPACING),
                    (((sourceType == InputGainUIModel.SourceType.LINE_SOURCE) || (sourceType == InputGainUIModel.SourceType.LINE_PAGE_SOURCE)) ? LINE_INPUT_GAIN_MINOR_TICK_SPACING :
                                                                        MIC_INPUT_GAIN_MINOR_TICK_SPACING),
                    sourceType,
                    phantomPowerSupported,
                    validSourceTypes,
                    PAGING_TYPE
            );
    }

    // property: peakMeterModel
    public void setPeakMeterModel(SegmentedMeterModel meterModel)
    {
          // Unlike the other setters, this fires no property change and accepts null.
          m_peakMeterModel = meterModel;
    }

    public SegmentedMeterModel getPeakMeterModel()
    {
        return m_peakMeterModel;
    }

    /**
     * Always 1 here, so int and double gain values coincide.
     */
    public int getGainDoubleToIntScaleFactor()
    {
        return INPUT_GAIN_DOUBLE_TO_INT_SCALE_FACTOR;
    }


    public double getMinMeasurableSignalValue()
    {
            return MIN_MEASURABLE_SIGNAL_VALUE;
    }

    public double getMaxMeasurableSignalValue()
    {
            return MAX_MEASURABLE_SIGNAL_VALUE;
    }

    public double getMinMeasurablePeakSignalValue()
    {
            return MIN_MEASURABLE_PEAK_SIGNAL_VALUE;
    }

    public double getMaxMeasurablePeakSignalValue()
    {
            return MAX_MEASURABLE_PEAK_SIGNAL_VALUE;
    }

        // property: isSignalPresent
    public void setIsSignalPresent(boolean signalPresent)
    {
            // Captures the old value before overwriting so the change event can carry both.
            boolean oldValue = m_bSignalPresent;
            m_bSignalPresent = signalPresent;
        firePropertyChange ("isSignalPresent",oldValue, m_bSignalPresent);
    }

    public boolean getIsSignalPresent()
    {
        return m_bSignalPresent;
    }

    // property: peakSignalLevel
    public void setPeakSignalLevel(double peakSignalLevel)
    {
        // If for some reason we did not get a peak meter model
        // (what this can happen I don't know), then just
        // skip the gets/sets
        if (null == m_peakMeterModel) return;

            // The old value comes from the meter model itself, since no separate peak-level field
            // is kept.
            double oldValue = m_peakMeterModel.getValue();
        m_peakMeterModel.setValue(peakSignalLevel);
        firePropertyChange ("peakSignalLevel", oldValue, peakSignalLevel);
    }

    public double getPeakSignalLevel()
    {
        return m_peakMeterModel.getValue();
    }

    // property: sourceType
    public void setSourceType(InputGainUIModel.SourceType sourceType)
    {
        // The field must be set before setSourceTypeSideEffects, which reads it to choose the
        // range. The event fires only after the range and gain have been updated.
        Object oldValue = m_sourceType;
        m_sourceType = sourceType;
                setSourceTypeSideEffects();
        firePropertyChange ("sourceType",oldValue, m_sourceType);
    }

    /**
     * Moves the gain to a value valid in both line and mic ranges, swaps the range, then puts back
     * the previous gain clamped to the new limits. Without the temporary step, narrowing min or
     * max could leave the current gain outside the range mid-change.
     */
    protected void setSourceTypeSideEffects()
    {
        int tempGain = 0;
        int oldGain = getGain();

        //temporarily set the gain to -20 before we set the new
        //gain range or else we may fall outside the new range
        //todo: is this a problem for the mixer when set to a value within the source range?
        tempGain = -20;

        // ensure that -20 is in the current (but old) gain range
        // if it is not in the current gain range,
        // then we have a problem
        if ((tempGain < getMinGain()) || (tempGain > getMaxGain()))
        {
          // Reached only when the current range excludes -20, as can happen with a custom range
          // from the main constructor.
          throw new IllegalStateException("Temporary gain not in current (old) gain range");
        }

        // temporarily set the current gain to -20 so that it is
        // in any new range
        setGain(tempGain);

        // Source types other than the four named here, or null, skip both branches and keep the
        // current range and ticks.
        if (  (m_sourceType == (InputGainUIModel.SourceType.MIC_SOURCE ) ) ||
                (m_sourceType == (InputGainUIModel.SourceType.MIC_PAGE_SOURCE ) )
            )
        {
            setMinGain(INT_MIN_MIC_INPUT_GAIN);
            setMaxGain(INT_MAX_MIC_INPUT_GAIN);
            setGainMajorTickSpacing(MIC_INPUT_GAIN_MAJOR_TICK_SPACING);
            setGainMinorTickSpacing(MIC_INPUT_GAIN_MINOR_TICK_SPACING);
            setGainTicks(MIC_INPUT_GAIN_TICKS);
        }
        else if ((m_sourceType == SourceType.LINE_SOURCE) || (m_sourceType == SourceType.LINE_PAGE_SOURCE))
        {
            setMinGain(INT_MIN_LINE_INPUT_GAIN);
            setMaxGain(INT_MAX_LINE_INPUT_GAIN);
            setGainMajorTickSpacing(LINE_INPUT_GAIN_MAJOR_TICK_SPACING);
            setGainMinorTickSpacing(LINE_INPUT_GAIN_MINOR_TICK_SPACING);
            setGainTicks(LINE_INPUT_GAIN_TICKS);
        }

        // restore the old gain, clamped to the new range
        if (oldGain < getMinGain())
        {
            setGain(getMinGain());
        }
        else if (oldGain > getMaxGain())
        {
            setGain(getMaxGain());
        }
        else
        {
            setGain(oldGain);
        }
    }

    public InputGainUIModel.SourceType getSourceType()
    {
        return m_sourceType;
    }

    // property: validSourceTypes
    public Set getValidSourceTypes()
    {
        // Returns a fresh copy so callers cannot change the stored set. The HashSet copy
        // constructor needs a non-null set.
        return new HashSet(m_validSourceTypes);
    }

    // property: phantomPowerEnabled
    public void setPhantomPowerEnabled(boolean enabled)
    {
            boolean oldValue = m_bPhantomPowerEnabled;
            m_bPhantomPowerEnabled = enabled;
        // Fires with both old and new values, like every other property setter here.
        firePropertyChange ("phantomPowerEnabled",oldValue, m_bPhantomPowerEnabled);
    }

    public boolean getPhantomPowerEnabled()
    {
        return m_bPhantomPowerEnabled;
    }

    // property: phantomPowerSupported
    public void setPhantomPowerSupported(boolean supported)
    {
            boolean oldValue = m_bPhantomPowerSupported;
            m_bPhantomPowerSupported = supported;
        firePropertyChange ("phantomPowerSupported",oldValue, m_bPhantomPowerSupported);
    }

    public boolean getPhantomPowerSupported()
    {
        return m_bPhantomPowerSupported;
    }

    // property: AGCEnabled
    public void setAGCEnabled(boolean enabled)
    {
            boolean oldValue = m_bAGCEnabled;
            m_bAGCEnabled = enabled;
        firePropertyChange ("AGCEnabled",oldValue, m_bAGCEnabled);
    }

    public boolean getAGCEnabled()
    {
        return m_bAGCEnabled;
    }

    /**
     * Replaces the paging type set at construction, FIXED_ZONE for the shorter constructors, and
     * announces the change.
     */
    public void setPagingType(PageSetupUIModel.PagingType pagingType) {
        Object oldValue = m_pagingType;
        m_pagingType = pagingType;
        firePropertyChange ("pagingType",oldValue,  m_pagingType);
     }
    public PageSetupUIModel.PagingType getPagingType() {
        return m_pagingType;
    }

    ////////////////////////////////////////////////////
    // cached class lookup for the source type enumeration

    static Class sourceTypeClass;

    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError with the same message. This
     * lets the lookup run inside the default constructor's this() argument list without a try
     * block.
     */
    static Class classForName(String className)
    {
        try
        {
            // Resolves the class by its binary name, so a nested type needs the $ separator, as in
            // the default constructor.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    //
    ////////////////////////////////////////////////////
}//end of class
