/*
 * Configures a selection renderer component for one element on a canvas.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;

public interface CanvasSelectionMediator {

	public void prepareCanvasSelectionRenderer(Canvas canvas, Object element,
			Component canvasSelectionRenderer);

}
