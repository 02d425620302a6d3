package com.tellalin.pro.hardwarediagram;

import com.tellalin.pro.ui.graph.AbstractGraphModel;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Builds a layered graph. Zones are in layer 0, then output chains, then the router, then input
 * chains, with sources in the last layer. Every chain is padded with dummy nodes so all chains
 * span the same layers.
 */
public class HardwareBlockDiagramGraphModel extends AbstractGraphModel {
	//////////////////////////////////////////////////////////////////////
	// Instance data
	//////////////////////////////////////////////////////////////////////
	// A Hashtable mapping elements to nodes.
	private Hashtable nodeTable = new Hashtable();

	// Vectors of the various categories of nodes.
	private Vector inputNodes = new Vector();
	private Vector outputNodes = new Vector();
	private Vector dummyNodes = new Vector();
	private Vector hardwareNodes = new Vector();
	private Vector zoneNodes = new Vector();
	// The central IO router node.
	private Object router;
	// The layers of the graph, each a Vector of its objects.
	private Vector[] layers = new Vector[0];
	// A Vector of all of the edges in this graph.
	private Vector edges = new Vector();

	//////////////////////////////////////////////////////////////////////
	// Constructors
	//////////////////////////////////////////////////////////////////////
	/**
	 * Constructs an empty HardwareBlockDiagramModel.
	 */
	HardwareBlockDiagramGraphModel() {
	}
	/**
	 * Constructs a new HardwareBlockDiagramModel.
	 */
	public HardwareBlockDiagramGraphModel(
			Object[] sources,
			Object[][] inputChains,
			Object[][] outputChains,
			Object[] zones) {
		this();

		// Find out how many layers we'll need.
		int inputLayerCount = getMaxLength(inputChains);
		int outputLayerCount = getMaxLength(outputChains);
		// Layers are: zones, output chain positions, router, input chain positions, sources. With
		// longest input chain 2 and longest output chain 3, this gives 1+2+1+3+1 = 8 layers. Zones
		// are layer 0, outputs 3,2,1, the router is 4, inputs 6,5 and sources 7.
		int totalLayerCount = 1 + inputLayerCount + 1 + outputLayerCount + 1;

		this.layers = new Vector[totalLayerCount];
		// Create all of the layer vectors.
		for (int i = 0; i < layers.length; i++) {
			layers[i] = new Vector();
		}

		// Create the router node and add it to the appropriate layer.
		router = createRouter();
		// The router gets a node-table entry like any element, keyed by the router object.
		Node node = createNode(router);
		hardwareNodes.addElement(router);
		int layerIndex = outputLayerCount + 1;
		layers[layerIndex].addElement(router);

		// Connect the sources and inputs to the router.
		for (int i = 0; i < sources.length; i++) {
			// Create the node for this source.
			Node sourceNode = createNode(sources[i]);

			// Put the source in the outermost layer.
			layers[totalLayerCount - 1].addElement(sources[i]);

			// Connect up each node in the chain.
			Node currentNode = sourceNode;
			// Each source takes the input chain at the same index. inputChains must be at least as
			// long as sources, and any extra chains are ignored.
			Object[] chain = inputChains[i];
			// Chains shorter than the longest one are padded with dummy nodes, so every chain
			// reaches the router from the same layer.
			for (int j = 0; j < inputLayerCount; j++) {
				// This may be an actual element or may just be a dummy node.
				Object element = null;
				if (j < chain.length) {
					element = chain[j];
				}
				// A null entry inside a chain also becomes a dummy node.
				Node n = createNode(element);

				// Connect the nodes.
				currentNode.connectTo(n);

				// Add an appropriate object to the next layer.
				layerIndex = totalLayerCount - 1 - j - 1;
				if (element != null) {
					layers[layerIndex].addElement(element);
					hardwareNodes.addElement(element);
					inputNodes.addElement(element);
				} else {
					// A dummy has no element, so the Node itself is what the layer holds.
					layers[layerIndex].addElement(n);
					hardwareNodes.addElement(n);
				}

				currentNode = n;
			}

			// Connect up this input's chain to the router.
			currentNode.connectTo(node);
		}

		// Connect up the outputs and the associated chains
		// to the router.
		for (int i = 0; i < outputChains.length; i++) {
			// Start each output chain at the router.
			Node currentNode = node;

			Object[] chain = outputChains[i];
			for (int j = 0; j < outputLayerCount; j++) {
				// This may be an actual element or may just be a dummy node.
				Object element = null;
				if (j < chain.length) {
					element = chain[j];
				}
				Node n = createNode(element);

				// Connect the nodes.
				currentNode.connectTo(n);

				// Add an appropriate object to the next layer.
				layerIndex = outputLayerCount - j;
				if (element != null) {
					layers[layerIndex].addElement(element);
					hardwareNodes.addElement(element);
					outputNodes.addElement(element);
				} else {
					layers[layerIndex].addElement(n);
					hardwareNodes.addElement(n);
				}

				currentNode = n;
			}

			// Connect the final node to a zone if specified.
			if (i < zones.length) {
				Node n = createNode(zones[i]);
				zoneNodes.addElement(zones[i]);

				currentNode.connectTo(n);

				layers[0].addElement(zones[i]);
			}
		}

		// Update the view.
		fireGraphChanged();
	}
	//////////////////////////////////////////////////////////////////////
	// Actions - Node and Edge creation
	//////////////////////////////////////////////////////////////////////
	/**
	 * This method is used to create nodes that represent the central
	 * IO router.  It can be overriden by subclasses to provide more
	 * specialized router.
	 */
	protected Object createRouter() {
		return new Router();
	}
	/**
	 * A local method to find the depth of the specified element chains.
	 */
	private int getMaxLength(Object[][] inputChains) {
		int maxLength = 0;
		for (int i = 0; i < inputChains.length; i++) {
			if (inputChains[i].length > maxLength) {
				maxLength = inputChains[i].length;
			}
		}
		return maxLength;
	}
	/*
	 * A local method to create nodes out of the elements
	 * and place them in the hashtable.
	 */
	private Node createNode(Object element) {
		Object key = null;
		Node node = null;

		if (element == null) {
			node = new Node("dummy");

			key = node;
			dummyNodes.addElement(node);
		} else {
			node = new Node(element);
			key = element;
		}

		// Elements are their own keys. If an element is added twice, the table keeps only the
		// later node, and edges on the earlier node can no longer be reached through getNode.
		nodeTable.put(key, node);
		return node;
	}
	/*
	 * A local method to retreive node objects from a
	 * a dummy node or an element.
	 */
	private Node getNode(Object elementOrDummy) {
		// Is this a dummy node?
		if (isDummyNode(elementOrDummy)) {
			// Dummy nodes are stored under themselves, so no table lookup is needed.
			return (Node) elementOrDummy;
		}
		// Must be an element; return the node.
		return (Node) nodeTable.get(elementOrDummy);
	}
	//////////////////////////////////////////////////////////////////////
	// Actions - Graph changing
	//////////////////////////////////////////////////////////////////////
	/**
	 * This method clears the graph
	 */
	public void clear() {
		// Clear out all hash tables and vectors.
		nodeTable.clear();
		// The node table, the dummies, the edges, the layers, the category vectors and the
		// router are all emptied.
		dummyNodes.removeAllElements();
		edges.removeAllElements();
		inputNodes.removeAllElements();
		outputNodes.removeAllElements();
		hardwareNodes.removeAllElements();
		zoneNodes.removeAllElements();
		router = null;
		layers = new Vector[0];

		// Update the view.
		fireGraphChanged();
	}
	//////////////////////////////////////////////////////////////////////
	// Accessors
	//////////////////////////////////////////////////////////////////////
	/**
	 * This method gets all of the layer objects in the graph.  The layer
	 * is given as a Vector so that the layout algorithm can mess with
	 * it if they need to.
	 */
	public Vector[] getLayers() {
		// The live array is returned, so layout changes to these Vectors are seen by the model.
		return layers;
	}
	/**
	 * This method returns an array of the hardware nodes.  A hardware node
	 * is either an element or a dummy node that is in one of the internal
	 * layers, and so would warrent displaying a node to the user.
	 */
	public Object[] getHardwareNodes() {
		return hardwareNodes.toArray();
	}
	/**
	 * This method determines if the given object is a hardware node.  A hardware
	 * node is either an element or a dummy node that is in one of the internal
	 * layers, and so would warrent displaying a node to the user.
	 */
	public boolean isHardwareNode(Object nodeOrEdge) {
		// The contains checks in these predicates are linear scans of the Vectors.
		return (hardwareNodes.contains(nodeOrEdge));
	}
	/**
	 * This method determines if the given object is the router Node added
	 * when a HardwareBlockDiagramGraphModel is constructed.
	 */
	public boolean isRouterNode(Object nodeOrEdge) {
		// Router does not override equals, so this matches only the router instance built by this
		// model.
		return (nodeOrEdge.equals(router));
	}
	/**
	 * This method determines if the given object is a dummy node.  If a chain
	 * in the graph has to be artificially lengthened, then a dummy node
	 * will be added to fill in the extra space.
	 */
	public boolean isDummyNode(Object nodeOrEdge) {
		return (dummyNodes.contains(nodeOrEdge));
	}
	/**
	 * This method determines if the given object is an input node.  An input
	 * node is an element in an input chain.
	 */
	public boolean isInputNode(Object nodeOrEdge) {
		return (inputNodes.contains(nodeOrEdge));
	}
	/**
	 * This method determines if the given object is an output node.  An output
	 * node is an element in an output chain.
	 */
	public boolean isOutputNode(Object nodeOrEdge) {
		return (outputNodes.contains(nodeOrEdge));
	}
	/**
	 * This method determines if the given object is a zone node.  A zone node
	 * is connected to the end of an output chain.
	 */
	public boolean isZoneNode(Object nodeOrEdge) {
		return (zoneNodes.contains(nodeOrEdge));
	}
	/**
	 * The interface methods.
	 */
	public Object[] getNodes() {
		// Return an array of the keys in tne node hashtable.
		return nodeTable.keySet().toArray();
	}
	public Object[] getInputEdges(Object nodeOrEdge) {
		return getNode(nodeOrEdge).inputEdges.toArray();
	}
	public Object[] getOutputEdges(Object nodeOrEdge) {
		return getNode(nodeOrEdge).outputEdges.toArray();
	}
	public Object getInputNode(Object edge) {
		// Only Edge objects created by this model can be passed; anything else fails the cast.
		Node node = ((Edge) edge).input;

		// Dummy nodes have no element; return the node itself.
		if (isDummyNode(node)) {
			// Dummies are returned as the Node itself and elements as the element. This matches
			// the objects held in getLayers.
			return node;
		}

		return node.element;
	}
	public Object getOutputNode(Object edge) {
		Node node = ((Edge) edge).output;

		// Dummy nodes have no element; return the node itself.
		if (isDummyNode(node)) {
			return node;
		}

		return node.element;
	}
	public Object[] getEdges() {
		return edges.toArray();
	}
	/**
	 * This always returns false, so edges built by the constructor are never removed through this
	 * model.
	 */
	public boolean canRemoveEdge(Object edge) {
		// Conections are PERMANENT for hardware nodes!
		return false;
	}
	public void removeEdge(Object edge) {
		// This is never called, because we don't allow users to remove edges.
	}
	public boolean isEdge(Object nodeOrEdge) {
		return (nodeOrEdge instanceof Edge);
	}
	public boolean isNode(Object nodeOrEdge) {
		return (nodeOrEdge instanceof Node);
	}
	//////////////////////////////////////////////////////////////////////
	// Class definitions
	//////////////////////////////////////////////////////////////////////
	/**
	 * A simple class to indicate that an object is a router.
	 */
	class Router {
		/**
		 * NodeFactory labels nodes with toString, so this is the router's displayed text.
		 */
		public String toString() {
			return "Router";
		}
	}
	/**
	 * A Node is an element that can have edges from it.
	 */
	class Node {
		// The element associated with this node.
		private Object element;
		// Each Node contains edges.
		private Vector outputEdges = new Vector();
		private Vector inputEdges = new Vector();
		//////////////////////////////////////////////////////////////////////
		// Constructors
		//////////////////////////////////////////////////////////////////////
		/**
		 * Constructs a Node for the given element.
		 */
		Node(Object element) {
			this.element = element;
		}
		//////////////////////////////////////////////////////////////////////
		// Accessors
		//////////////////////////////////////////////////////////////////////
		/**
		 * Returns the Element in this Node.
		 */
		Object getElement() {
			return element;
		}
		//////////////////////////////////////////////////////////////////////
		// Actions
		//////////////////////////////////////////////////////////////////////
		/**
		 * Adds an output edge to the specified node.
		 */
		void connectTo(Node node) {
			// The edge is recorded on both ends. The Edge constructor also adds it to the model's
			// edge list.
			Edge edge = new Edge(this, node);
			outputEdges.addElement(edge);
			node.inputEdges.addElement(edge);
		}
	}
	/**
	 * An Edge is an object that describes a connection between two nodes.
	 * Edges can be directed.
	 */
	class Edge {
		// The contained Nodes.
		private Node input;
		private Node output;
		//////////////////////////////////////////////////////////////////////
		// Constructors
		//////////////////////////////////////////////////////////////////////
		/**
		 * Constructs an Edge between two nodes.
		 */
		Edge(Node input, Node output) {
			this.input = input;
			this.output = output;
			// Creating an Edge registers it with the enclosing model; no other code adds to edges.
			edges.addElement(this);
		}
	}
}
