package com.tellalin.pro.ui.graph.graph2d;

import java.awt.Component;

/**
* Provides a way of rendering edges of decorated graphs by returning a
* component that will be used to paint the edges.
* @see GraphEdgeRendererMediator
*/
public interface GraphEdgeRendererFactory {

  /**
  * Returns a component that is capable of drawing an edge of a graph.
  * Returning a null component does not render the specified edge.
  */
  public Component createGraphEdgeRendererComponent(Graph2D g, Object edge);
}
