/*
 * Reorders nodes within the layers to reduce edge crossings, returning the resulting model.
 */
package com.tellalin.pro.ui.graph.graph2d;

public interface CrossingMinimizer {
    LayeredGraphModel minimizeCrossings(LayeredGraphModel layeredGraphModel);
}
