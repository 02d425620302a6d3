package com.tellalin.pro.ui.graph.graph2d;

import com.tellalin.pro.ui.graph.GraphModel;

/**
 * Specifies the structure of graphs with layered representations.
 * @see GraphModel
 */
public interface LayeredGraphModel extends GraphModel {

  /** Returns the number of structural layers of this graph. */
  public abstract int getLayerCount();

/**
* Returns the layer at the specified layer index.
* @param layer The index of the <code>Layer</code> object sought.
* @return The <code>Layer</code> at position <code>layer</code>.
*/
public Layer getLayer(int layer);

/** Returns a copy of this model. */
public Object clone();
}
