package com.tellalin.pro.ui;

import java.util.EventListener;

/**
 * A <code>SelectionListener</code> listens for changes in a selection model.
 * When a selection event is fired, the implementing listener's
 * <code>selectionChanged</code> method is then called.
 *
 */
public interface SelectionListener extends EventListener
{
	/**
	 * Handles the selection changed event.
	 *
	 * @param selectionEvent
	 *        selectionEvent containing a reference to the source component
	 *        whose selection have changed.
	 */
	void selectionChanged(SelectionEvent selectionEvent);
}
