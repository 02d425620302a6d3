package com.tellalin.pro.ui.graph.graph2d;

import java.awt.Dimension;

/**
 * Specifies the set of graph layout services of a two dimensional graph.
 * @see Graph2D
 */
public interface GraphLayoutManager{

  /** Entire graph layout and setBounds. */
  public abstract void layout(Graph2D graph);

  /** Set the bounds of all selected nodes. */
  void layoutSelection(Graph2D graph);

  public void layoutGhosts(Graph2D graph);  
  
  /**
   * Offsets here are whole pixels, unlike the double offsets taken by GraphLayoutAlgorithm.move
   * and resize.
   */
  public void move(Graph2D graph, Object[] nodes, int offX, int offY);
  
  public void resize(Graph2D graph, Object node, Object[] nodes, int offW, int offH);
  
  public Dimension getPreferredLayoutSize(Graph2D target);
  
  public void invalidateLayout(Graph2D graph);
}
