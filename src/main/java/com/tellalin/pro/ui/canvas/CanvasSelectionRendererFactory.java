/*
 * Creates the component that draws the selection mark of one symbol.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;

public interface CanvasSelectionRendererFactory {
	
	public Component createCanvasSelectionRenderer(Canvas canvas, Object symbol);
	
}
