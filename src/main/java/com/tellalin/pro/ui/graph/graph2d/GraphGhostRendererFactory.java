package com.tellalin.pro.ui.graph.graph2d;

import java.awt.Component;

/**
* Provides a way of rendering a graph ghost by returning a
* component that will be used to paint the ghost.
* @see GraphGhostRendererMediator
*/
public interface GraphGhostRendererFactory {

  /**
   * Returns a component that is capable of drawing a ghost of a graph. Returning a null
   * component does not render an outline ghost. 
   */
  public Component createGraphGhostRendererComponent(Graph2D g, Object node);
}
