package com.tellalin.pro.ui.graph.graph2d;

import java.awt.Component;

/**
* Provides a way of rendering a node of selecting nodes by returning a
* component that will be used to paint the node.
* @see GraphSelectionRendererMediator
*/
public interface GraphSelectionRendererFactory {

	/**
	* Returns a component that is capable of drawing a node of a graph.  Returning a null
	* component does not render the specified node.
	*/
	public Component createGraphSelectionRendererComponent(Graph2D g, Object n);
}
