/*
 * Supplies a new NodeGhost component for every element, whatever the graph or element.
 */
package com.tellalin.pro.ui.graph.graph2d;

import java.awt.Component;

public class DefaultGraphGhostRendererFactory
        implements GraphGhostRendererFactory
{

    public DefaultGraphGhostRendererFactory() {
    }//end DefaultGraphGhostRendererFactory()

    public Component createGraphGhostRendererComponent(Graph2D graph, Object element) {
        return new NodeGhost();
    }//end createGraphGhostRendererComponent(Graph2D, Object)
}
