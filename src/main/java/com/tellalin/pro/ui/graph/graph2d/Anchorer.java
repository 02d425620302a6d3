/*
 * Contract for where an edge meets a node: one call lists candidate anchor points from the node
 * and edge bounds for the source or target end, and the other two report attaching or detaching an
 * edge at a chosen point.
 */
package com.tellalin.pro.ui.graph.graph2d;

import java.awt.geom.Point2D;

public interface Anchorer {
    Point2D[] getAvailableAnchorPoints(Graph2D graph, Object node, Object edge,
                                       double nodeX, double nodeY, double nodeWidth, double nodeHeight,
                                       boolean atSource, Object ignoreNode,
                                       double edgeX, double edgeY, double edgeWidth, double edgeHeight);

    void anchor(Graph2D graph, Object node, Object edge, Point2D point);

    void detach(Graph2D graph, Object node, Object edge, Point2D point);
}
