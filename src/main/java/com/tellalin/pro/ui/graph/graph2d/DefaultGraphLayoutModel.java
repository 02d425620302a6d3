/*
 * Keeps per-element layout data in three hash tables keyed by the node or edge object: its
 * location, its size and, for edges, its vertex array. Getters hand out copies, so changing a
 * returned value leaves the model unchanged. Setters create the stored object on the first call
 * for an element and update it in place afterwards. Because Hashtable rejects null keys, passing a
 * null element to any getter or setter throws NullPointerException.
 */
package com.tellalin.pro.ui.graph.graph2d;

import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.util.Hashtable;

/**
 * The DefaultGraphLayoutModel class maintains the location (x,y), the size
 * and the edge vertices of the elements in a graph.
 */

public class DefaultGraphLayoutModel implements GraphLayoutModel {

	/**
	 * Maps each node or edge to the one Point2D.Double that holds its location.
	 */
	private Hashtable locationTable = new Hashtable();

	private Hashtable sizeTable = new Hashtable();

	private Hashtable verticesTable = new Hashtable();

	public DefaultGraphLayoutModel() {
	}

	/**
	 * Returns a clone, or null if no location was ever set for this element.
	 */
	public Point2D getGraphElementLocation(Object nodeOrEdge) {
		Point2D p = (Point2D) locationTable.get(nodeOrEdge);
		if (p == null) {
			return null;
		}
		return (Point2D) p.clone();
	}

	/**
	 * Delegates to the double overload, so location must not be null.
	 */
	public void setGraphElementLocation(Object nodeOrEdge, Point2D location) {
		setGraphElementLocation(nodeOrEdge, location.getX(), location.getY());
	}

	/**
	 * After the first call for an element, later calls reuse the same stored point through
	 * setLocation rather than putting a new one.
	 */
	public void setGraphElementLocation(Object nodeOrEdge, double x, double y) {
		Point2D location = (Point2D) locationTable.get(nodeOrEdge);
		if (location == null) {
			location = new Point2D.Double(x, y);
			locationTable.put(nodeOrEdge, location);
			return;
		}
		location.setLocation(x, y);
	}

	/**
	 * The copy is made through DoubleDimension.clone, so it keeps double precision.
	 */
	public Dimension2D getGraphElementSize(Object nodeOrEdge) {
		Dimension2D d = (Dimension2D) sizeTable.get(nodeOrEdge);
		if (d == null) {
			return null;
		}
		return (Dimension2D) d.clone();
	}

	public void setGraphElementSize(Object nodeOrEdge, Dimension2D size) {
		setGraphElementSize(nodeOrEdge, size.getWidth(), size.getHeight());
	}

	/**
	 * Works like the location setter: it stores a new DoubleDimension the first time and resizes
	 * that object afterwards.
	 */
	public void setGraphElementSize(Object nodeOrEdge, double width,
			double height) {
		Dimension2D size = (Dimension2D) sizeTable.get(nodeOrEdge);
		if (size == null) {
			size = new DoubleDimension(this, width, height);
			sizeTable.put(nodeOrEdge, size);
			return;
		}
		size.setSize(width, height);
	}

	/**
	 * Copies deeply: a new array is built and each point in it is cloned, so editing the result
	 * leaves the stored vertices unchanged.
	 */
	public Point2D[] getEdgeVertices(Object edge) {
		Point2D points[] = (Point2D[]) verticesTable.get(edge);
		if (points == null) {
			return null;
		}

		Point2D vertices[] = null;
		if (points != null) {
			vertices = new Point2D[points.length];
			for (int i = 0; i < points.length; i++) {
				vertices[i] = (Point2D) points[i].clone();
			}
		}
		return vertices;
	}

	/**
	 * Stores the caller's array itself, so later changes to that array show through, while reads
	 * still return copies; a null array throws NullPointerException.
	 */
	public void setEdgeVertices(Object edge, Point2D vertices[]) {
		verticesTable.put(edge, vertices);
	}

	/**
	 * Mutable Dimension2D holding doubles, since java.awt.Dimension keeps only int sizes.
	 */
	static class DoubleDimension extends Dimension2D {
		double width;

		double height;

		private final DefaultGraphLayoutModel layoutModel;

		DoubleDimension(DefaultGraphLayoutModel layoutModel, double width,
				double height) {
			this.layoutModel = layoutModel;

			this.width = width;
			this.height = height;
		}

		/**
		 * Builds a new instance with the same width and height, which getGraphElementSize relies
		 * on for its copy.
		 */
		public Object clone() {
			return new DoubleDimension(layoutModel, width, height);
		}

		public double getHeight() {
			return height;
		}

		public double getWidth() {
			return width;
		}

		public void setSize(Dimension2D d) {
			setSize(d.getWidth(), d.getHeight());
		}

		public void setSize(double width, double height) {
			this.width = width;
			this.height = height;
		}

		public String toString() {
			return new StringBuffer().append("DoubleDimension[").append(width)
					.append("x").append(height).append("]").toString();
		}
	}
}
