/*
 * Holds listeners in a HashSet, and when a subclass fires a change it builds one event and passes
 * it to every listener: property changes go to propertyChange and indexed value changes go to
 * valueChanged. Registering the same listener twice keeps one entry, and the order in which
 * listeners are notified is unspecified.
 */
package com.tellalin.pro.ui.multislider;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public abstract class AbstractMultiSliderModel implements MultiSliderModel {
	protected Set listenerSet = new HashSet();
	
	protected AbstractMultiSliderModel() {
	}
	
	public void addMultiSliderModelListener(MultiSliderModelListener x) {
		listenerSet.add(x);
	}

	public void removeMultiSliderModelListener(MultiSliderModelListener x) {
		listenerSet.remove(x);
	}
	
	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
		if (listenerSet == null) { return; }
		// Nothing fires when both values are null or are equal; a null old value with a non-null
		// new value still fires.
		if ((oldValue == null && newValue == null) || (oldValue != null && oldValue.equals(newValue))) { return; }
		Iterator listenerSetIterator = listenerSet.iterator();
		MultiSliderModelEvent e = new MultiSliderModelEvent(this, propertyName, oldValue, newValue);
		while(listenerSetIterator.hasNext()) {
			MultiSliderModelListener listener = (MultiSliderModelListener)listenerSetIterator.next();
			listener.propertyChange(e);
		}
	}
	
	protected void fireValueChanged(int index, int newValue) {
		if (listenerSet == null) { return; }
		Iterator listenerSetIterator = listenerSet.iterator();
		MultiSliderModelEvent e = new MultiSliderModelEvent(this, index, newValue);
		while(listenerSetIterator.hasNext()) {
			MultiSliderModelListener listener = (MultiSliderModelListener)listenerSetIterator.next();
			listener.valueChanged(e);
		}
	}
}
