/*
 * Lays out a directed graph as columns of nodes and routes the edges between them. A layered model
 * groups the nodes into layers, and each node is sized from its component's preferred size. Layer
 * 0 is stacked at x = 0, and each later layer is placed one column to the left of the one before
 * it, with each node centred vertically on its already placed successors. Edges are then routed
 * between the closest anchor points, as straight lines or as orthogonal polylines, and stored
 * relative to their own bounds. The shared GraphLayoutModel carries all sizes and locations, so
 * sizing must precede placement and placement must precede edge routing; move and resize later
 * patch the end vertices of the attached edges.
 */
package com.tellalin.pro.ui.graph.graph2d;

import com.tellalin.pro.ui.graph.GraphModel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.geom.Dimension2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

import javax.swing.SwingConstants;

public class DefaultGraphLayoutAlgorithm implements GraphLayoutAlgorithm {
	//////////////////////////// Constants ////////////////////////////

	public static final int LONGEST_PATH_LAYERING_ALGORITHM = 0;
	/**
	 * Either value is handed unchanged to DefaultLayeredGraphModel, which decides what it means
	 * when it builds the layers.
	 */
	public static final int SHORTEST_PATH_LAYERING_ALGORITHM = 1;

	//////////////////////////// Fields ////////////////////////////

	public double DEFAULT_VERTICAL_SPACING = 12.0;
	/**
	 * Gap between the widest node of a layer and the left edge of the column placed before it.
	 */
	public double DEFAULT_HORIZONTAL_SPACING = 36.0;
	/**
	 * Step by which the vertical segment of a side-anchored orthogonal edge is shifted while it
	 * still crosses a vertical segment recorded earlier in the same layer.
	 */
	public static double DEFAULT_VERTICAL_SEGMENT_SPACING = 4.0;

	/**
	 * When true, edges whose ends differ in y become three- or four-point polylines; when false,
	 * every edge is a single straight segment.
	 */
	protected boolean orthogonalConnections;
	protected int layeringAlgorithm;

	//////////////////////////// Constructors ////////////////////////////

	public DefaultGraphLayoutAlgorithm() {
		// Defaults to orthogonal edge routing with the longest-path layering constant.
		this(true, LONGEST_PATH_LAYERING_ALGORITHM);
	}

	public DefaultGraphLayoutAlgorithm(boolean orthogonalConnections, int layeringAlgorithm) {
		super();

		this.orthogonalConnections = orthogonalConnections;
		this.layeringAlgorithm = layeringAlgorithm;
	}

	//////////////////////////// Interface Implementation ////////////////////////////

	public Rectangle2D layout(Graph2D graph, GraphLayoutModel layoutModel) {
		// Each step reads what the previous one wrote into layoutModel: placement needs the sizes,
		// and edge routing needs both the sizes and the locations.
		LayeredGraphModel layeredGraphModel = createLayeredGraphModel(graph.getModel(), layeringAlgorithm);
		sizeNodes(graph, layeredGraphModel, layoutModel);

		Rectangle2D bounds = locateNodes(graph, layeredGraphModel, layoutModel);
		layoutEdges(graph, layeredGraphModel, layoutModel);
		return bounds;
	}

	protected void sizeNodes(Graph2D graph, LayeredGraphModel layeredGraphModel, GraphLayoutModel layoutModel) {
		Object[] nodes = graph.getModel().getNodes();
		for (int i = 0; i < nodes.length; i++) {
			boolean setSize = true;
			// If the specified graph is expandable, then we should skip managing
			// the sizes of the nodes that are not visible.
			if (graph instanceof ExpandableGraph) {
				// A hidden node keeps whatever size layoutModel already holds for it.
				setSize = ((ExpandableGraph) graph).isVisible(nodes[i]);
			}
			if (setSize) {
				layoutModel.setGraphElementSize(nodes[i], getSize(graph, layeredGraphModel, nodes[i]));
			}
		}
	}

	protected Dimension2D getSize(Graph2D graph, LayeredGraphModel layeredGraphModel, Object node) {
		Component component = graph.getComponent(node);
		if (component != null) {
			return component.getPreferredSize();
		}
		// A node without a component gets a zero size, so it takes no room in its column apart
		// from the spacing.
		return new Dimension();
	}

	protected Rectangle2D locateNodes(Graph2D graph, LayeredGraphModel layeredGraphModel, GraphLayoutModel layoutModel) {
		int layerCount = layeredGraphModel.getLayerCount();
		if (layerCount > 0) {
			double initialX = 0.0;
			// Layer 0 is the anchor column: its nodes are stacked top-down from the origin without
			// any centring.
			Rectangle2D bounds = layoutInColumn(layeredGraphModel.getLayer(0), initialX, 0.0, layoutModel, SwingConstants.LEFT);
			// totalBounds is the same object as the layer-0 rectangle; it is grown only after
			// layer 1 has already read it as its reference column.
			Rectangle2D totalBounds = bounds;

			for (int i = 1; i < layerCount; i++) {
				// Each layer is positioned against the bounds of the layer just placed, so the
				// columns march leftward from x = 0.
				bounds = locateNodesInLayer(graph, layeredGraphModel, layeredGraphModel.getLayer(i), bounds, SwingConstants.LEFT, layoutModel);
				totalBounds.add(bounds);
			}

			return totalBounds;

		} else {
			// With no layers the result is an empty rectangle at the origin.
			return new Rectangle2D.Double();
		}
	}

	protected LayeredGraphModel createLayeredGraphModel(GraphModel model, int layeringAlgorithm) {
		return new DefaultLayeredGraphModel(model, layeringAlgorithm);
	}

	/**
	 * Stacks the nodes top-down at a fixed x. Example: heights 20 and 30 give y = 0 and y = 32,
	 * and a returned height of 62. A node with no size is placed but does not advance y.
	 */
	protected Rectangle2D layoutInColumn(Layer layer, double initialX, double initialY, GraphLayoutModel layoutModel, int alignment) {
		double x = initialX;
		double y = initialY;
		double width = 0.0;
		for (int i = 0; i < layer.getNodeCount(); i++) {
			Object node = layer.getNode(i);
			layoutModel.setGraphElementLocation(node, x, y);
			Dimension2D size = layoutModel.getGraphElementSize(node);
			if (size != null) {
				if (size.getWidth() > width) {
					width = size.getWidth();
				}
				y += size.getHeight() + DEFAULT_VERTICAL_SPACING;
			}
		}

		// The trailing spacing is subtracted once; a layer with no nodes therefore reports a
		// height equal to minus the spacing.
		return new Rectangle2D.Double(initialX, initialY, width, y - DEFAULT_VERTICAL_SPACING - initialY);
	}

	protected Rectangle2D locateNodesInLayer(Graph2D graph, GraphModel model, Layer layer, Rectangle2D nextLayerBounds, int alignment, GraphLayoutModel layoutModel) {
		int nodeCount = layer.getNodeCount();
		if (nodeCount == 0) {
			// An empty layer passes the previous bounds through, so the next layer is placed
			// against the last column that actually has nodes.
			return nextLayerBounds;
		}

		double maxWidth = getMaxWidth(layer, layoutModel);
		double top = 0.0;
		double previousBottom = 0.0;
		// x is computed once, from the first node, and reused for every node in the layer.
		double x = getX(layer.getNode(0), alignment, nextLayerBounds, maxWidth, layoutModel);

		for (int i = 0; i < nodeCount; i++) {
			Object node = layer.getNode(i);
			Dimension2D size = layoutModel.getGraphElementSize(node);

			double y;

			if (i == 0) {
				// The first node takes its centred position as it is; this becomes the top of the
				// layer's bounds.
				y = getYCenteredOnSuccessors(model, layoutModel, node);
				top = y;
			} else {
				// Later nodes are centred too, but they are pushed down so they never overlap the
				// previous node. Example: if the previous node ends at 50 and centring asks for y
				// = 40, the node is placed at 62.
				y = Math.max(getYCenteredOnSuccessors(model, layoutModel, node), previousBottom + DEFAULT_VERTICAL_SPACING);
			}

			layoutModel.setGraphElementLocation(node, x, y);
			previousBottom = y + size.getHeight();
		}

		return new Rectangle2D.Double(x, top, maxWidth, previousBottom - top);
	}

	protected double getMaxWidth(Layer layer, GraphLayoutModel layoutModel) {
		double maxWidth = 0.0;
		for (int i = 0; i < layer.getNodeCount(); i++) {
			Object node = layer.getNode(i);
			Dimension2D size = layoutModel.getGraphElementSize(node);
			if (size.getWidth() > maxWidth) {
				maxWidth = size.getWidth();
			}
		}
		return maxWidth;
	}

	protected double getX(Object node, int alignment, Rectangle2D nextLayerBounds, double maxWidth, GraphLayoutModel layoutModel) {
		Dimension2D size = layoutModel.getGraphElementSize(node);

		double x;
		if (alignment == SwingConstants.LEFT) {
			// Left alignment puts every node's left edge at one x, so the widest node ends exactly
			// one horizontal gap left of the previous column. Example: previous x of 0 and a max
			// width of 100 give x = -136.
			x = nextLayerBounds.getX() - DEFAULT_HORIZONTAL_SPACING - maxWidth;
		} else if (alignment == SwingConstants.RIGHT) {
			// Right alignment places the right edge of the given node one gap left of the previous
			// column.
			x = nextLayerBounds.getX() - DEFAULT_HORIZONTAL_SPACING - size.getWidth();
		} else {
			// Any other alignment centres the given node inside the column slot of width maxWidth.
			double left = nextLayerBounds.getX() - DEFAULT_HORIZONTAL_SPACING - maxWidth;
			double right = left + maxWidth;
			x = left + (right - left - size.getWidth()) / 2.0;
		}

		return x;
	}

	/**
	 * Returns a y that centres the node on the vertical span covered by its successors, from the
	 * top of the highest to the bottom of the lowest. Example: successors at y 0 and 60, both 20
	 * high, and a node 30 high give 0 + (80 - 30) / 2 = 25. Successors with no location are
	 * ignored.
	 */
	private double getYCenteredOnSuccessors(GraphModel model, GraphLayoutModel layoutModel, Object node) {
		double topY = 0.0;
		double bottomY = 0.0;
		double bottomHeight = 0.0;

		Object[] edges = model.getOutputEdges(node);
		for (int i = 0; i < edges.length; i++) {
			Object successor = model.getOutputNode(edges[i]);
			Point2D location = layoutModel.getGraphElementLocation(successor);
			if (location != null) {
				double y = location.getY();
				// The first edge seeds both extremes, and later successors only widen them.
				if (y < topY || i == 0) {
					topY = y;
				}

				if (y > bottomY || i == 0) {
					bottomY = y;
					// Only the lowest successor's height counts, because the span runs to that
					// successor's bottom edge.
					bottomHeight = layoutModel.getGraphElementSize(successor).getHeight();
				}
			}
		}

		Dimension2D size = layoutModel.getGraphElementSize(node);
		// If no successor has a location, the span is empty at y = 0, and the node is centred on y
		// = 0.
		return topY + (bottomY + bottomHeight - topY - size.getHeight()) / 2.0;
	}

	protected void layoutEdges(Graph2D graph, LayeredGraphModel layeredGraphModel, GraphLayoutModel layoutModel) {
		// Iterate the layers in backwards order
		int layerCount = layeredGraphModel.getLayerCount();
		// Layers are routed from last to first; the vertical segments used for overlap checks are
		// collected again for each layer.
		for (int i = layerCount - 1; i >= 0; i--) {
			layoutEdgesInLayer(graph, layeredGraphModel, layeredGraphModel.getLayer(i), layoutModel);
		}
	}

	protected void layoutEdgesInLayer(Graph2D graph, GraphModel model, Layer layer, GraphLayoutModel layoutModel) {
		// Keep track of the vertical lines for edges so that you can
		// keep them from overlapping with each other on orthogonal
		// graphs
		Vector verticalLines = new Vector();

		// Iterate the nodes in the layer
		for (int i = 0; i < layer.getNodeCount(); i++) {
			Object node = layer.getNode(i);

			// Skip this node if the graph is expandable and the node is not expanded.
			// If the specified graph is expandable, then we should skip managing the
			// edges that start on nodes that are not visible.
			boolean doLayout = true;
			if (graph instanceof ExpandableGraph) {
				ExpandableGraph expandableGraph = (ExpandableGraph) graph;
				boolean expandable = expandableGraph.getExpandableGraphModel().isExpandable(node);
				// An expandable node routes its output edges only while it is expanded, and any
				// node must also be visible; on other graphs every node is routed.
				doLayout = (!expandable || expandableGraph.isExpanded(node)) && expandableGraph.isVisible(node);
			}

			if (doLayout) {
				// Layout the output edges of this node
				Object[] edges = model.getOutputEdges(node);
				// If orthogonal connections is turned on, then the vertical
				// segments of the edges are recorded so that later edges
				// don't overlap them
				for (int k = 0; k < edges.length; k++) {
					// Get the points from the node to which the edge is directed
					// and rubber band the edge so that positioning works
					Point2D[] points = getEdgePoints(graph, model, edges[k], layoutModel, verticalLines, k);

					// Set the bounds of the edge
					setEdgeBounds(edges[k], points, layoutModel);

					layoutModel.getGraphElementSize(edges[k]);

					// Set the vertices of the edge
					setEdgeVertices(edges[k], points, layoutModel);

					// Only the four-point route has a free vertical segment, the one between
					// points 1 and 2, so only that segment is recorded.
					if (orthogonalConnections && points.length == 4) {
						verticalLines.addElement(new Line2D.Double(points[1], points[2]));
					}
				}
			}
		}
	}

	protected Point2D[] getEdgePoints(Graph2D graph, GraphModel model, Object edge, GraphLayoutModel layoutModel, Vector verticalLines, int index) {
		// Get the source node and sink node of the edge
		Object inputNode = model.getInputNode(edge);
		Object outputNode = model.getOutputNode(edge);
		Point2D[] endPoints = getEndPoints(graph, inputNode, outputNode, edge, layoutModel);
		Point2D input = endPoints[0];
		Point2D output = endPoints[1];

		// Ends at equal y need no bend and fall through to the straight two-point route.
		if (orthogonalConnections && input.getY() != output.getY()) {
			Vector points = new Vector();
			points.addElement(input);

			Point2D location = layoutModel.getGraphElementLocation(inputNode);
			// An anchor on or above the source's top edge, or on or below its bottom edge, bends
			// once: first vertically to the target's y, then horizontally to the target.
			if (input.getY() <= location.getY()) {
				points.addElement(new Point2D.Double(input.getX(), output.getY()));
			} else {
				Dimension2D size = layoutModel.getGraphElementSize(inputNode);
				if (input.getY() >= location.getY() + size.getHeight()) {
					points.addElement(new Point2D.Double(input.getX(), output.getY()));
				} else {
					// adjust the x position for spacing out vertical
					// components of nearby edges
					double spacing = DEFAULT_VERTICAL_SEGMENT_SPACING;
					if (input.getY() < output.getY()) {
						// Edges going down shift left and edges going up shift right. Example:
						// from (100,50) to (0,150) the first try is x = 50, then 46, 42 and so on
						// while a recorded line is crossed.
						spacing = -spacing;
					}

					double x = (input.getX() + output.getX()) / 2.0;
					Line2D line = new Line2D.Double(x, input.getY(), x, output.getY());
					boolean found = false;
					// The recorded lines are finite, so shifting the candidate sideways eventually
					// clears all of them and the loop ends.
					while (!found) {
						boolean intersects = false;
						for (int i = 0; i < verticalLines.size(); i++) {
							Line2D line2 = (Line2D) verticalLines.elementAt(i);
							if (line2.intersectsLine(line)) {
								intersects = true;
								break;
							}
						}

						if (intersects) {
							x += spacing;
							line = new Line2D.Double(x, input.getY(), x, output.getY());
						} else {
							found = true;
						}
					}

					points.addElement(new Point2D.Double(x, input.getY()));
					points.addElement(new Point2D.Double(x, output.getY()));
				}
			}

			points.addElement(output);

			Point2D[] edgePoints = new Point2D[points.size()];
			for (int i = 0; i < points.size(); i++) {
				edgePoints[i] = (Point2D) points.elementAt(i);
			}

			return edgePoints;
		} else {
			return new Point2D[]{input, output};
		}
	}

	/**
	 * Tries every pair of source and target anchors and keeps the pair that is closest together;
	 * on equal distances the first pair found wins because the test is strict.
	 */
	protected Point2D[] getEndPoints(Graph2D graph, Object inputNode, Object outputNode, Object edge, GraphLayoutModel layoutModel) {
		// Determine the possible anchor points that can be used at the
		// source and sink of the edge

		// Get the available anchor points for the input node
		Point2D[] inputPoints = getAvailableAnchorPoints(graph, inputNode, outputNode, true, edge, layoutModel);

		// Get the available anchor points for the output node
		Point2D[] outputPoints = getAvailableAnchorPoints(graph, outputNode, inputNode, false, edge, layoutModel);

		// Determine the two anchor points, one on the input node and the
		// other on the output node, that are closest to each other
		Point2D input = inputPoints[0];
		Point2D output = outputPoints[0];

		// Both candidate arrays must be non-empty; getAvailableAnchorPoints guarantees this by
		// falling back to a single centre point.
		double minDistance = input.distance(output);

		for (int i = 0; i < inputPoints.length; i++) {
			for (int j = 0; j < outputPoints.length; j++) {
				double d = inputPoints[i].distance(outputPoints[j]);
				if (d < minDistance) {
					input = inputPoints[i];
					output = outputPoints[j];
					minDistance = d;
				}
			}
		}

		return new Point2D[]{input, output};
	}

	protected Point2D[] getAvailableAnchorPoints(Graph2D graph, Object node, Object otherNode, boolean isInputNode, Object edge, GraphLayoutModel layoutModel) {
		// Get the available anchor points for the node
		Point2D[] points = null;
		Anchorer anchorer = graph.getAnchorer(node);
		if (anchorer != null) {
			// The anchorer gets both nodes' bounds, so both nodes must already have a location and
			// a size in layoutModel.
			Point2D location = layoutModel.getGraphElementLocation(node);
			Dimension2D size = layoutModel.getGraphElementSize(node);
			Point2D otherLocation = layoutModel.getGraphElementLocation(otherNode);
			Dimension2D otherSize = layoutModel.getGraphElementSize(otherNode);

			points = anchorer.getAvailableAnchorPoints(graph, edge, node, location.getX(), location.getY(), size.getWidth(), size.getHeight(), isInputNode, otherNode, otherLocation.getX(), otherLocation.getY(), otherSize.getWidth(), otherSize.getHeight());
		}

		if (points == null || points.length == 0) {
			// The anchorer couldn't produce any anchor points, so get
			// the default anchor points
			points = getDefaultAnchorPoints(node, otherNode, isInputNode, edge, layoutModel);
		}

		return points;
	}

	protected Point2D[] getDefaultAnchorPoints(Object node, Object otherNode, boolean isInputNode, Object edge, GraphLayoutModel layoutModel) {
		// Get the location and size of the node
		Point2D location = layoutModel.getGraphElementLocation(node);
		Dimension2D size = layoutModel.getGraphElementSize(node);

		// Create a single anchor point at the center of the node
		Point2D[] points = {new Point2D.Double(location.getX() + size.getWidth() / 2.0, location.getY() + size.getHeight() / 2.0)};

		return points;
	}

	/**
	 * Stores the axis-aligned bounding box of the points as the edge's location and size.
	 */
	protected void setEdgeBounds(Object edge, Point2D[] vertices, GraphLayoutModel layoutModel) {
		double top = vertices[0].getY();
		double left = vertices[0].getX();
		double bottom = vertices[0].getY();
		double right = vertices[0].getX();

		for (int i = 1; i < vertices.length; i++) {
			if (vertices[i].getX() < left) {
				left = vertices[i].getX();
			}

			if (vertices[i].getX() > right) {
				right = vertices[i].getX();
			}

			if (vertices[i].getY() < top) {
				top = vertices[i].getY();
			}

			if (vertices[i].getY() > bottom) {
				bottom = vertices[i].getY();
			}
		}

		// A purely vertical or horizontal edge gets a width or height of 1 instead of 0. Example:
		// (0,10) to (50,10) yields bounds of 50 by 1 at (0,10).
		if (left == right) {
			right = left + 1.0;
		}

		if (top == bottom) {
			bottom = top + 1.0;
		}

		layoutModel.setGraphElementLocation(edge, left, top);
		layoutModel.setGraphElementSize(edge, right - left, bottom - top);
	}

	protected void setEdgeVertices(Object edge, Point2D[] points, GraphLayoutModel layoutModel) {
		layoutModel.setEdgeVertices(edge, convertToEdgeCoordinates(edge, points, layoutModel));
	}

	/**
	 * Makes the vertices relative to the edge's stored location. Example: an edge at (40,20) with
	 * a vertex at (50,30) stores (10,10).
	 */
	protected Point2D[] convertToEdgeCoordinates(Object edge, Point2D[] vertices, GraphLayoutModel layoutModel) {
		Point2D[] newVertices = new Point2D[vertices.length];

		Point2D location = layoutModel.getGraphElementLocation(edge);

		for (int i = 0; i < vertices.length; i++) {
			newVertices[i] = new Point2D.Double(vertices[i].getX() - location.getX(), vertices[i].getY() - location.getY());
		}

		return newVertices;
	}

	/**
	 * Moves each node by the delta and then drags the attached end of each of its edges. Elements
	 * that are not nodes are ignored; an edge is added to the result once for each moved end it
	 * touches.
	 */
	public Object[] move(Graph2D graph, Object[] graphElements, double deltaX, double deltaY, GraphLayoutModel layoutModel) {
		Vector movedElements = new Vector();

		GraphModel model = graph.getModel();

		for (int j = 0; j < graphElements.length; j++) {
			if (model.isNode(graphElements[j])) {
				Point2D location = layoutModel.getGraphElementLocation(graphElements[j]);
				layoutModel.setGraphElementLocation(graphElements[j], location.getX() + deltaX, location.getY() + deltaY);
				movedElements.addElement(graphElements[j]);

				Object node = graphElements[j];

				// Input edges end at this node, so their last vertex is the one moved; output
				// edges start here, so their first vertex moves.
				moveEdges(graph, model.getInputEdges(node), true, deltaX, deltaY, layoutModel, movedElements);

				moveEdges(graph, model.getOutputEdges(node), false, deltaX, deltaY, layoutModel, movedElements);
			}
		}

		return movedElements.toArray();
	}

	private void moveEdges(Graph2D graph, Object[] edges, boolean outputNode, double deltaX, double deltaY, GraphLayoutModel layoutModel, Vector movedElements) {
		for (int i = 0; i < edges.length; i++) {
			movedElements.addElement(edges[i]);

			Point2D[] vertices = layoutModel.getEdgeVertices(edges[i]);

			if (vertices != null) {
				// The stored vertices are relative to the edge, so they are turned into graph
				// coordinates in place before they are edited.
				convertVerticesToGraph(graph, edges[i], vertices, layoutModel);

				int index;
				int index2;
				if (outputNode) {
					index = vertices.length - 1;
					index2 = index - 1;
				} else {
					index = 0;
					index2 = 1;
				}

				// The orientation of the end segment is read before the endpoint moves, so that it
				// can be restored afterwards.
				boolean horizontal = vertices[index].getY() - vertices[index2].getY() == 0.0;
				vertices[index].setLocation(vertices[index].getX() + deltaX, vertices[index].getY() + deltaY);

				// With four or more points the neighbouring bend takes one coordinate from the
				// moved end and the other from the vertex beyond it. Example: moving (0,0) of
				// (0,0),(50,0),(50,100),(100,100) down 10 gives (0,10),(50,10), so every segment
				// stays axis-aligned.
				if (vertices.length > 3) {
					int index3;
					if (outputNode) {
						index3 = index - 2;
					} else {
						index3 = index + 2;
					}

					if (horizontal) {
						vertices[index2].setLocation(vertices[index3].getX(), vertices[index].getY());
					} else {
						vertices[index2].setLocation(vertices[index].getX(), vertices[index3].getY());
					}
				} else if (vertices.length > 2) {
					if (horizontal) {
						vertices[index2].setLocation(vertices[index2].getX(), vertices[index].getY());
					} else {
						vertices[index2].setLocation(vertices[index].getX(), vertices[index2].getY());
					}
				}

				// Recomputing the bounds first gives convertToEdgeCoordinates the new edge origin.
				setEdgeBounds(edges[i], vertices, layoutModel);
				setEdgeVertices(edges[i], vertices, layoutModel);
			}
		}
	}

	protected void convertVerticesToGraph(Graph2D graph, Object edge, Point2D[] vertices, GraphLayoutModel layoutModel) {
		// Translate the edge-relative vertices into graph coordinates
		Point2D currentLocation = layoutModel.getGraphElementLocation(edge);
		for (int k = 0; k < vertices.length; k++) {
			vertices[k].setLocation(vertices[k].getX() + currentLocation.getX(), vertices[k].getY() + currentLocation.getY());
		}
	}

	/**
	 * Scales each node's size by sx and sy while its top-left stays fixed, and returns the nodes
	 * and their touched edges.
	 */
	public Object[] resize(Graph2D graph, Object[] graphElements, double sx, double sy, GraphLayoutModel layoutModel) {
		Vector changedElements = new Vector();

		GraphModel model = graph.getModel();

		for (int j = 0; j < graphElements.length; j++) {
			if (model.isNode(graphElements[j])) {
				Dimension2D size = layoutModel.getGraphElementSize(graphElements[j]);
				double newWidth = size.getWidth() * sx;
				double newHeight = size.getHeight() * sy;

				Object node = graphElements[j];
				changedElements.addElement(node);
				// The edges are adjusted before the new size is stored, because
				// adjustEdgesForNodeResize reads the old size to find where each anchor sits.
				adjustEdgesForNodeResize(graph, node, newWidth, newHeight, model.getInputEdges(node), true, layoutModel, changedElements);
				adjustEdgesForNodeResize(graph, node, newWidth, newHeight, model.getOutputEdges(node), false, layoutModel, changedElements);

				layoutModel.setGraphElementSize(graphElements[j], newWidth, newHeight);
			}
		}

		return changedElements.toArray();
	}

	protected void adjustEdgesForNodeResize(Graph2D graph, Object node, double newWidth, double newHeight, Object[] edges, boolean input, GraphLayoutModel layoutModel, Vector changedElements) {
		Point2D location = layoutModel.getGraphElementLocation(node);
		Dimension2D size = layoutModel.getGraphElementSize(node);

		for (int i = 0; i < edges.length; i++) {
			changedElements.addElement(edges[i]);
			Point2D[] vertices = layoutModel.getEdgeVertices(edges[i]);
			if (vertices == null) {
				continue;
			}
			convertVerticesToGraph(graph, edges[i], vertices, layoutModel);

			// Get the anchor point on the node
			Point2D anchorPoint = vertices[input ? vertices.length - 1 : 0];
			// The end segment counts as horizontal only when there are more than two points and
			// the anchor shares a y with its neighbour.
			boolean horizontal = vertices.length > 2 && anchorPoint.getY() == vertices[input ? vertices.length - 2 : 1].getY();

			// Determine where that anchor point is as a fraction of
			// the size of the node
			double percentW = (anchorPoint.getX() - location.getX()) / size.getWidth();
			double percentH = (anchorPoint.getY() - location.getY()) / size.getHeight();

			// Set the new location of the anchor point
			anchorPoint.setLocation(newWidth * percentW + location.getX(), newHeight * percentH + location.getY());

			// Move the vertex next to the anchor point so the end segment keeps its orientation
			if (vertices.length > 2) {
				int index;
				if (input) {
					index = vertices.length - 2;
				} else {
					index = 1;
				}
				if (horizontal) {
					vertices[index].setLocation(vertices[index].getX(), anchorPoint.getY());
				} else {
					vertices[index].setLocation(anchorPoint.getX(), vertices[index].getY());
				}
			}

			// Adjust the bounds for the edge
			setEdgeBounds(edges[i], vertices, layoutModel);

			// Adjust the vertices of the edge
			setEdgeVertices(edges[i], vertices, layoutModel);
		}
	}
}
