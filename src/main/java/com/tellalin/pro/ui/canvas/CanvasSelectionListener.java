/*
 * Adds selectionChanged to propertyChange, so implementers must handle both callbacks.
 */
package com.tellalin.pro.ui.canvas;

import java.beans.PropertyChangeListener;

public interface CanvasSelectionListener extends PropertyChangeListener {

	public void selectionChanged(CanvasSelectionEvent event);

}
