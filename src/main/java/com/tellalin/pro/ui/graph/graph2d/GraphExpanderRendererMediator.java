package com.tellalin.pro.ui.graph.graph2d;

import java.awt.Component;

/**
* An instance of this interface configures the node expander renderer
* components used to paint the expanders on nodes of a graph.
*/
public interface GraphExpanderRendererMediator {

	/**
	* Prepares the renderer for drawing an expander graph node. The renderer
	* is drawn with respect to the context specified by n and bounds.
	*/
	public abstract void prepareExpanderRenderer
	       (ExpandableGraph g,
	        Component rendererComponent,
	        Object n,
	        boolean expanded,
	        double x, double y, double width, double height);
}
