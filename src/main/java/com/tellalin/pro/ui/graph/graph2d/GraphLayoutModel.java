package com.tellalin.pro.ui.graph.graph2d;

import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;

/**
 * Specifies the location and size of the elements of a graph.
 */
public interface GraphLayoutModel
{
	/** Returns the horizontal and vertical location of this node. */
	public abstract Point2D getGraphElementLocation(Object obj);

	/** Sets the location of the given element. */
	public abstract void setGraphElementLocation(Object obj, Point2D location);

	/** Sets the location of the given element. */
	public abstract void setGraphElementLocation(Object obj, double x, double y);

	/** Returns the width and height of this node. */
	public abstract Dimension2D getGraphElementSize(Object obj);

	/** Sets the size of the given element. */
	public abstract void setGraphElementSize(Object obj, Dimension2D size);

	/** Sets the size of the given element. */
	public abstract void setGraphElementSize(Object obj, double width, double height);

	/**
	 * Edge shape as an array of points, read and written per edge object next to the node location
	 * and size accessors.
	 */
	public abstract Point2D[] getEdgeVertices(Object obj);

	public abstract void setEdgeVertices(Object obj, Point2D[] verticesArr);
}
