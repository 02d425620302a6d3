/*
 * Selection event built on PropertyChangeEvent. The three-argument constructor passes a null
 * property name and null values and stores the elements and mode, while the four-argument one
 * leaves elements null and mode 0.
 */
package com.tellalin.pro.ui.canvas;

import java.beans.PropertyChangeEvent;

@SuppressWarnings("serial")
public class CanvasSelectionEvent extends PropertyChangeEvent {

	private Object[] elements;
	private int mode;
	
	public CanvasSelectionEvent(Object source, Object[] elements, int mode) {
		super(source, null, null, null);
		this.elements = elements;
		this.mode = mode;
	}

	public CanvasSelectionEvent(Object source, String propertyName,
			Object oldValue, Object newValue) {
		super(source, propertyName, oldValue, newValue);
	}

	public Object[] getElements() {
		return elements;
	}
	
	public int getMode() {
		return mode;
	}
	
}
