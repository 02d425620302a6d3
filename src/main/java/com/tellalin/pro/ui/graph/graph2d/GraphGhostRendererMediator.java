package com.tellalin.pro.ui.graph.graph2d;

import java.awt.Component;
import java.awt.geom.Point2D;

/**
* Configures the ghost renderer components used to paint ghost of a
* graph. Configuration of components may include color, bounds, and other
* visual characteristics.
* @see GraphGhostRendererFactory
*/
public interface GraphGhostRendererMediator {

  /**
   * Prepares the renderer to draw a ghost node ensemble for drawing a ghost in a certain context
   */
  public abstract void prepareGhostRenderer
         (Graph2D g,
          Component rendererComponent,
         Object n,
      double x, double y, double width, double height,
          Point2D[] pts);
}
