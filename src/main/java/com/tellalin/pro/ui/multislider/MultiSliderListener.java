package com.tellalin.pro.ui.multislider;

import java.beans.PropertyChangeListener;

/**
 * Listeners classes interested in receiving MultiSlider events should implement
 * this interface. For example:
 * <p>
 * <code>
 *  public class MyClass extends Object implements MultiSliderListener
 * {
 * 
 * }
 * </code>
 * <p>
 * Slider property changes are reported through <code>propertyChange</code>,
 * slider label changes through the two methods below.
 */

public interface MultiSliderListener extends PropertyChangeListener 
{
    /**
     * Called when a slider's label changes.
     * @param evt A MultiSliderEvent object describing the change and its location
     */
	public void sliderLabelChanged (MultiSliderEvent evt);
	
	/**
     * Called when all sliders' labels change.
     * @param evt A MultiSliderEvent object describing the change
     */
	public void slidersLabelsChanged (MultiSliderEvent evt);
}
