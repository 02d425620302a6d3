package com.tellalin.pro.hardwarediagram;

import com.tellalin.pro.ui.graph.graph2d.Anchorer;
import com.tellalin.pro.ui.graph.graph2d.DefaultAnchorer;
import com.tellalin.pro.ui.graph.graph2d.DefaultGraphLayoutManager;
import com.tellalin.pro.ui.graph.graph2d.DefaultGraphNodeRendererFactory;
import com.tellalin.pro.ui.graph.graph2d.DefaultGraphSelectionModel;
import com.tellalin.pro.ui.graph.graph2d.EdgeRenderer;
import com.tellalin.pro.ui.graph.graph2d.Graph2D;
import com.tellalin.pro.ui.graph.graph2d.GraphEdgeRendererFactory;
import com.tellalin.pro.ui.graph.graph2d.GraphLayoutAlgorithm;
import com.tellalin.pro.ui.graph.graph2d.GraphNodeRendererFactory;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.geom.Point2D;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.LineBorder;

public class HardwareBlockDiagramGraphView extends Graph2D {
	/////////////////////////////////////////////////////////////////
	// Instance data
	/////////////////////////////////////////////////////////////////

	private static Color lineColor;
	// A Component acting as the label in the upper-left hand corner.
	private JLabel systemLabel;

	// The insets to place around the location covered by the 
	// system label view.
	private Insets insets = createInsets();

	static Class objectClass;

	/////////////////////////////////////////////////////////////////
	// Constructors
	/////////////////////////////////////////////////////////////////
	/**
	 * Create a default graph.
	 */
	HardwareBlockDiagramGraphView() {
		// Setup the model
		setModel(new HardwareBlockDiagramGraphModel());

		// Get the line color
		lineColor = UIManager.getColor("controlShadow");
		// Falls back to gray when the look and feel has no "controlShadow" colour.
		if (lineColor == null) {
			lineColor = Color.gray;
		}

		// Set the layout algorithm
		GraphLayoutAlgorithm layoutAlgorithm = new HardwareBlockDiagramLayoutAlgorithm();
		setGraphLayoutManager(new DefaultGraphLayoutManager(layoutAlgorithm, true));

		// Setup the node renderers
		DefaultGraphNodeRendererFactory rendererFactory = new DefaultGraphNodeRendererFactory();
		GraphNodeRendererFactory nodeRendererFactory = new NodeFactory();
		// objectClass caches Object's Class after the first lookup. Registering the factory for
		// Object makes it apply to every node type.
		rendererFactory
				.setNodeRendererFactory(objectClass == null ? (objectClass =
						classForName("java.lang.Object")) : objectClass, nodeRendererFactory);
		setNodeRendererFactory(rendererFactory);

		// Setup the anchorer
		Anchorer anchorer = new NodeAnchorer();
		// The anchorer is registered for Object as well, so every node goes through NodeAnchorer.
		setAnchorer(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass, anchorer);

		// Nothing can be selected
		setSelectionModel(new DefaultGraphSelectionModel() {
			// This returns false for every node and edge, so nothing can be selected.
			public boolean isSelectable(Object nodeOrEdge) {
				return false;
			}
		});
		// Setup the edge renderers
		setEdgeRendererFactory(new GraphEdgeRendererFactory() {
			public Component createGraphEdgeRendererComponent(Graph2D graph, Object edge) {
				// A new renderer is made for each edge, using lineColor as it is at that moment.
				return new EdgeRenderer(0, lineColor, null);
			}
		});
		// Setup the system label
		systemLabel = new JLabel();
		systemLabel.setVerticalAlignment(SwingConstants.TOP);
		systemLabel.setOpaque(true);
		systemLabel.setFont(systemLabel.getFont().deriveFont(Font.BOLD));

		getLayerPane().add(systemLabel);
	}

	/////////////////////////////////////////////////////////////////
	// Accessors
	/////////////////////////////////////////////////////////////////
	/**
	 * Create the insets to place around the area of the label.
	 */
	protected Insets createInsets() {
		// There is no top inset because layoutGraph already raises the top by one line of text.
		return new Insets(0, 2, 2, 2);
	}
	public JLabel getSystemLabelView() {
		return systemLabel;
	}

	/////////////////////////////////////////////////////////////////
	// Actions
	/////////////////////////////////////////////////////////////////
	/**
	 * After calling the super's implementation, this method sizes the
	 * system label to surround all of the hardware nodes, with room for
	 * its text above them, and places it below the other layers.
	 */
	public void layoutGraph() {
		super.layoutGraph();

		// setModel in the constructor runs before systemLabel is created, so any layout done then
		// finds it null.
		if (systemLabel == null) {
			return;
		}

		HardwareBlockDiagramGraphModel model = (HardwareBlockDiagramGraphModel) getModel();
		Object[] nodes = model.getHardwareNodes();

		int top = 0;
		int left = 0;
		int right = 0;
		int bottom = 0;
		Component component;
		Rectangle r;
		for (int i = 0; i < nodes.length; i++) {
			if ((component = getComponent(nodes[i])) != null) {
				r = component.getBounds();

				// The i == 0 check seeds the bounds from the first node instead of the zero
				// starting values.
				if (r.x < left || i == 0) {
					left = r.x;
				}
				if (r.y < top || i == 0) {
					top = r.y;
				}
				if (r.x + r.width > right || i == 0) {
					right = r.x + r.width;
				}
				if (r.y + r.height > bottom || i == 0) {
					bottom = r.y + r.height;
				}
			}
		}

		FontMetrics fm = systemLabel.getFontMetrics(systemLabel.getFont());
		// Raise the top by one text line so the label's text sits above the nodes.
		top -= fm.getHeight();

		// For example, nodes spanning x 10..110 and y 40..90 with a font height of 15 give a top
		// of 25. The label bounds are then (8, 25, 104, 67).
		systemLabel.setBounds(
			left - insets.left,
			top - insets.top,
			right - left + insets.left + insets.right,
			bottom - top + insets.top + insets.bottom);
			
		// One below the lowest layer, so the label paints behind the nodes and edges.
		getLayerPane().setLayer(systemLabel, getLayerPane().lowestLayer() - 1);
	}
	
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			// Turns the checked exception into an error so callers need no throws clause.
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
	//////////////////////////////////////////////////////////////////
	// Class definitions
	//////////////////////////////////////////////////////////////////
	/**
	 * A DefaultAnchorer that anchors edges on the left side of the
	 * router node, level with the center of the other node.
	 */
	class NodeAnchorer extends DefaultAnchorer {
		/**
		 * The router node is anchored on its left side; all other
		 * nodes use the default anchor points.
		 */
		public Point2D[] getAvailableAnchorPoints(
			Graph2D graph,
			Object nodeOrEdge,
			Object node,
			double nodeX,
			double nodeY,
			double nodeWidth,
			double nodeHeight,
			boolean inputNode,
			Object nodeOrEdge2,
			double node2X,
			double node2Y,
			double node2Width,
			double node2Height) {
			HardwareBlockDiagramGraphModel model = (HardwareBlockDiagramGraphModel) graph.getModel();
			// Are we supposed to handle this node?
			if (model.isRouterNode(node)) {
				// A single anchor on the router's left edge, level with the other node's centre.
				// Each chain therefore meets the router at its own height.
				return new Point2D[] { new Point2D.Double(nodeX, node2Y + node2Height / 2)};
			}
			return super.getAvailableAnchorPoints(
				graph,
				nodeOrEdge,
				node,
				nodeX,
				nodeY,
				nodeWidth,
				nodeHeight,
				inputNode,
				nodeOrEdge2,
				node2X,
				node2Y,
				node2Width,
				node2Height);
		}
	}
	/**
	 * A simple dummy component to indicate that a node is actually just a
	 * place holder.
	 */
	public static class DummyRenderer extends JComponent {
	}
	/*
	 * This class creates the view components for the nodes contained
	 * in the model.
	 */
	class NodeFactory implements GraphNodeRendererFactory {
		/**
		 * Creates the view components for the nodes contained
		 * in the model.
		 */
		public Component createGraphNodeRendererComponent(Graph2D graph, Object nodeOrEdge) {
			HardwareBlockDiagramGraphModel model = (HardwareBlockDiagramGraphModel) graph.getModel();
			// Are we supposed to handle this node?
			if (model.isDummyNode(nodeOrEdge)) {
				// Dummies render as an empty component, so padding positions show nothing.
				return new DummyRenderer();
			}
			// The node's text comes from the element's toString.
			JLabel label = new JLabel(nodeOrEdge.toString(), SwingConstants.CENTER);
			label.setBorder(new LineBorder(lineColor));
			// The label is opaque with the graph background, so its box hides whatever is drawn
			// behind it.
			label.setBackground(graph.getBackground());
			label.setOpaque(true);
			return label;
		}
	}
}
