/*
 * Creates the component that draws one symbol on a canvas.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;

public interface CanvasSymbolRendererFactory {
	
	public Component createCanvasSymbolRenderer(Canvas canvas, Object symbol);

}
