package com.tellalin.pro.ui.graph.graph2d;

import java.awt.Component;
import java.awt.geom.Point2D;

/**
 * Default graph ghost renderer mediator: the ghost takes the element's rounded bounds.
 */
public class DefaultGraphGhostRendererMediator implements
		GraphGhostRendererMediator {

	public void prepareGhostRenderer(final Graph2D graph,
			final Component renderer, final Object nodeOrEdge, final double x,
			final double y, final double width, final double height,
			final Point2D vertices[]) {
		renderer.setSize((int) Math.round(width), (int) Math.round(height));
		renderer.setLocation((int) Math.round(x), (int) Math.round(y));
	}
}
