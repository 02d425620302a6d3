package com.tellalin.pro.priscilla.ctlpanels;

/**
 * The SegmentedMeterController class listens for changes in
 * the value within a SegmentedMeterModel.  Each change in
 * value forces the SegementedMeterController to update the
 * enabled/disabled state of the segments in the SegmentedMeter
 * that displays the current value.
 */
public class SegmentedMeterController implements SegmentedMeterModelListener
{
    /**
     * Regular constructor.
     * 
     * @param model the Model that this controller listens to (can be null)
     * @param view the View that this controller updates
     */
    SegmentedMeterController(SegmentedMeterModel model, SegmentedMeterView view)
    {
        // The view is stored first because setModel reads it. A null view makes setModel throw
        // NullPointerException.
        m_view = view;
        if (null != model)
        {
            setModel(model);
        }
    }

    /**
     * Sets the model associated with this controller.
     * 
     * @param model the model associated with this controller (model cannot be null)
     */
    public void setModel(SegmentedMeterModel model)
    {
        if (null == model)
        {
            throw new IllegalArgumentException("SegmentedMeterModel is null");
        }
        
        // Make sure the same number of segments are defined in
        // the model and the view.
        MinMaxRangeModel[] segmentRanges = model.getSegmentRanges();
        int nRangesInModel = segmentRanges.length;
        int nSegmentsInView = m_view.getNumberOfSegments();
        if (nRangesInModel != nSegmentsInView)
        {
            throw new IllegalArgumentException("Segment mismatch:  Number of segment ranges in the model ("
                    + nRangesInModel + ") does not match number of segments in the view (" + nSegmentsInView + ").");
        }
        
        // If we were already listening to a model, stop listening to it
        if (null != m_model)
        {
            // The old model is unhooked only after the count check passes. A rejected model leaves
            // the old one attached and the view unchanged.
            m_model.removeSegmentedMeterModelListener(this);
        }
        
        // Get the current value and initialize all segments in the
        // view based on that value.
        double value = model.getValue();
        // Each segment is tested on its own, so overlapping ranges can enable several segments for
        // one value. The view is filled before the listener is added.
        for (int i=0 ; i<nRangesInModel ; i++)
        {
            boolean segmentState = segmentRanges[i].valueIsInRange(value);
            m_view.setSegmentEnabled(i, segmentState);
        }
      
        // Start listening to the new model
        model.addSegmentedMeterModelListener(this);
        
        // Save the new model as a member variable.
        m_model = model;
    }
    
    /**
     * Toggles the state of the specified segment of the meter.
     */
    public void meterSegmentChange(MeterSegmentEvent e)
    {
        if (null == e)
        {
            throw new IllegalArgumentException("MeterSegmentEvent is null");
        }
        // The index is passed to the view unchecked. It is expected to be zero-based and below
        // getNumberOfSegments().
        m_view.setSegmentEnabled(e.getSegmentIndex(), e.getNewState());
    }
        
    // The model we are listening to.
    private SegmentedMeterModel m_model;
    
    // The view we are updating.
    private SegmentedMeterView m_view;
}
