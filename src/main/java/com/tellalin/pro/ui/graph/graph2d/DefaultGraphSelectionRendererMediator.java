/*
 * Places selection renderers around an element's bounds, enlarged so the handles fit, and passes
 * handle hit-tests on to the renderer.
 */
package com.tellalin.pro.ui.graph.graph2d;

import java.awt.Component;
import java.awt.geom.Point2D;

/**
 * Default graph selection renderer mediator.
 */
public class DefaultGraphSelectionRendererMediator implements
		GraphSelectionRendererMediator {

	public void prepareSelectionRenderer(final Graph2D graph,
			final Component renderer, final Object nodeOrEdge, final double x,
			final double y, final double width, final double height,
			final Point2D vertices[]) {
		// set size and location
		int offset = 0;

		// Renderers of any other type keep an offset of 0 and get exactly the element's rounded
		// bounds.
		if (renderer instanceof NodeSelectionRenderer) {
			// The offset is half the handle width plus one. For example, a handle width of 6 gives
			// an offset of 4, so an element at (10,20) with size 50x30 gets a renderer at (6,16)
			// with size 58x38.
			offset = ((NodeSelectionRenderer) renderer).getHandleWidth() / 2 + 1;
		} else if (renderer instanceof EdgeSelectionRenderer) {
			offset = ((EdgeSelectionRenderer) renderer).getHandleWidth() / 2 + 1;
			((EdgeSelectionRenderer) renderer).setVertices(vertices);
		}

		renderer.setSize((int) Math.round(width) + 2 * offset, (int) Math
				.round(height)
				+ 2 * offset);
		renderer.setLocation((int) Math.round(x) - offset, (int) Math
				.round(y)
				- offset);
	}

	public int getSelectionHandleDirection(final Graph2D graph,
			final Component renderer, final Object selectionElement, final int x,
			final int y) {
		if (renderer instanceof GraphSelectionRenderer) {
			return ((GraphSelectionRenderer) renderer)
					.getSelectionHandleDirection(x, y);
		}
		// Returns -1 when the renderer cannot report a handle direction.
		return -1;
	}
}
