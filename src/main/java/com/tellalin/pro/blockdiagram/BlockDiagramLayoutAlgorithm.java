/*
 * Lays out the block diagram from layers taken directly from BlockDiagramModel rather than
 * computed. Every visible source node (an ElectronicSource, or an ElectronicControl with meta type
 * 5) is widened to match the widest one, and other visible nodes get their default size. Layer 2
 * is stacked as a column in which each node is followed by its downstream nodes and their
 * downstream nodes, indented beneath it. Layers from 3 onward are placed by the inherited
 * per-layer routine. Edges leaving a SplitterNode get one right-angle bend.
 */
package com.tellalin.pro.blockdiagram;

import com.tellalin.pro.audio.device.ElectronicControl;
import com.tellalin.pro.audio.device.ElectronicSource;
import com.tellalin.pro.ui.graph.GraphModel;
import com.tellalin.pro.ui.graph.graph2d.DefaultGraphLayoutAlgorithm;
import com.tellalin.pro.ui.graph.graph2d.DefaultLayeredGraphModel;
import com.tellalin.pro.ui.graph.graph2d.ExpandableGraph;
import com.tellalin.pro.ui.graph.graph2d.Graph2D;
import com.tellalin.pro.ui.graph.graph2d.GraphLayoutModel;
import com.tellalin.pro.ui.graph.graph2d.Layer;
import com.tellalin.pro.ui.graph.graph2d.LayeredGraphModel;

import java.awt.Dimension;
import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

class BlockDiagramLayoutAlgorithm extends DefaultGraphLayoutAlgorithm {

	public static final double DEFAULT_INDENT = 30;

	protected LayeredGraphModel createLayeredGraphModel( GraphModel model, int layeringAlgorithm) {

		// The layeringAlgorithm argument is ignored, and the cast requires a BlockDiagramModel.
		return( new DefaultLayeredGraphModel( ((BlockDiagramModel)model).getLayers(), model));
	}

	/**
	 * This is an override fix for layout to handle schematics layout with ExpandableGraphs.
	 */
	protected void sizeNodes( Graph2D graph, LayeredGraphModel layeredGraphModel, GraphLayoutModel layoutModel) {

		Vector sources = new Vector();  // For sources - all sources will be the same width as the widest source.

		Object[] nodes = graph.getModel().getNodes();
		for(int i = 0; i < nodes.length; i++) {
			boolean setSize = true;

			// Only size nodes that are currently visible.
			if( graph instanceof ExpandableGraph)
				setSize = ((ExpandableGraph)graph).isVisible( nodes[i]);
			if(setSize) {
				// Sources are only collected here, so that a later pass can give them a common
				// width.
				if ( nodes[i] instanceof ElectronicSource ||
						(nodes[i] instanceof ElectronicControl
								&& ((ElectronicControl)nodes[i]).getMetaType() == 5)) {
					sources.addElement(nodes[i]);
				} else {
					// Normal unsized nodes
					layoutModel.setGraphElementSize( nodes[i],getSize(graph,layeredGraphModel,nodes[i]));						
				}
			}
		}

		// The following is for the one layer of sources to be the same width.

		double committedWidth = 0.0f;	
		// First pass finds the widest source: with widths 120, 90 and 150, all three become 150
		// wide while keeping their own heights. With no sources, both loops do nothing.
		for (int i = 0; i < sources.size(); i++) {
			Object node = sources.elementAt(i);

			Dimension2D size = getSize(graph,layeredGraphModel,node);  //  NB This will be overridden below.
			if ( size.getWidth() > committedWidth) {
				committedWidth = size.getWidth();
			}    	   	    
		}

		for (int i = 0; i < sources.size(); i++) {
			Object node = sources.elementAt(i);

			Dimension2D size = getSize(graph,layeredGraphModel,node);

			// java.awt.Dimension stores ints, and its setSize(double, double) rounds each value
			// up, so a width of 150.2 becomes 151.
			Dimension2D newSize = new Dimension(); 
			newSize.setSize(committedWidth, size.getHeight());
			layoutModel.setGraphElementSize(node,newSize);
		}
	}

	protected Rectangle2D locateNodes( Graph2D graph, LayeredGraphModel layeredGraphModel,GraphLayoutModel layoutModel) {

		Rectangle2D usedArea = new Rectangle2D.Double(); // NB Compose the return to signal how much of the layout used.
		int layerCount = layeredGraphModel.getLayerCount();
		// With no layers, an empty rectangle at the origin is returned.
		if(layerCount > 0) {

			double x = 0;
			double y = 0;

			// Layers 0 and 1 are not positioned here; placement begins with layer 2 at the origin.
			Rectangle2D space = layoutAreas(
					(ExpandableGraph) graph,
					layeredGraphModel,
					layeredGraphModel.getLayer(2),
					x,
					y,
					layoutModel);

			// usedArea is the same rectangle object as the layer-2 result, so add grows it in
			// place.
			usedArea = space;

			// Each later layer is placed relative to the previous layer's area, with scheme 2
			// passed to the inherited routine.
			for(int layerIdx = 3; layerIdx < layerCount; layerIdx++) {
				space = locateNodesInLayer(
						graph,
						layeredGraphModel,
						layeredGraphModel.getLayer(layerIdx),
						space,
						2,
						layoutModel);

				usedArea.add(space);
			}
		}

		return( usedArea);
	}

	/**
	 * Places a layer's nodes top to bottom at startx and nests their downstream nodes two levels
	 * deep, at indents of DEFAULT_INDENT and twice that; deeper nodes are not placed. Returns the
	 * bounding box of everything placed.
	 */
	private Rectangle2D layoutAreas (ExpandableGraph expandableGraph,GraphModel model,Layer nodes, double startx, double starty, GraphLayoutModel layoutModel) {

		double y = starty;
		double width = 0;
		double borderExtra = 0;

		for ( int i = 0; i < nodes.getNodeCount(); i++) {

			Object node = nodes.getNode(i);

			layoutModel.setGraphElementLocation(node, startx, y);

			Dimension2D size = layoutModel.getGraphElementSize(node);

			// width tracks the rightmost absolute x and is turned into a width only at the return.
			if( (startx + size.getWidth()) > width)
				width = startx + size.getWidth() ;

			// A top-level node is followed by a full gap and a downstream node by half a gap;
			// borderExtra remembers the last gap so that the trailing one is left out of the
			// height.
			y += size.getHeight() + DEFAULT_VERTICAL_SPACING;
			borderExtra = DEFAULT_VERTICAL_SPACING;

			// Children are placed only under a node that is expanded or not expandable, so a
			// collapsed node takes only its own height.
			if ( expandableGraph.isExpanded(node)
					||
					!expandableGraph.getExpandableGraphModel().isExpandable(node)) {

				// Layout the downstream components.

				Object downstreams [] = model.getOutputEdges(node);
				double indent = DEFAULT_INDENT;  
				for (int j = 0; j < downstreams.length; j++ ) {

					Object downstream = model.getOutputNode( downstreams [j]);
					double x = startx + indent;

					layoutModel.setGraphElementLocation( downstream, x, y);

					Dimension2D downStreamSize = layoutModel.getGraphElementSize( downstream );

					if( (x + downStreamSize.getWidth()) > width) {
						width = (x + downStreamSize.getWidth());
					}

					y += downStreamSize.getHeight() + DEFAULT_VERTICAL_SPACING/2;
					borderExtra = DEFAULT_VERTICAL_SPACING/2;

					Object downstreamsOfDownstream [] = model.getOutputEdges(downstream);
					double x2 = x + DEFAULT_INDENT;
					for (int k = 0; k < downstreamsOfDownstream.length; k++ ) {
						Object downstream2 = model.getOutputNode( downstreamsOfDownstream[k] );

						layoutModel.setGraphElementLocation( downstream2, x2, y);

						Dimension2D downStreamSize2 = layoutModel.getGraphElementSize( downstream2 );

						if( (x2 + downStreamSize2.getWidth()) > width) {
							width = (x2 + downStreamSize2.getWidth());
						}

						y += downStreamSize2.getHeight() + DEFAULT_VERTICAL_SPACING/2;
						borderExtra = DEFAULT_VERTICAL_SPACING/2;

					}
				}
			}
		}

		// Example with one 100x40 node at (0,0), no downstream nodes and spacing s: y ends at 40 +
		// s and borderExtra is s, giving a 100x40 rectangle.
		return(new Rectangle2D.Double( startx,  starty,  width - startx, y - borderExtra - starty ));
	}

	protected Point2D[] getEdgePoints(
			Graph2D graph,
			GraphModel model,
			Object edge,
			GraphLayoutModel layoutModel,
			Vector verticalLines,
			int layoutScheme) {

		Object inputNode = model.getInputNode( edge);
		// A SplitterNode's edge runs vertically from its start to the end's height, then
		// horizontally to the end.
		if ( inputNode instanceof SplitterNode) {


			Object outputNode = model.getOutputNode( edge);
			Point2D endPoints [] = getEndPoints(graph,inputNode,outputNode,edge,layoutModel);


			// From (50,10) to (120,60) the points are (50,10), (50,60) and (120,60).
			return( new Point2D[] {
					endPoints[0],
					new Point2D.Double(endPoints[0].getX(),endPoints[1].getY()),   
					endPoints[1]} );



		}else {
			return( super.getEdgePoints( graph, model, edge, layoutModel, verticalLines, layoutScheme) );

		}
	}


}
