/*
 * Graph model that says which nodes can expand and whether expansion follows output or input
 * edges.
 */
package com.tellalin.pro.ui.graph.graph2d;

import com.tellalin.pro.ui.graph.GraphModel;

public interface ExpandableGraphModel extends GraphModel {

    /**
     * ExpandableGraph treats OUTPUT_EXPANSION as parent-through-input-edge and any other value as
     * parent-through-output-edge.
     */
    int OUTPUT_EXPANSION = 0;
    int INPUT_EXPANSION = 1;

    int getExpansionType();

    boolean isExpandable(Object node);


}
