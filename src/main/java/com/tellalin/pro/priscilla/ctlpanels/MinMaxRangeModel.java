/*
 * Holds a numeric interval whose two ends are each open or closed and tests values against it; the
 * bounds can be moved later, but the inclusive flags are fixed at construction.
 */
package com.tellalin.pro.priscilla.ctlpanels;

/**
 * A range of values from a minimum to a maximum, each end included or not.
 */
public class MinMaxRangeModel
{
    public MinMaxRangeModel(double min, double max, boolean minInclusive, boolean maxInclusive)
    {
        m_min = min;
        m_max = max;
        m_minInclusive = minInclusive;
        m_maxInclusive = maxInclusive;
    }

    /**
     * Each end is tested under its own flag: with min 0 exclusive and max 10 inclusive, 0 gives
     * false and 10 gives true. NaN fails every comparison, so it is never in range.
     */
    public boolean valueIsInRange(double value)
    {
        boolean aboveMin = m_minInclusive ? value >= m_min : value > m_min;
        boolean belowMax = m_maxInclusive ? value <= m_max : value < m_max;
        return aboveMin && belowMax;
    }

    public double getMinimum()
    {
        return m_min;
    }

    public void setMinimum(double min)
    {
        m_min = min;
    }

    public double getMaximum()
    {
        return m_max;
    }

    public void setMaximum(double max)
    {
        m_max = max;
    }

    private double m_min;
    private double m_max;
    private boolean m_minInclusive;
    private boolean m_maxInclusive;
}
