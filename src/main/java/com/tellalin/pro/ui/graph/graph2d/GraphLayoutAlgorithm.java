package com.tellalin.pro.ui.graph.graph2d;

import java.awt.geom.Rectangle2D;

/**
 * Defines an algorithm for automatic layout of graph elements. A layout algorithm
 * requires a graph model and a location model, returning an overall graph size.
 */
public interface GraphLayoutAlgorithm{

  /**
	* Lays out the given Graph2D using the given GraphLayoutModel.
	* @param	graph	Provides access to the structure of the graph.
	* @see Graph2D
	* @param layoutModel	Holds the size and location of the graph elements.
	* @see GraphLayoutModel
	*/
  public abstract Rectangle2D layout(Graph2D graph, GraphLayoutModel layoutModel);

  /**
	* Moves the given nodes by the given offset and returns the moved nodes.
	*/
  public abstract Object[] move(Graph2D graph, Object[] nodes, double offX, double offY,
		      GraphLayoutModel layoutModel);

  /**
	* Resizes the given nodes by the given offset and returns the resized nodes.
	*/
  public abstract Object[] resize(Graph2D graph, Object[] nodes, double offW, double offH,
			GraphLayoutModel layoutModel);
}
