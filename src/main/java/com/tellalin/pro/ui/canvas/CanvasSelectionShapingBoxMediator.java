/*
 * Prepares the shaping box renderer for a shape, maps a point on that renderer to a
 * DirectionalSegment, and sets the renderer's handle or segment tooltip.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;
import java.awt.Shape;

public interface CanvasSelectionShapingBoxMediator {

	public void prepareCanvasSelectionShapingBoxRenderer(
			Canvas canvas, Shape shape,
			Component canvasSelectionShapingBoxRenderer);
	
	public DirectionalSegment getSelectionShapingBoxHandleSegment(
			Canvas canvas,
			Component canvasSelectionShapingBoxRenderer,
			int x, int y);
	
	public void setHandleToolTip(Component canvasSelectionShapingBoxRenderer);
	
	public void setSegmentToolTip(Component canvasSelectionShapingBoxRenderer);

}
