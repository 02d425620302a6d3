/*
 * Chooses where an edge attaches to a node: each call returns exactly one point, on the node's
 * right edge when isInputNode is true and on its left edge otherwise, spread vertically by the
 * edge's channel number. anchor and detach do nothing.
 */
package com.tellalin.pro.blockdiagram;

import com.tellalin.pro.audio.device.Loudspeaker;
import com.tellalin.pro.ui.graph.GraphModel;
import com.tellalin.pro.ui.graph.graph2d.Anchorer;
import com.tellalin.pro.ui.graph.graph2d.ExpandableGraph;
import com.tellalin.pro.ui.graph.graph2d.Graph2D;

import java.awt.geom.Point2D;

public class BlockDiagramAnchorer implements Anchorer {

	public Point2D [] getAvailableAnchorPoints(Graph2D graph, 
			Object group,
			Object item,
			double x,
			double y,
			double w,
			double h,
			boolean isInputNode,
			Object interior,
			double internalX,
			double internalY,
			double internalWidth,
			double internalHeight) {

		Point2D anchorPoint = null;

		// The graph must be an ExpandableGraph and group a BlockDiagramEdge, otherwise the casts
		// throw ClassCastException.
		ExpandableGraph expandableGraph = (ExpandableGraph)graph;

		GraphModel model = expandableGraph.getModel();

		if ( isInputNode) {

			// A Loudspeaker with downstream devices gets a fixed point 10 in from the left on its
			// bottom edge.
			if (item instanceof Loudspeaker &&
					((Loudspeaker)item).getDownstreamDevices().length > 0) {

				// Loudspeakers feeding others anchor near the bottom left.
				anchorPoint = new Point2D.Double ( x + 10, y + h );

			} else {

				// NB: we need the number of outputs here...
				int output_count = model.getOutputEdges( item ).length;

				double my_y = y + h/2.0;	// default 
				Object tmp = ((BlockDiagramEdge)group).fromChannel;
				// Channel n sits at n/(count+1) of the height: with 3 output edges and h = 80,
				// channel 1 is 20 below the top and channel 3 is 60 below it. A null or
				// non-Integer channel keeps the midpoint.
				if (tmp != null && tmp instanceof Integer) {
					my_y = y + ((Integer)tmp).intValue() * (h / (output_count+1));
				} 

				// Coordinates are rounded to whole units.
				anchorPoint = new Point2D.Double ( Math.round (x + w), Math.round (my_y) ); 
			}

		} else {

			// NB: we need the number of inputs here...
			int input_count = model.getInputEdges( item ).length;

			double my_y = y + h/2.0;	// default 
			Object tmp = ((BlockDiagramEdge)group).toChannel;
			if (tmp != null && tmp instanceof Integer) {
				my_y = y + ((Integer)tmp).intValue() * (h / (input_count+1));
			} 
			anchorPoint = new Point2D.Double ( Math.round (x), Math.round (my_y) );
		}

		return ( new Point2D [] { anchorPoint } );
	}

	public void anchor(Graph2D graph, Object group, Object item, Point2D anchorPoint) {
	}

	public void detach(Graph2D graph, Object group, Object item, Point2D anchorPoint) {	
	}

}
