package com.tellalin.pro.priscilla.ctlpanels;

import java.util.EventObject;

/**
 * Tells that one segment of a segmented meter was lit or put out.
 */
public class MeterSegmentEvent extends EventObject
{
    public MeterSegmentEvent(Object source, int segmentIndex, boolean newState)
    {
        super(source);
        m_segmentIndex = segmentIndex;
        m_newState = newState;
    }

    public int getSegmentIndex()
    {
        return m_segmentIndex;
    }

    public boolean getNewState()
    {
        return m_newState;
    }

    private final int m_segmentIndex;
    private final boolean m_newState;
}
