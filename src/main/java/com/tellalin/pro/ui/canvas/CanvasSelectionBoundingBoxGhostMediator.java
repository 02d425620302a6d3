/*
 * Configures the ghost renderer component of a canvas to show a given ghost rectangle.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;
import java.awt.geom.Rectangle2D;

public interface CanvasSelectionBoundingBoxGhostMediator {

	public void prepareCanvasSelectionBoundingBoxGhostRenderer(
			Canvas canvas, Rectangle2D ghostRectangle2d,
			Component canvasSelectionBoundingBoxGhostRenderer);

}
