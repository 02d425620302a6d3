package com.tellalin.pro.ui.multislider;

import com.tellalin.pro.ui.plaf.MultipleSliderUI;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.UIManager;

/*
Multiple Slider Component with one or more Thumb(s)
*/
public class MultiSlider extends JComponent 
{
	static {
        // Maps the class ID returned by getUIClassID to the basic delegate, so UIManager.getUI in
        // updateUI can resolve it. This runs once when the class loads, before any instance is
        // built.
        UIManager.put("MultipleSliderUI","com.tellalin.pro.ui.plaf.basic.BasicMultiSliderUI");
    }
	
    public static final String MODEL_PROPERTY = "model";
    public static final String LABEL_PROPERTY = "labelTable";
    public static final String MAJOR_TICK_SPACING_PROPERTY = "majorTickSpacing";
    public static final String MINOR_TICK_SPACING_PROPERTY = "minorTickSpacing";
    public static final String PAINT_TICKS_PROPERTY = "paintTicks";
    public static final String PAINT_LABELS_PROPERTY = "paintLabels";
    public static final String PAINT_SLIDER_LABELS_PROPERTY = "paintSliderLabels";
    public static final String SNAP_TO_TICKS_PROPERTY = "snapToTicks";

    /**
     * Never null, since both the constructor and setModel reject null.
     */
    private MultiSliderModel dataModel;

    /**
     * Created on the first addMultiSliderModelListener call and kept from then on; setModel moves
     * it to the new model.
     */
    private MultiSliderModelListener multiSliderModelListener;

	/**
	 * External model listeners, which get events re-sourced to this slider. Duplicates are allowed
	 * and each copy is notified.
	 */
	private List listenerModelList = new Vector();

    private List listenerList = new Vector();

    private Dictionary labelTable;

	/**
	 * One String per slider value once a label setter has run; empty before that.
	 */
	private List sliderLabelList = new Vector();
    
    private int majorTickSpacing;

    private int minorTickSpacing;

    private boolean paintTicks = false;

    private boolean paintLabels = false;

	private boolean paintSliderLabels = false;
    
    private boolean snapToTicks = false;

    public MultiSlider(final MultiSliderModel dataModel) 
    {
        if (dataModel == null) 
        {
            throw new IllegalArgumentException("dataModel must be non null");
        }

        // Assigned before updateUI, so getModel() already returns it while the UI is installed.
        this.dataModel = dataModel;

        //installing the UI

		updateUI();
    }

    public MultiSlider (int x) 
	{
		this (new DefaultMultiSliderModel (x, 0, 100, 50));
    }

    public MultiSlider (int x, int min, int max) 
	{
		// Starts at the midpoint, truncated toward zero: min -3 and max 3 give 0, min 0 and max 7
		// give 3, min -7 and max 0 give -3. max + min must fit in an int.
		this (new DefaultMultiSliderModel (x, min, max, (max + min) / 2));
    }

    public MultiSlider (int x, int min, int max, int value) 
	{
		this (new DefaultMultiSliderModel (x, min, max, value));
    }


	//-------------------------------------------------------------------------
	/*  INTERNAL MECHANISM FOR MULTI SLIDER MODEL     */
	//protected method for model listener
	protected void fireModelValueChanged (MultiSliderModelEvent event)
	{
		
		if (listenerModelList == null) 
        	return;

		Iterator listenerModelListIterator;

        listenerModelListIterator = listenerModelList.iterator();

        // A new event with this slider as source. Only index and value are carried over, so
        // listeners never see the model as source.
        MultiSliderModelEvent e = new MultiSliderModelEvent (this, event.getIndex(), event.getValue());

        while (listenerModelListIterator.hasNext()) 
        {
            ((MultiSliderModelListener) listenerModelListIterator.next()).valueChanged(e);
        }
	
	}
	protected void fireModelPropertyChange (PropertyChangeEvent event)
	{
		 if (listenerModelList == null) 
	        	return;

			Iterator listenerModelListIterator = listenerModelList.iterator();

	        

	        while (listenerModelListIterator.hasNext()) 
	        {
	        	// Copies name, old value and new value, with this slider replacing the model as
	        	// source.
	        	MultiSliderModelEvent e = new MultiSliderModelEvent (this, event.getPropertyName(),event.getOldValue(),event.getNewValue());

	            ((MultiSliderModelListener) listenerModelListIterator.next()).propertyChange(e);
	        }
		
	}
    private class MultiSliderModelHandler implements MultiSliderModelListener 
    {
        public MultiSliderModelHandler() 
        {
		super();
        }

        public void valueChanged(MultiSliderModelEvent event) 
        {
            // Ignores events from a model that is no longer the current one.
            if (event.getSource() != dataModel) 
                return;

			fireModelValueChanged(event);
        }

        public void propertyChange(PropertyChangeEvent event)  
        {
            if (event.getSource() != dataModel) 
                return;
			
			fireModelPropertyChange(event);
        }
    }
    public void addMultiSliderModelListener (MultiSliderModelListener listener) 
    {
        // The relay handler is attached to the model only once, for the first listener. Removing
        // every listener later leaves it attached.
        if (multiSliderModelListener == null) {
            multiSliderModelListener = new MultiSliderModelHandler();
            getModel().addMultiSliderModelListener(multiSliderModelListener);
        }

        listenerModelList.add(listener);
    }
    public void removeMultiSliderModelListener (MultiSliderModelListener listener) 
    {
        // Removes one occurrence, so a listener added twice stays registered once.
        listenerModelList.remove(listener);
    }
	//-------------------------------------------------------------------------
	/*  INTERNAL MECHANISM FOR MULTI SLIDER PROPERTY EVENT     */

    /**
    * Add a MultiSliderListener to the listener list.

    * The listener is registered for all properties.
    */
    public void addMultiSliderListener(MultiSliderListener listener) 
    {
        listenerList.add(listener);
    }
    /**
    * Remove a MultiSliderListener from the listener list.
    */
    public void removeMultiSliderListener(MultiSliderListener listener)
    {
        listenerList.remove(listener);
    }
	/**
     * Reports a bound property change.
     * Only fired when slider property is changed. (ie tick spacing, labels and scrollbar property
     * but not value modification
     *
     */
    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) 
    {
        // This has the signature of Component.firePropertyChange, so every call to that overload
        // on this component lands here. It notifies listeners added with addPropertyChangeListener
        // through the superclass, then MultiSliderListeners.
        super.firePropertyChange(propertyName, oldValue, newValue);

        if (listenerList == null) 
            return;

        if ((oldValue == null) && (newValue == null)) 
            return;

        // Boxed Integer and Boolean compare by value, so setting the same spacing or flag again
        // fires nothing. Passing the same label table instance fires nothing either.
        if ((oldValue != null) && oldValue.equals(newValue)) 
            return;

        Iterator listenerListIterator = listenerList.iterator();

        MultiSliderEvent e = new MultiSliderEvent(this, propertyName, oldValue, newValue);

        while (listenerListIterator.hasNext()) 
        {
            ((MultiSliderListener) listenerListIterator.next()).propertyChange(e);
        }
    }

    /**
     * Reports a bound property change.
     * Called when only one slider label change.
     * 
     */
    public void fireSliderLabelChanged(int index, String text) 
    {
        // No equality check here; setSliderLabel calls this only when the text differs.
        if (listenerList == null) 
            return;

        Iterator listenerListIterator = listenerList.iterator();

        while (listenerListIterator.hasNext()) 
        {
            // A fresh event per listener, with no old or new value.
            MultiSliderEvent e = new MultiSliderEvent(this, index,text);

            ((MultiSliderListener) listenerListIterator.next()).sliderLabelChanged(e);
        }
    }
	/**
     * Reports a bound property change.
     * Called when all slider label change.
     * 
     */
    public void fireSlidersLabelsChanged(String text) 
    {
        if (listenerList == null) 
            return;

        Iterator listenerListIterator = listenerList.iterator();

        while (listenerListIterator.hasNext()) 
        {
            MultiSliderEvent e = new MultiSliderEvent(this, text);

            ((MultiSliderListener) listenerListIterator.next()).slidersLabelsChanged(e);
        }
    }

    //-------------------------------------------------------------------------
	/*  BEAN PROPERTY               */
    /**
    * Returns the <code>MultiSliderModel</code> that handles the slider's three fundamental
    * properties: minimum, maximum, array of <code>int</code> value
    *
    */
    public MultiSliderModel getModel() 
    {
        return dataModel;
    }

    /**
     * Sets the <code>MultiSliderModel</code> that handles the slider's three fundamental
     * properties: minimum, maximum, array of <code>int</code> value
     *
     */
    public void setModel(MultiSliderModel dataModel) 
    {
        if (dataModel == null) 
            throw new IllegalArgumentException("dataModel must be non null");

        MultiSliderModel oldDataModel = this.dataModel;
        this.dataModel = dataModel;

        // The handler moves to the new model only if one was ever created.
        if (multiSliderModelListener != null) 
        {
		    oldDataModel.removeMultiSliderModelListener(multiSliderModelListener);
            dataModel.addMultiSliderModelListener(multiSliderModelListener);
        }

        firePropertyChange(MODEL_PROPERTY, oldDataModel, dataModel);

        revalidate();
        repaint();
    }


    /**
     * Returns the lowest value in the slider.
     *
     */
    public int getMinimum() 
    {
        return getModel().getMinimum();
    }

    /**
     * Sets the slider's minimum value.
     *
     */
    public void setMinimum(int newMinimum) 
    {
        getModel().setMinimum(newMinimum);
        revalidate();
        repaint();
    }

    /**
     * Returns the highest value in the slider.
     *
     */
    public int getMaximum() 
    {
        return getModel().getMaximum();
    }

    /**
     * Sets the slider's maximum.
     *
     */
    public void setMaximum(int newMaximum) 
    {
        getModel().setMaximum(newMaximum);
        revalidate();
        repaint();
    }

    /**
     * Returns the current slider values of the slider.
     *
     */
    public int[] getValues() 
    {
        return getModel().getValues();
    }

    /**
     * All element of value are set to be value
     */
    public void setValues(int newValue) 
    {
        getModel().setValues(newValue);
    }

    /**
     * Returns the i-th slider value
     *
     * @exception ArrayIndexOutOfBoundsException if index is out of range
     */
    public int getValue(int index) 
    {
        return getModel().getValue(index);
    }
    
    /**
     * Sets the i-th slider value to new value
     *
     * @exception ArrayIndexOutOfBoundsException if index is out of range
     */
    public void setValue(int index,int newValue) 
    {
        getModel().setValue(index,newValue);
    }

    /**
     * Returns the model's valueIsAdjusting property.
     *
     */
    public boolean getValueIsAdjusting() 
    {
        return getModel().getValueIsAdjusting();
    }

    /**
    * Sets the model's <code>valueIsAdjusting</code> property.
    *
    */
    public void setValueIsAdjusting(boolean b) 
    {
        getModel().setValueIsAdjusting(b);
    }

    /**
    * Returns the number of slider's Value.
    *
    */
    public int getValueCount() 
    {
        return getModel().getValueCount();
    }

    //-------------------------------------------------------------------------
    /**
    * Returns a <code>Hashtable</code> of standard labels for major tick values, those
    * that are a multiple of increment;  for example: <code>
    * <pre>
    *   Hashtable labels = mySlider.createStandardLabels(10);
    * </pre>
    * </code> Labels are positioned under the ticks, which are a distance of
    * <code>increment</code> apart.  The labels are numeric <code>Strings</code> in ascending
    * order starting with minimum.
    *
    */
    public Hashtable createStandardLabels(int increment) 
    {
        return createStandardLabels(increment, getMinimum());
    }

    /**
    * Returns a <code>Hashtable</code> of standard labels which are a multiple of an
    * increment.
    * Labels are positioned under the ticks, which are a distance of
    * <code>increment</code> apart.  The labels are numeric <code>Strings</code> in ascending
    * order starting with <code>start</code>.
    *
    * @exception IllegalArgumentException  if <code>start</code> is out of
    *                                      range, or <code>increment</code>
    *                                      is &lt;= 0
    *
    * @see #createStandardLabels(int)
    */
    public Hashtable createStandardLabels(int increment, int start) 
    {
        // start must lie within [minimum, maximum] and increment must be positive. With min -3,
        // max 3, increment 2 and start -3, labels go at -3, -1, 1 and 3.
        if (start > getMaximum() || start < getMinimum()) 
        {
            throw new IllegalArgumentException("Slider label start point out of range.");
        }

        if (increment <= 0) 
        {
            throw new IllegalArgumentException("Label incremement must be > 0");
        }

        @SuppressWarnings("serial")
		class SmartHashtable extends Hashtable implements PropertyChangeListener 
        {
            int increment = 0;
            int start = 0;
            boolean startAtMin = false;

            SmartHashtable(int increment, int start) 
            {
                super();
                this.increment = increment;
                this.start = start;
                // Records whether the labels are anchored at the minimum; propertyChange reads
                // this.
                this.startAtMin = start == getMinimum();
                updateLabels();
            }

            void updateLabels() 
            {
				int min = getModel().getMinimum();
				int max = getModel().getMaximum();
                
				// Fills start, start + increment, and so on up to max. A key is filled only when
				// empty or when it holds a String equal to its own number, so JLabels and other
				// objects already there are kept. max must stay at least increment below
				// Integer.MAX_VALUE, or labelIndex wraps and the loop does not end.
				for (int labelIndex = start; labelIndex <= max; labelIndex += increment) 
                {
                    Integer labelKey = new Integer(labelIndex);
                    Object label = get(labelKey);
                    if (label == null || 
                        label instanceof String && ((String)label).equals(labelKey.toString())) 
                    {
                        put(labelKey, createStandardLabel(labelIndex));
                    }
                }

                // remove standard labels from wherever else they might be
				
				for (int labelIndex = start - 1; labelIndex >= min; labelIndex--) 
                {
                    Integer labelKey = new Integer(labelIndex);
                    Object label = get(labelKey);
                    if (label == null || 
                        label instanceof String && ((String)label).equals(labelKey.toString())) {
                        remove(labelKey);
                    }
                }
            }

            public void propertyChange(PropertyChangeEvent e) 
            {
                // When the table is anchored at the minimum, a minimum change moves start to the
                // new minimum and rebuilds the labels. Any other minimum or maximum change rebuilds
                // the labels in place.
                if (e.getPropertyName() == "minimum" && startAtMin) 
                {
                    start = getModel().getMinimum();
                    startAtMin = true;
                    updateLabels();
                } else if (e.getPropertyName() == "minimum" || e.getPropertyName() == "maximum") {
                    updateLabels();
                }
            }

            /** Create standard label
              */
            private Object createStandardLabel(int labelIndex) 
            {
                return new JLabel(Integer.toString(labelIndex));
            }
        }

        SmartHashtable table = new SmartHashtable(increment, start);

        // remove any listener that this hash table is added already.
        if (getLabelTable() != null && 
            getLabelTable() instanceof PropertyChangeListener) 
        {
            // Only the table currently set is detached. A table that was created but never passed
            // to setLabelTable stays registered.
            removePropertyChangeListener((PropertyChangeListener)getLabelTable());
        }
        // The new table listens even if the caller never installs it.
        addPropertyChangeListener(table);
        return table;
    }

    /**
    * Returns the labels that will be drawn under the slider.
    *
    *
    * @see #setLabelTable
    */
    public Dictionary getLabelTable() 
    {
        return labelTable;
    }

    
    /**
     * Used to specify the labels to draw at specific locations on the slider.
     *
     * @see #getLabelTable
     * @see #createStandardLabels(int, int)
     */
    public void setLabelTable(Dictionary labels) 
    {
        Dictionary oldTable = labelTable;
        // May be null, in which case updateLabelUIs does nothing.
        labelTable = labels;

        // Label components get the current look and feel and their preferred size before listeners
        // hear of the change.
        updateLabelUIs();
        firePropertyChange(LABEL_PROPERTY, oldTable, labelTable);

        // Layout is redone only for a different table instance.
        if (labels != oldTable) 
        {
            revalidate();
            repaint();
        }
    }

    /**
    * Returns the major tick spacing.  Tick spacing, either major or minor, is
    * the number of values between each tick.
    *
    * @see #setMajorTickSpacing
    */
    public int getMajorTickSpacing() 
    {
        return majorTickSpacing;
    }

    /**
     * Sets the major tick spacing.  Tick spacing, either major or minor, is
     * the number of values between each tick.
     *
     *
     * @see #getMajorTickSpacing
     */
    public void setMajorTickSpacing(int n) 
    {
        int oldValue = majorTickSpacing;

        majorTickSpacing = n;

        // A standard table starting at the minimum is built only when none is set, spacing is
        // positive and labels are painted. An existing table is never replaced.
        if (labelTable == null && getMajorTickSpacing() > 0 && getPaintLabels())
            setLabelTable(createStandardLabels(getMajorTickSpacing()));

        firePropertyChange(MAJOR_TICK_SPACING_PROPERTY, new Integer(oldValue), new Integer(majorTickSpacing));

        // A repaint matters only when ticks are drawn, but layout is redone on every call.
        if ((majorTickSpacing != oldValue) && getPaintTicks())
            repaint();

        revalidate();
    }

    /**
     * Returns the minor tick spacing.  Tick spacing, either major or minor, is
     * the number of values between each tick.
     *
     *
     * @see #setMinorTickSpacing
     */
    public int getMinorTickSpacing() 
    {
        return minorTickSpacing;
    }

    /**
     * Sets the minor tick spacing.  Tick spacing, either major or minor, is
     * the number of values between each tick.
     *
     *
     * @see #getMinorTickSpacing
     */
    public void setMinorTickSpacing(int n) 
    {
        int oldValue = minorTickSpacing;

        minorTickSpacing = n;

        firePropertyChange(MINOR_TICK_SPACING_PROPERTY, new Integer(oldValue), new Integer(minorTickSpacing));

        if ((minorTickSpacing != oldValue) && getPaintTicks())
            repaint();

        revalidate();
    }

    /**
     * Returns true if the slider will displays ticks.
     *
     * @see #setPaintTicks
     */
    public boolean getPaintTicks() 
    {
        return paintTicks;
    }

    /**
     * Determines whether both major and minor tick marks will be painted
     * on the slider.
     * @see #getPaintTicks
     */
    public void setPaintTicks(boolean b) 
    {
        boolean oldValue = paintTicks;

        paintTicks = b;

        firePropertyChange(PAINT_TICKS_PROPERTY, new Boolean(oldValue), new Boolean(paintTicks));

        if (paintTicks != oldValue) 
        {
            revalidate();
            repaint();
        }
    }

    /**
     * Returns true if the slider will display Labels.
     *
     * @see #setPaintLabels
     */
    public boolean getPaintLabels() 
    {
        return paintLabels;
    }

    /**
     * Determines whether labels will be painted on the slider.
     * @see #getPaintLabels
     * @see #setLabelTable
     */
    public void setPaintLabels(boolean b) {
        boolean oldValue = paintLabels;

        paintLabels = b;

        // Builds a standard table whenever none exists and major spacing is positive, whether b is
        // true or false.
        if (labelTable == null && getMajorTickSpacing() > 0)
            setLabelTable(createStandardLabels(getMajorTickSpacing()));

        firePropertyChange(PAINT_LABELS_PROPERTY, new Boolean(oldValue), new Boolean(paintLabels));

        if (paintLabels != oldValue) 
        {
            revalidate();
            repaint();
        }
    }

    /**
     * Returns true if the thumb will snap to tick marks as it is dragged
     *
     */
    public boolean getSnapToTicks() 
    {
        return snapToTicks;
    }

    /**
     * Determines whether the slider thumb will snap to tick marks when it is
     * dragged (default is false).
     *
     * @see #getSnapToTicks
     */
    public void setSnapToTicks(boolean b) 
    {
        boolean oldValue = snapToTicks;
        snapToTicks = b;
        firePropertyChange(SNAP_TO_TICKS_PROPERTY, new Boolean(oldValue), new Boolean(snapToTicks));
    }

    /**
    * Returns true if the slider will display the sliders' labels.
    *
    */
    public boolean getPaintSliderLabels() 
	{
        return paintSliderLabels;
    }

    /**
    * Determines whether the sliders' labels will be painted on the slider.
    * @see #getPaintSliderLabels
    */
    public void setPaintSliderLabels(boolean b) 
    {
        boolean oldValue = paintSliderLabels;

        paintSliderLabels = b;

	  
        firePropertyChange(PAINT_SLIDER_LABELS_PROPERTY, new Boolean(oldValue), new Boolean(paintSliderLabels));

        if (paintSliderLabels != oldValue) 
        {
            revalidate();
            repaint();
        }
    }
	public void setSliderLabel (int index, String text)
	{
        int numSlider = getValueCount();
		
		// Valid indices run from 0 to getValueCount() - 1.
		if ( ! (index>=0 && index < numSlider ) ) 
		{
			throw new ArrayIndexOutOfBoundsException("the index specified is out of range: no slider correspond to that index");
        }

        // one label per slider, blank until set
        if (sliderLabelList.size()!=numSlider)
        {
        	// A change in the value count discards every earlier label before the new one is
        	// stored.
        	sliderLabelList.clear();
			for (int i=0;i<numSlider;i++)
     	   		sliderLabelList.add(" ");
        }

        // text must be non-null. An unchanged label fires no event.
        if (text.equals((String) sliderLabelList.get(index))) 
        	return;

        sliderLabelList.set(index,text);
		fireSliderLabelChanged(index, text);
	}
    public void setSliderLabels (String text) 
    {
        int numSlider = getValueCount();

        // A size mismatch always counts as a change.
        boolean changed=true;

        // Fires only if the count differs or some label differs: three labels all "toto" set again
        // to "toto" fire nothing.
        if (sliderLabelList.size()==numSlider)
        {
        	changed=false;
            for (Iterator sliderLabelListIterator = sliderLabelList.iterator();sliderLabelListIterator.hasNext();)
        	{
            	String TextFromLabelList = (String)sliderLabelListIterator.next();
            	if (!(text.equals(TextFromLabelList))) 
            	{
            		changed=true;
            		break;
            	}	
        	}
        }

        if (changed)
        {
        	sliderLabelList.clear();
        	for (int i=0;i<numSlider;i++)
        	   	sliderLabelList.add(text);
        	fireSlidersLabelsChanged(text);
        }
    }
	/** 	
    * Returns all the slider's Label in an array.
    **/
    public String[] getSliderLabels() 
    {
		// Returns an empty array until a label setter has run. Its length follows the value count
		// at the last rebuild, not the current one.
		String[] res = new String[sliderLabelList.size()];

        int j=0;
        for (Iterator sliderLabelListIterator = sliderLabelList.iterator();sliderLabelListIterator.hasNext();)
        {
            res[j++] = (String)sliderLabelListIterator.next();
        }

        return res;
    }

    //-------------------------------------------------------------------------

    /**
     * Overrides <code>JComponent.updateUI</code> to reset the UI to
     * the current look and feel.
     *
     * @see JComponent#updateUI
     */
    public void updateUI() 
    {
        // The cast needs the delegate registered under MultipleSliderUI to be a MultipleSliderUI.
        setUI((MultipleSliderUI) UIManager.getUI(this));
    }


    /**
     * Sets the UI to match the current Look and Feel.
     *
     * @see JComponent#setUI
     */
    public void setUI(MultipleSliderUI newUI) 
    {
        super.setUI(newUI);
    }
	
    /**
     * Returns the UI object which implements the L&F for this component.
     *
     * @return a MultipleSliderUI object
     * @see JComponent#setUI
     * @see JComponent#updateUI
     */
    public MultipleSliderUI getUI() 
    {
        return (MultipleSliderUI) ui;
    }

	
    /**	
     * @see JComponent#getUIClassID
     * @see UIDefaults#getUI
     */
    public String getUIClassID() 
	{
        // Must match the key registered in the static block.
        return "MultipleSliderUI";
    }


    protected void updateLabelUIs() 
    {
        if (getLabelTable() == null) 
            return;

        Enumeration labels = getLabelTable().keys();
        while (labels.hasMoreElements()) 
		{
            Object value = getLabelTable().get(labels.nextElement());

            // Only JComponent values are refreshed; other label objects are left alone.
            if (value instanceof JComponent) 
			{
                JComponent component = (JComponent) value;
                component.updateUI();
                // Resized after updateUI, since the new look and feel can change the preferred
                // size.
                component.setSize(component.getPreferredSize());
            }
        }
    }
/*--------------------------------------------------------------------------*/
/* DEBUG METHOD                                                             */
/*--------------------------------------------------------------------------*/
	public String toString() {

	// Class name, then the model's own toString on the next line.
	return
	getClass().getName() +
	"\n" +
	this.dataModel;
 }

}
