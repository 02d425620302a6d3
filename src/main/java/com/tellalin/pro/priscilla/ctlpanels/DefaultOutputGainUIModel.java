package com.tellalin.pro.priscilla.ctlpanels;

public class DefaultOutputGainUIModel extends AbstractOutputGainUIModel implements OutputGainUIModel
{

    ////////////////////////////////////////////////////
    //constants
    ///////////////////////////////////////////////////

    private static final int    OUTPUT_GAIN_DOUBLE_TO_INT_SCALE_FACTOR = 1;

    private static final double MAX_GOOD_SIGNAL_VALUE = 0;

    private static final double[] GAIN_TICKS = {
            (double)(0 - 60),
            (double)(0 - 50),
            (double)(0 - 40),
            (double)(0 - 30),
            (double)(0 - 20),
            (double)(0 - 10),
            (double)(0)
    };

    private static final int MAJOR_TICK_SPACING = 10;
    private static final int MINOR_TICK_SPACING = 0;

    private static final double DOUBLE_MIN_OUTPUT_GAIN = (double) (-60);
    private static final double DOUBLE_MAX_OUTPUT_GAIN = (double)   (0);
    private static final double DOUBLE_OUTPUT_GAIN     = (double) (-20);

    private static final int     INT_MIN_OUTPUT_GAIN = (int)(OUTPUT_GAIN_DOUBLE_TO_INT_SCALE_FACTOR * DOUBLE_MIN_OUTPUT_GAIN);
    private static final int     INT_MAX_OUTPUT_GAIN = (int)(OUTPUT_GAIN_DOUBLE_TO_INT_SCALE_FACTOR * DOUBLE_MAX_OUTPUT_GAIN);
    private static final int     INT_OUTPUT_GAIN     = (int)(OUTPUT_GAIN_DOUBLE_TO_INT_SCALE_FACTOR * DOUBLE_OUTPUT_GAIN);

    private static final int     INT_INNER_MIN_OUTPUT_GAIN = (INT_MIN_OUTPUT_GAIN);
    private static final int     INT_INNER_MAX_OUTPUT_GAIN = (INT_MAX_OUTPUT_GAIN);

    private static final double GOOD_SEGMENT1_MIN = -40; //green
    private static final double GOOD_SEGMENT_MAX = 0.0;
    private static final double GOOD_SEGMENT_STEP = 2.0;
    /**
     * ceil((0 - -40) / 2) = 20 segments, with minimums -40, -38, ..., -2.
     */
    private static int NUMBER_OF_GOOD_SIGNAL_LEVEL_RANGES =
            (int) Math.ceil( (GOOD_SEGMENT_MAX-GOOD_SEGMENT1_MIN) / GOOD_SEGMENT_STEP );

    private static final MinMaxRangeModel []
            OUTPUT_METER_SEGMENT_RANGES = new MinMaxRangeModel[NUMBER_OF_GOOD_SIGNAL_LEVEL_RANGES];
    static {
        double curMin = GOOD_SEGMENT1_MIN;
        for (int i=0;i<NUMBER_OF_GOOD_SIGNAL_LEVEL_RANGES;i++,curMin += GOOD_SEGMENT_STEP)
            OUTPUT_METER_SEGMENT_RANGES[i] = new MinMaxRangeModel( curMin,  Double.MAX_VALUE, true, true);

        // extend the first segment down to -50
        if (-50.0 < OUTPUT_METER_SEGMENT_RANGES[0].getMinimum())
            OUTPUT_METER_SEGMENT_RANGES[0].setMinimum(-50.0);
    }

    private static final double OUTPUT_METER_MIN_GOOD_SIGNAL_VALUE = GOOD_SEGMENT1_MIN;

    // below the first segment min no segments are lit, so one less
    // than that min is the no-signal top of range
    private static final double MAX_NO_SIGNAL_VALUE = OUTPUT_METER_SEGMENT_RANGES[0].getMinimum() - 1.0;
    private static final double OUTPUT_SIGNAL_LEVEL = MAX_NO_SIGNAL_VALUE;  //bottom end

    private static final boolean MUTE_STATE;
    static
    {
        MUTE_STATE = false;
    }

    private static final boolean IS_LIMITING;
    static
    {
        IS_LIMITING = false;
    }

    private static final boolean IS_CLIPPING;
    static
    {
        IS_CLIPPING = false;
    }

    ////////////////////////////////////////////////////
    //data
    ///////////////////////////////////////////////////

    //this is the page (app) gain we drag into this model from
    //the mixer model
    //todo: add show/hide
    private int m_pageGain;

    private double[] m_gainTicks = GAIN_TICKS;

    //todo: what if gain is not a multiple of major tick spacing?
    private int m_gainMajorTickSpacing = 10;
    private int m_gainMinorTickSpacing = 10;

    // property: isLimiting
    private boolean m_isLimiting = IS_LIMITING;

    // property: isClipping
    private boolean m_isClipping = IS_CLIPPING;

    // property: Estimated Power
    private double m_estimatedPower = -1.0;

    // property: Actual Power
    private double m_actualPower = -1.0;

    // property: Estimated Load
    private double m_estimatedLoad = -1.0;

    // property: Actual Load
    private double m_actualLoad = -1.0;

    // property: Min Check Line Power
    private double m_minCheckLinePower = MIN_CHECK_LINE_POWER;

    /**
     * This is static, so it already holds 90.0 when the instance initializer above copies it, even
     * though it is declared later.
     */
    private static double MIN_CHECK_LINE_POWER = 90.0;

    ////////////////////////////////////////////////////
    //methods
    ///////////////////////////////////////////////////

    ////////////////////////////////////////////////////
    //constructors
    ///////////////////////////////////////////////////
    public DefaultOutputGainUIModel()
    {
        super(
                (int)(OUTPUT_GAIN_DOUBLE_TO_INT_SCALE_FACTOR * DOUBLE_MIN_OUTPUT_GAIN) /*minGain*/,
                (int)(OUTPUT_GAIN_DOUBLE_TO_INT_SCALE_FACTOR * DOUBLE_MAX_OUTPUT_GAIN) /*maxGain*/,
                (int)(OUTPUT_GAIN_DOUBLE_TO_INT_SCALE_FACTOR * DOUBLE_OUTPUT_GAIN) /*gain*/,
                DOUBLE_MIN_OUTPUT_GAIN /*doubleMinGain*/,
                DOUBLE_MAX_OUTPUT_GAIN /*doubleMaxGain*/,
                DOUBLE_OUTPUT_GAIN     /*doubleGain*/,
                GAIN_TICKS             /*gainTicks*/,
                MAJOR_TICK_SPACING     /*gainMajorTickSpacing*/,
                MINOR_TICK_SPACING     /*gainMinorTickSpacing*/,
                MUTE_STATE,
                new DefaultSegmentedMeterModel(
                        OUTPUT_METER_SEGMENT_RANGES
                ), //end segmented meter model
                OUTPUT_SIGNAL_LEVEL,
                INT_INNER_MIN_OUTPUT_GAIN,
                INT_INNER_MAX_OUTPUT_GAIN
        );

         // Page gain starts equal to the initial gain, -20.
         m_pageGain = getGain();
    }

    public void setInnerMinGain(int innerMinGain)
    {
        // The base range is updated first, then page gain is raised to the new inner minimum if it
        // lies below it. A page gain of -20 with an inner minimum of -10 becomes -10.
        super.setInnerMinGain(innerMinGain);

        //if we set the inner min greater than the page gain, set it
        //to the inner min
        //todo: should we remove this from here?
        if (innerMinGain > m_pageGain)
        {
            setPageGain(innerMinGain);
        }
    }

    public void setInnerMaxGain(int innerMaxGain)
    {
        // The base range is updated first, then page gain is lowered to the new inner maximum if
        // it lies above it. A page gain of -20 with an inner maximum of -30 becomes -30.
        super.setInnerMaxGain(innerMaxGain);

        //if we set the inner max less than the page gain, set it
        //to the inner max
        //todo: should we remove this from here?
        if (innerMaxGain < m_pageGain)
        {
            setPageGain(innerMaxGain);
        }
    }

    // property: pageGain
    public int getPageGain()
    {
        return m_pageGain;
    }

    /**
     * There is no range check here; only the inner min and max setters keep page gain inside the
     * inner range.
     */
    public void setPageGain(int pageGain)
    {
        int oldValue = m_pageGain;
        m_pageGain = pageGain;
        firePropertyChange ("pageGain",oldValue, m_pageGain);
    }

    public int getGainDoubleToIntScaleFactor()
    {
        return OUTPUT_GAIN_DOUBLE_TO_INT_SCALE_FACTOR;
    }

    public double getMaxNoSignalValue()
    {
        return MAX_NO_SIGNAL_VALUE;
    }

    public double getMinGoodSignalValue()
    {
        //todo: should we check these values fall within range?
        return OUTPUT_METER_SEGMENT_RANGES[0].getMinimum();
    }

    public double getMaxGoodSignalValue()
    {
        //todo: should we check these values fall within range?
        return MAX_GOOD_SIGNAL_VALUE;
    }

    public int getNumberOfGoodSignalLevelRanges()
    {
        return NUMBER_OF_GOOD_SIGNAL_LEVEL_RANGES;
    }


    // property: isLimiting
    public void setIsLimiting(boolean limiting)
    {
            boolean oldValue = m_isLimiting;
            m_isLimiting = limiting;
        firePropertyChange ("isLimiting",oldValue, m_isLimiting);
    }

    public boolean getIsLimiting()
    {
        return m_isLimiting;
    }

    // property: isClipping
    public void setIsClipping(boolean clipping)
    {
            boolean oldValue = m_isClipping;
            m_isClipping = clipping;
        firePropertyChange ("isClipping",oldValue, m_isClipping);
    }

    public boolean getIsClipping()
    {
        return m_isClipping;
    }

    // Estimated Power
    public void setEstimatedPower(double power)
    {
            double oldValue = m_estimatedPower;
            m_estimatedPower = power;
        firePropertyChange ("estimatedPower",oldValue, m_estimatedPower);
    }

    public double getEstimatedPower()
    {
        return m_estimatedPower;
    }

    // Min Check Line Power
    public void setMinCheckLinePower(double power)
    {
        double oldValue = m_minCheckLinePower;
        m_minCheckLinePower = power;
        firePropertyChange ("minCheckLinePower", oldValue, m_minCheckLinePower);

    }

    public double getMinCheckLinePower()
    {
        return m_minCheckLinePower;
    }

    // Actual Power
    public void setActualPower(double power)
    {
            double oldValue = m_actualPower;
            m_actualPower = power;
        firePropertyChange ("actualPower",oldValue, m_actualPower);
    }

    public double getActualPower()
    {
        return m_actualPower;
    }

    // Estimated Load
    public void setEstimatedLoad(double load)
    {
            double oldValue = m_estimatedLoad;
            m_estimatedLoad = load;
        firePropertyChange ("estimatedLoad",oldValue, m_estimatedLoad);
    }

    public double getEstimatedLoad()
    {
        return m_estimatedLoad;
    }

    // Actual Load
    public void setActualLoad(double load)
    {
            double oldValue = m_actualLoad;
            m_actualLoad = load;
        firePropertyChange ("actualLoad",oldValue, m_actualLoad);
    }

    public double getActualLoad()
    {
        return m_actualLoad;
    }

}//end of class
