/*
 * Groups the nodes of a wrapped GraphModel into ordered layers by each node's longest or shortest
 * distance to a sink, and exposes them through LayeredGraphModel while forwarding every graph
 * query and edit to the wrapped model. Layers are computed once in the constructor, so later edits
 * to the wrapped model do not regroup them. In both layering algorithms layer 0 holds the sinks
 * and higher indices lie farther upstream. DefaultLayer holds one layer's node order, which
 * callers reorder in place with swapNodes.
 */
package com.tellalin.pro.ui.graph.graph2d;

import com.tellalin.pro.ui.graph.GraphModel;
import com.tellalin.pro.ui.graph.GraphModelListener;

import java.util.Hashtable;
import java.util.Vector;

public class DefaultLayeredGraphModel implements LayeredGraphModel {
  /**
   * Wrapped graph that supplies edges and nodes; the clone shares it rather than copying it.
   */
  private GraphModel model;
  /**
   * Vector of DefaultLayer, indexed as getLayer returns them.
   */
  private Vector layers;

  /**
   * Places a node by its longest path to a sink, so every edge points from a higher layer to a
   * lower one.
   */
  public static final int LONGEST_PATH_LAYERING_ALGORITHM = 0;
  public static final int SHORTEST_PATH_LAYERING_ALGORITHM = 1;

  /**
   * Each given Vector is stored by reference in its DefaultLayer, so later swaps reorder the
   * caller's vector too.
   */
  public DefaultLayeredGraphModel(Vector[] layers, GraphModel model) {
    this.model = model;
    this.layers = new Vector();

    for (int i = 0; i < layers.length; i++) {
      this.layers.addElement(new DefaultLayer(layers[i]));
    }
  }

  public DefaultLayeredGraphModel(GraphModel model) {
    this(model, LONGEST_PATH_LAYERING_ALGORITHM);
  }

  /**
   * Used only by clone, which fills in layers and model itself.
   */
  private DefaultLayeredGraphModel() {}

  public DefaultLayeredGraphModel(GraphModel model, int layeringAlgorithm) {
    this.model = model;
    this.layers = new Vector();

    if (layeringAlgorithm == SHORTEST_PATH_LAYERING_ALGORITHM) {
      //
      // Build layers breadth-first, starting from the sink nodes
      // and walking back through their predecessors
      //

      Vector layer = getSinks();

      // With no sinks this first layer is empty and the loop below stops at once, leaving one
      // empty layer.
      this.layers.addElement(new DefaultLayer(layer));

      // Nodes already placed; a node lands in the first round that reaches it, which is its
      // shortest distance to a sink. For a->b->c plus a->c, c is layer 0 and a, b are both layer
      // 1.
      Vector processed = new Vector();

      // Stops after a round finds no new predecessors; that empty round is not added as a layer.
      while (layer.size() > 0) {
        Vector newLayer = new Vector();

        for (int i = 0; i < layer.size(); i++) {
          Object nextNode = layer.elementAt(i);
          Object[] predecessors = getPredecessors(nextNode);

          for (int j = 0;  j < predecessors.length; j++) {
            if (!processed.contains(predecessors[j])) {
              processed.addElement(predecessors[j]);
              newLayer.addElement(predecessors[j]);
            }
          }
        }

        if (newLayer.size() > 0) {
          this.layers.addElement(new DefaultLayer(newLayer));
        }

        layer = newLayer;
      }
    } else { // LONGEST_PATH_LAYERING_ALGORITHM
      //
      // Use a simple layering algorithm which groups nodes by
      // the length of their longest path to a sink node
      //

      Hashtable lht = new Hashtable();

      // Within each layer, nodes keep the order the wrapped model returns them in.
      Object[] nodes = model.getNodes();

      int maxLayer = 0;
      for (int i = 0; i < nodes.length; i++) {
        // For a->b->c plus a->c, c gets 0, b gets 1 and a gets 2.
        int longestPath = getLongestPath(nodes[i]);

        if (longestPath > maxLayer) {
          maxLayer = longestPath;
        }

        Integer layerNumber = new Integer(longestPath);
        Vector layer = (Vector)lht.get(layerNumber);

        if (layer == null) {
          layer = new Vector();
          lht.put(layerNumber, layer);
        }
        layer.addElement(nodes[i]);
      }

      // Walks layer numbers upward from 0 so the sinks come first; a number with no nodes adds no
      // layer.
      for (int i = 0; i <= maxLayer; i++) {
        Vector layer = (Vector)lht.get(new Integer(i));

        if (layer != null) {
          this.layers.addElement(new DefaultLayer(layer));
        }
      }
    }
  }

  private Vector getSinks() {
    Object[] nodes = model.getNodes();
    Vector sinks = new Vector();

    for (int i = 0; i < nodes.length; i++) {
      if (isSink(nodes[i])) {
        sinks.addElement(nodes[i]);
      }
    }

    return sinks;
  }

  /**
   * A null edge array counts the same as an empty one.
   */
  private boolean isSink(Object node) {
    Object[] edges = model.getOutputEdges(node);
    return (edges == null || edges.length == 0);
  }

  private Object[] getPredecessors(Object node) {
    Object[] edges = model.getInputEdges(node);
    Vector predecessors = new Vector();

    for (int i = 0; i < edges.length; i++) {
      predecessors.addElement(model.getInputNode(edges[i]));
    }

    return predecessors.toArray();
  }

  /**
   * Recurses through every successor and adds one per edge, taking the largest result, so a node's
   * value is the edge count of its longest downstream path.
   */
  private int getLongestPath(Object node) {
    if (isSink(node)) {
      return 0;
    }

    Object[] edges = model.getOutputEdges(node);
    Object[] successors = new Object[edges.length];

    for (int i = 0; i < edges.length; i++) {
      successors[i] = model.getOutputNode(edges[i]);
    }

    int succPath = getMaxLongestPath(successors);
    return 1 + succPath;
  }

  private int getMaxLongestPath(Object[] nodes) {
    int max = 0;

    for (int i = 0; i < nodes.length; i++) {
      int longestPath = getLongestPath(nodes[i]);

      if (longestPath > max) {
        max = longestPath;
      }
    }

    return max;
  }

  public int getLayerCount() {
    return layers.size();
  }

  public Layer getLayer(int i) {
    return (Layer)layers.elementAt(i);
  }

  /**
   * Wraps the Vector it was given without copying it, so swapNodes mutates that vector directly.
   */
  public static class DefaultLayer implements Layer {
    Vector nodes;

    DefaultLayer(Vector nodes) {
      this.nodes = nodes;
    }

    public int getNodeCount() {
      return nodes.size();
    }

    public Object getNode(int i) {
      return nodes.elementAt(i);
    }

    public boolean contains(Object node) {
      return nodes.contains(node);
    }

    /**
     * Returns -1 when the node is not in this layer.
     */
    public int getPosition(Object node) {
      return nodes.indexOf(node);
    }

    /**
     * Exchanges the nodes at two positions; both indices must lie within the layer.
     */
    public void swapNodes(int i, int j) {
      Object temp = nodes.elementAt(i);
      nodes.setElementAt(nodes.elementAt(j), i);
      nodes.setElementAt(temp, j);
    }

    private Object[] getNodes() {
      return nodes.toArray();
    }
  }

  /**
   * Each layer gets a fresh Vector of the same node references, so swapping nodes in the clone
   * leaves this model's order alone.
   */
  public Object clone() {
    DefaultLayeredGraphModel clone = new DefaultLayeredGraphModel();
    clone.layers = new Vector();

    for (int i = 0; i < layers.size(); i++) {
      Vector temp = new Vector();
      DefaultLayer d1 = (DefaultLayer)layers.elementAt(i);
      Object[] nodes = d1.getNodes();

      for (int j = 0; j < nodes.length; j++) {
        temp.addElement(nodes[j]);
      }

      clone.layers.addElement(new DefaultLayer(temp));
    }

    clone.model = model;

    return clone;
  }

  //
  // GraphModel implementation methods
  //

  public void addGraphModelListener(GraphModelListener listener) {
    // Every method from here on forwards to the wrapped model, so listeners register there and
    // edits change it without touching the layers.
    this.model.addGraphModelListener(listener);
  }

  public void removeGraphModelListener(GraphModelListener listener) {
    this.model.removeGraphModelListener(listener);
  }

  public Object[] getNodes() {
    return this.model.getNodes();
  }

  public Object[] getInputEdges(Object node) {
    return this.model.getInputEdges(node);
  }

  public Object[] getOutputEdges(Object node) {
    return this.model.getOutputEdges(node);
  }

  public Object getInputNode(Object edge) {
    return this.model.getInputNode(edge);
  }

  public Object getOutputNode(Object edge) {
    return this.model.getOutputNode(edge);
  }

  public Object[] getEdges() {
    return this.model.getEdges();
  }

  public boolean canAddNode(Object node) {
    return this.model.canAddNode(node);
  }

  public void addNode(Object node) {
    this.model.addNode(node);
  }

  public boolean canRemoveNode(Object node) {
    return this.model.canRemoveNode(node);
  }

  public void removeNode(Object node) {
    this.model.removeNode(node);
  }

  public boolean canConnectNodes(Object inputNode, Object outputNode, Object edge) {
    return this.model.canConnectNodes(inputNode, outputNode, edge);
  }

  public void connectNodes(Object inputNode, Object outputNode, Object edge) {
    this.model.connectNodes(inputNode, outputNode, edge);
  }

  public boolean canRemoveEdge(Object edge) {
    return this.model.canRemoveEdge(edge);
  }

  public void removeEdge(Object edge) {
    this.model.removeEdge(edge);
  }

  public boolean isNodeEditable(Object node, boolean inPlace) {
    return this.model.isNodeEditable(node, inPlace);
  }

  public boolean isEdgeEditable(Object edge, boolean inPlace) {
    return this.model.isEdgeEditable(edge, inPlace);
  }

  public boolean isDirected() {
    return this.model.isDirected();
  }

  public boolean isNode(Object nodeEdge) {
    return this.model.isNode(nodeEdge);
  }

  public boolean isEdge(Object nodeEdge) {
    return this.model.isEdge(nodeEdge);
  }
}
