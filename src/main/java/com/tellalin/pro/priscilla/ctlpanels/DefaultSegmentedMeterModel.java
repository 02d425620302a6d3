/*
 * Tracks a meter value against an array of segment ranges, and on each setValue calls
 * fireMeterSegmentChange for each segment whose in-range state differs between the old and the new
 * value.
 */
package com.tellalin.pro.priscilla.ctlpanels;

public class DefaultSegmentedMeterModel
        extends AbstractSegmentedMeterModel
{
    /**
     * The value starts at 0.0, so the first setValue compares against 0.0.
     */
    private double m_dValue = 0.0;
    private MinMaxRangeModel[] m_meterSegmentRanges = null;


    public DefaultSegmentedMeterModel( MinMaxRangeModel[] segmentRanges )
    {
        m_meterSegmentRanges = new MinMaxRangeModel[segmentRanges.length];
        System.arraycopy( segmentRanges, 0, m_meterSegmentRanges,
                          0, segmentRanges.length );
    }


    public void setValue( double value )
    {
        double oldValue = m_dValue;
        m_dValue = value;

        for( int jj = 0; jj < m_meterSegmentRanges.length; jj++ )
        {
            MinMaxRangeModel range = m_meterSegmentRanges[jj];

            boolean newValueIsInRange = range.valueIsInRange( value );
            boolean oldValueIsInRange = range.valueIsInRange( oldValue );
            // A segment reports only a flip; moving from segment 2 into segment 3 fires twice (2
            // false, 3 true), while moving within one segment fires nothing.
            if(( newValueIsInRange && !oldValueIsInRange )
                    || ( !newValueIsInRange && oldValueIsInRange ))
            {
                fireMeterSegmentChange( jj, newValueIsInRange );
            }
        }
    }


    public double getValue()
    {
        return m_dValue;
    }


    public void setSegmentRanges( MinMaxRangeModel[] meterSegmentRanges )
    {
        // Stores the given array itself, whereas the constructor copies its argument.
        m_meterSegmentRanges = meterSegmentRanges;
    }


    public MinMaxRangeModel[] getSegmentRanges()
    {
        return m_meterSegmentRanges;
    }
}
