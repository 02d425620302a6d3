/*
 * Gives each edge end one anchor point for the graph view. The input-node end attaches at the
 * bottom of its cell, indented DEFAULT_TREE_INDENT from the left. The output-node end attaches on
 * the cell's left side, at a height chosen from the edge's to-channel. anchor and detach do
 * nothing, so only the returned points matter.
 */
package com.tellalin.pro.blockdiagram;

import com.tellalin.pro.ui.graph.GraphModel;
import com.tellalin.pro.ui.graph.graph2d.Anchorer;
import com.tellalin.pro.ui.graph.graph2d.Graph2D;

import java.awt.geom.Point2D;

public class TreeAnchorer implements Anchorer {
	public static final double DEFAULT_TREE_INDENT = 10.0;

	public Point2D[] getAvailableAnchorPoints(Graph2D graph, Object edge, Object cell, double cellX, double cellY, double cellWidth, double cellHeight, boolean isInputNode, Object otherNode,
		double otherNodeX, double otherNodeY, double otherNodeWidth, double otherNodeHeight) {

		GraphModel model = graph.getModel();

		if (isInputNode) {
			double indentSize = DEFAULT_TREE_INDENT;

			Point2D[] pts = new Point2D[1];

			Point2D.Double p_ = new Point2D.Double(cellX + indentSize, cellY + cellHeight);
			pts[0] = p_;

			return pts;
		} else {
			// try output node
			Point2D[] pts = new Point2D[1];

			Point2D.Double p;
			// calc locations

			int numIAES = model.getInputEdges(cell).length;
			// The cast assumes every edge passed in is a BlockDiagramEdge.
			Object channel = ((BlockDiagramEdge)edge).toChannel;
			double offset = cellHeight / 2.;

			// an integer channel selects its slot among the input edges
			if (channel != null && (channel instanceof Integer)) {
				int chan = ((Integer)channel).intValue();
				double numLines = numIAES + 1.0;
				double subdiv = cellHeight / numLines;

				// Example: cellHeight 30 with two input edges gives subdiv 30/3 = 10, so channel 1
				// sits at 10 and channel 2 at 20. A null or non-Integer channel keeps the
				// midpoint, 15.
				offset = (double)chan * subdiv;
			}
			p = new Point2D.Double(cellX, cellY + offset);
			pts[0] = p;

			return pts;
		}
	}

	public void anchor(Graph2D graph, Object cell, Object edge, Point2D anchorPoint) {
	}

	public void detach(Graph2D graph, Object cell, Object edge, Point2D anchorPoint) {
	}
}
