/*
 * Links symbols to their canvas renderers. It prepares a renderer for an element, applies an
 * old-to-new bounding box change with mirror flags, or an old-to-new shaping box change, to that
 * element, and reads both boxes back.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

public interface CanvasSymbolMediator {

	public void prepareCanvasSymbolRenderer(Canvas canvas,
			Object element,
			Component canvasSymbolRenderer);

	public void updateCanvasSymbolBounds(Canvas canvas,
			Object element,
			Rectangle2D oldBoundingBox2d,
			Rectangle2D newBoundingBox2d, boolean mirrorX, boolean mirrorY);

	public void updateCanvasSymbolShape(Canvas canvas, Object element,
			Shape oldShapingBox, Shape newShapingBox);

	public Rectangle2D getBoundingBox(Canvas canvas, Object element);

	public Shape getShapingBox(Canvas canvas, Object element);

}
