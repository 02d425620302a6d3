/*
 * Notified with the new shape, base shape and mode when the shaping box changes.
 */
package com.tellalin.pro.ui.canvas;

import java.util.EventListener;

public interface CanvasSelectionShapingBoxListener extends EventListener {

	public void selectionShapingBoxChanged(CanvasSelectionShapingBoxEvent event);

}
