package com.tellalin.pro.ui.graph.graph2d;

import java.awt.Component;

/**
 * Default graph node renderer mediator.
 * 
 */

public class DefaultGraphNodeRendererMediator implements
		GraphNodeRendererMediator {

	/**
	 * Rounds to the nearest pixel: x = 10.5 places the component at 11.
	 */
	public void prepareNodeRenderer(final Graph2D graph,
			final Component renderer, final Object node, final double x,
			final double y, final double width, final double height) {
		// set size and location
		renderer.setSize((int) Math.round(width), (int) Math.round(height));
		renderer.setLocation((int) Math.round(x), (int) Math.round(y));
	}
	
	/**
	 * This overload leaves the renderer unchanged.
	 */
	public void prepareNodeRenderer(final Graph2D graph,
            final Component renderer, final Object node) {
        // there's nothing to do for us here
    }



}
