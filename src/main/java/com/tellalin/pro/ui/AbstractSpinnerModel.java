/*
 * A subclass calls fireChangeEvent to notify every ChangeListener added through addChangeListener,
 * and all of them share one ChangeEvent whose source is this model.
 */
package com.tellalin.pro.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;

/**
 * Keeps the change listeners of a SpinnerModel; subclasses hold the values.
 */
public abstract class AbstractSpinnerModel implements SpinnerModel
{
	private EventListenerList listenerList = new EventListenerList();

	public void addChangeListener(ChangeListener listener)
	{
		listenerList.add(ChangeListener.class, listener);
	}

	public void removeChangeListener(ChangeListener listener)
	{
		listenerList.remove(ChangeListener.class, listener);
	}

	protected void fireChangeEvent()
	{
		ChangeEvent e = new ChangeEvent(this);
		Object[] listeners = listenerList.getListenerList();
		// The listener list alternates class and listener, so stepping by two from the end visits
		// the listeners newest first.
		for (int i = listeners.length - 2; i >= 0; i -= 2)
		{
			if (listeners[i] == ChangeListener.class)
				((ChangeListener) listeners[i + 1]).stateChanged(e);
		}
	}
}
