/*
 * Creates the component that draws the highlight of one symbol on a canvas.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;

public interface CanvasHighlightRendererFactory {
	
	public Component createCanvasHighlightRenderer(Canvas canvas, Object symbol);
	
}
