/*
 * Notified with the new rectangle, mirror flags and mode when the bounding box changes.
 */
package com.tellalin.pro.ui.canvas;

import java.util.EventListener;

public interface CanvasSelectionBoundingBoxListener extends EventListener {

	public void selectionBoundingBoxChanged(CanvasSelectionBoundingBoxEvent event);

}
