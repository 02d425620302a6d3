package com.tellalin.pro.priscilla.ctlpanels;

import java.util.EventListener;

/**
 * A SegmentedMeterModelListener listens to changes in a SegmentedMeterModel.
 * The interface has a single method that is called when a SegmentedMeterModel's value
 * changes.
 */
public interface SegmentedMeterModelListener extends EventListener
{
    /**
     * This method is called when the value in a SegmentedMeterModel has changed
     * enough to alter the enabled/disabled state of one of its segments.  The
     * SegmentedMeterController in turn forces the view to switch that
     * particular segment on or off.
     */
    public void meterSegmentChange(MeterSegmentEvent e);
}
