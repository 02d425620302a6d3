/*
 * Creates the component that draws the selection bounding box on a canvas.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;

public interface CanvasSelectionBoundingBoxRendererFactory {
	
	public Component createCanvasSelectionBoundingBoxRenderer(Canvas canvas);
	
}
