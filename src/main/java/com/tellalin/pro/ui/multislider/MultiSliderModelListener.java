package com.tellalin.pro.ui.multislider;

import java.beans.PropertyChangeListener;

/**
 * Also receives model property changes through propertyChange.
 */
public interface MultiSliderModelListener extends PropertyChangeListener
{
	/**
     * Notifies listeners that the model's value has changed.
     *
     */
	void valueChanged(MultiSliderModelEvent e);

}
