/*
 * Layout-manager contract extended with callbacks for when a node in a container is expanded or
 * collapsed.
 */
package com.tellalin.pro.ui.graph.graph2d;

import java.awt.Container;

public interface ExpandableGraphLayoutManager extends GraphLayoutManager {

    void nodeExpanded(Container container, Object node);

    void nodeCollapsed(Container container, Object node);

}
