package com.tellalin.pro.ui.graph.graph2d;

import java.awt.Component;
import java.awt.geom.Point2D;

/**
 * Configures the selection renderer components used to paint selected nodes of
 * decorated graphs. Configuration of components may include color, bounds, and other
 * visual characteristics.
 * @see GraphSelectionRendererFactory
 */
public interface GraphSelectionRendererMediator {

	/**
	* Prepares the renderer for drawing the selection of a single graph node. The renderer
	* is drawn with respect to the context specified by graph, n, x, y, width, height.
	*/
	public abstract void prepareSelectionRenderer
	       (Graph2D g,
	        Component rendererComponent,
	        Object n,
	        double x, double y, double width, double height, Point2D[] vertices);

	/**
	* Returns the direction of node resizing for the handle at the given point,
	* or <code>-1</code> if the point is not on a handle.
	*/
	public int getSelectionHandleDirection(Graph2D g,
										  Component rendererComponent,
										  Object n,
										  int x, int y);
}
