package com.tellalin.pro.ui.graph.graph2d;

import java.awt.Component;

/**
* Provides a way of rendering nodes of decorated graphs by returning a
* component that will be used to paint the nodes.
* @see GraphNodeRendererMediator
*/
public interface GraphNodeRendererFactory {

  /**
   * Returns a component that is capable of drawing a node of a graph.  Returning a null
   * component does not render the specified node.
   */
  public Component createGraphNodeRendererComponent(Graph2D g, Object node);
}
