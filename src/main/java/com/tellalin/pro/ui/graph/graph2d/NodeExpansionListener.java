/*
 * Receives one event when a node is expanded and another when it is collapsed.
 */
package com.tellalin.pro.ui.graph.graph2d;

import java.util.EventListener;

public interface NodeExpansionListener extends EventListener {
    public void nodeExpanded(NodeExpansionEvent expansionEvent);
    public void nodeCollapsed(NodeExpansionEvent expansionEvent);

}
