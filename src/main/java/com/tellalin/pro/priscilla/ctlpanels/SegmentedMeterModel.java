package com.tellalin.pro.priscilla.ctlpanels;

/**
 * A SegmentedMeterModel is a model used in conjunction with a MVC paradigm
 * where a SegmentedMeterView is used to graphically display a value (which itself
 * is stored within the model). 
 */
public interface SegmentedMeterModel
{
    /**
     * Sets the <i>value</i>.  Note that this method may throw a
     * <b>ClassCastException</b> if the model's implementation of
     * <i>value</i> is of a different type than <b>double</b>.
     *
     * @param value the new <i>value</i>
     */
    public void setValue(double value);
    
    /**
     * Gets the <i>value</i>.  Note that this method may throw a
     * <b>ClassCastException</b> if the model's implementation of
     * <i>value</i> is of a different type than <b>double</b>.
     *
     * @return the <i>value</i>
     */
    public double getValue();
    
    /**
     * Sets the ranges of values that each function as a segment within the
     * model's corresponding meter.  Note that this method may throw a
     * <b>ClassCastException</b> if the model's implementation of
     * <i>value</i> (and, therefore, <i>segment values</i>)
     * is of a different type than <b>double</b>.
     *
     * @param segmentRanges the new <i>segment values</i>
     */
    public void setSegmentRanges(MinMaxRangeModel[] segmentRanges);
    
    /**
     * Gets the ranges of values that each function as a segment within the
     * model's corresponding meter.  Note that this method may throw a
     * <b>ClassCastException</b> if the model's implementation of
     * <i>value</i> (and, therefore, <i>segment values</i>)
     * is of a different type than <b>double</b>.
     *
     * @return the <i>segment values</i>
     */
    public MinMaxRangeModel[] getSegmentRanges();
    
    /**
     * Adds the specified <code>SegmentedMeterModelListener</code> to this model.
     * @param l the listener to be added
     */
    public void addSegmentedMeterModelListener(SegmentedMeterModelListener l);
    
    /**
     * Removes the specified <code>SegmentedMeterModelListener</code> from this model.
     * @param l the listener to be removed
     */
    public void removeSegmentedMeterModelListener(SegmentedMeterModelListener l);
}
