/*
 * Prepares the bounding box renderer for a rectangle and maps a point on that renderer to an int
 * handle direction.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;
import java.awt.geom.Rectangle2D;

public interface CanvasSelectionBoundingBoxMediator {

	public void prepareCanvasSelectionBoundingBoxRenderer(
			Canvas canvas,Rectangle2D rectangle2d,
			Component canvasSelectionBoundingBoxRenderer);
	
	public int getSelectionBoundingBoxHandleDirection(
			Canvas canvas,
			Component canvasSelectionBoundingBoxRenderer,
			int x, int y);

}
