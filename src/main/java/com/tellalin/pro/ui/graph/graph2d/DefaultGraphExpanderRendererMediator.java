/*
 * Places the expander box just left of the node, centred vertically, and copies the expanded state
 * into it.
 */
package com.tellalin.pro.ui.graph.graph2d;

import java.awt.Component;

public class DefaultGraphExpanderRendererMediator
        implements GraphExpanderRendererMediator
{
    public DefaultGraphExpanderRendererMediator() {
    }//end DefaultGraphExpanderRendererMediator()

    public void prepareExpanderRenderer(ExpandableGraph graph, Component renderer, Object node, boolean expanded, double x, double y, double width, double height) {
        renderer.setSize(renderer.getPreferredSize());
        // The box's right edge sits 4 pixels left of the node's x; e.g. node x 100 with a 9-pixel
        // box gives left 87.
        renderer.setLocation((int)Math.round((x - (double)renderer.getWidth()) - 4D), (int)Math.round(y + height / 2D - (double)(renderer.getHeight() / 2)));
        if(renderer instanceof DefaultExpanderRendererFactory.ExpanderComponent)
            ((DefaultExpanderRendererFactory.ExpanderComponent)renderer).setExpanded(expanded);
    }//end prepareExpanderRenderer(ExpandableGraph, Component, Object, boolean, double, double, double, double)
}
