package com.tellalin.pro.ui.graph.graph2d;

import java.awt.geom.Rectangle2D;

/**
 * An implementation of a graph layout algorithm that uses
 * a hierarchical application of a layered layout algorithm.
 * A good example of a hierarchical layout is a standard
 * UML interface hierarchy graph.
 *
 */
public class DefaultHierarchicalGraphLayoutAlgorithm extends DefaultGraphLayoutAlgorithm {
  private CrossingMinimizer crossingMinimizer;

  /**
   * Creates a layout algorithm using an orthogonal layout
   * parameter
   * @param orthogonalEdges if <code>true</code> the edge layout
   * uses an orthogonal line style
   */
  public DefaultHierarchicalGraphLayoutAlgorithm(boolean orthogonalEdges) {
    super(orthogonalEdges, 0);
  }

  /**
   * Computes a hierarchical layout for a graph
   * @param layoutModel the graph layout model to be computed. This
   *        should store the computed node layout positions for the graph.
   * @return a Rectangle2D representing the bounds of the resulting layout
   */
  public Rectangle2D layout(Graph2D graph,GraphLayoutModel layoutModel) {
    // Create the layered model from the graph
    LayeredGraphModel dag = createLayeredGraphModel(graph.getModel(), layeringAlgorithm);
    sizeNodes(graph,dag,layoutModel);
    // The minimizer may return a different model than it was given, so the result replaces dag.
    dag = minimizeCrossings(dag);

    // Lay graph out using the layered model
    Rectangle2D bounds = locateNodes(graph,dag, layoutModel);
    layoutEdges(graph,dag,layoutModel);

    return bounds;
  }

  /**
   * Minimizes the number of edge crossings in a layered graph.
   * This default implementation delegates to the crossing minimizer
   * but subclassess may override to provide other
   * implementations.
   * @param dag the layered graph
   * @return the layered graph with nodes reordered within layers
   * to minimize the number of edge crossings in the graph
   */
  protected LayeredGraphModel minimizeCrossings(LayeredGraphModel dag) {
    // The layered graph is ordered to minimize layer crossings
    return getCrossingMinimizer().minimizeCrossings(dag);
  }

  /**
   * Created lazily on first use. Subclasses can supply another minimizer through
   * createDefaultCrossingMinimizer.
   */
  protected CrossingMinimizer getCrossingMinimizer() {
    if (crossingMinimizer == null) {
      crossingMinimizer = createDefaultCrossingMinimizer();
    }

    return crossingMinimizer;
  }

  protected CrossingMinimizer createDefaultCrossingMinimizer() {
    return new DefaultCrossingMinimizer();
  }

  /**
   * Sums crossings over each pair of adjacent layers, from the highest index down. A model with
   * fewer than two layers gives 0.
   */
  static int getCrossingCount(LayeredGraphModel lgm) {
    int crossings = 0;

    for (int layer = lgm.getLayerCount()-1; layer > 0; layer--) {
      crossings += getCrossingCount(lgm, layer, layer-1);
    }

    return crossings;
  }

  /**
   * Counts crossings between edges from fixedLayer into freeLayer. For nodes i < j in the fixed
   * layer, a crossing is counted when a successor of j sits left of a successor of i. For example,
   * i -> position 2 and j -> position 0 counts 1. Equal positions, such as a shared successor, are
   * not counted.
   */
  static int getCrossingCount(LayeredGraphModel lgm, int fixedLayerIndex, int freeLayerIndex) {
    int crossings = 0;
    Layer fixedLayer = lgm.getLayer(fixedLayerIndex);

    for (int i = 0; i < fixedLayer.getNodeCount(); i++) {
      Object node_i = fixedLayer.getNode(i);
      Object[] node_i_succ =  getSuccessors(lgm, node_i);
      Layer freeLayer = lgm.getLayer(freeLayerIndex);

      for (int size_i = 0; size_i < node_i_succ.length; size_i++) {
        int var_size_i = freeLayer.getPosition(node_i_succ[size_i]);
        if (var_size_i < 0) {
          continue;
        }

        for (int j = i+1; j < fixedLayer.getNodeCount(); j++) {
          Object node_j = fixedLayer.getNode(j);
          Object[] node_j_succ =  getSuccessors(lgm, node_j);

          for (int size_j = 0; size_j < node_j_succ.length; size_j++) {
            int var_size_j = freeLayer.getPosition(node_j_succ[size_j]);
            if (var_size_j < 0) {
              continue;
            }
            int repulsion = (var_size_j - var_size_i);

            if (repulsion < 0) {
              crossings++;
            }
          }
        }
      }
    }

    return crossings;
  }

  /**
   * Gives one entry per output edge, so parallel edges to the same node repeat that node.
   */
  static Object[] getSuccessors(LayeredGraphModel lgm, Object node) {
    Object[] edges = lgm.getOutputEdges(node);
    java.util.Vector successors = new java.util.Vector();

    for (int i = 0; i < edges.length; i++) {
      successors.addElement(lgm.getOutputNode(edges[i]));
    }

    return successors.toArray();
  }

  static Object[] getPredecessors(LayeredGraphModel lgm, Object node) {
    Object[] edges = lgm.getInputEdges(node);
    java.util.Vector predecessors = new java.util.Vector();

    for (int i = 0; i < edges.length; i++) {
      predecessors.addElement(lgm.getInputNode(edges[i]));
    }

    return predecessors.toArray();
  }
}
