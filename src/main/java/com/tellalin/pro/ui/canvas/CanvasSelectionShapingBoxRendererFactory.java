/*
 * Creates the component that draws the selection shaping box on a canvas.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;

public interface CanvasSelectionShapingBoxRendererFactory {
	
	public Component createCanvasSelectionShapingBoxRenderer(Canvas canvas);
	
}
