/*
 * Creates the component that draws the bounding box ghost on a canvas.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;

public interface CanvasSelectionBoundingBoxGhostRendererFactory {

	public Component createCanvasSelectionBoundingBoxGhostRenderer(Canvas canvas);

}
