/*
 * Builds a new selection renderer on each call: a NodeSelectionRenderer when the model reports a
 * node, otherwise an EdgeSelectionRenderer, so anything that is not a node is treated as an edge.
 */
package com.tellalin.pro.ui.graph.graph2d;

import java.awt.Component;

/**
 * Default graph selection renderer factory.
 * 
 * 
 * @see GraphSelectionRenderer
 */
public class DefaultGraphSelectionRendererFactory implements
		GraphSelectionRendererFactory {

	public Component createGraphSelectionRendererComponent(
			final Graph2D graph, final Object selectedElement) {
		if (graph.getModel().isNode(selectedElement)) {
			return new NodeSelectionRenderer();
		}
		return new EdgeSelectionRenderer();

	}
}
