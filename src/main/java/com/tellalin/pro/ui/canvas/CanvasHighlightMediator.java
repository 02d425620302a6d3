/*
 * Configures a highlight renderer component for one element on a canvas.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;

public interface CanvasHighlightMediator {

	public void prepareCanvasHighlightRenderer(Canvas canvas, Object element,
			Component canvasHighlightRenderer);

}
