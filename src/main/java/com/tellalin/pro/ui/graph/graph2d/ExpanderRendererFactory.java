/*
 * Creates the expander renderer component for one node of an ExpandableGraph.
 */
package com.tellalin.pro.ui.graph.graph2d;

import java.awt.Component;

public interface ExpanderRendererFactory {

    Component createExpanderRendererComponent(ExpandableGraph graph, Object node);

}
