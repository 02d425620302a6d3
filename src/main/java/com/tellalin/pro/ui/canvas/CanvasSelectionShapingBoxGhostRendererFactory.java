/*
 * Creates the component that draws the shaping box ghost on a canvas.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;

public interface CanvasSelectionShapingBoxGhostRendererFactory {

	public Component createCanvasSelectionShapingBoxGhostRenderer(Canvas canvas);

}
