package com.tellalin.pro.priscilla.ctlpanels;

import java.awt.Component;

/**
 * A SegmentedMeterView is a view component used in conjunction with a MVC paradigm
 * where a SegmentedMeterModel stores the value to be displayed.  A SegmentedMeterController
 * is also typically used to glue the view and model together.
 */
public interface SegmentedMeterView
{
    /**
     * Gets the component that displays the meter.
     * 
     * @return the view component
     */
    public Component getComponent();
    
    /**
     * Gets the number of segments defined in the corresponding view component.
     * 
     * @return the number of segments defined in the corresponding view component
     */
    public int getNumberOfSegments();
    
    /**
     * Turns the segment with the specified index on or off.  The index
     * is zero-based.
     * 
     * @param index the zero-based index of the segment in the view
     * @param state the new state to use for the specified segment
     */
    public void setSegmentEnabled(int index, boolean state);

}
