/*
 * Offers one anchor point for every edge end, the centre of the node's bounds (x 10 and width 20
 * give 20); anchoring and detaching do nothing, so no state is kept.
 */
package com.tellalin.pro.ui.graph.graph2d;

import java.awt.geom.Point2D;

public class DefaultAnchorer implements Anchorer {


    public Point2D[] getAvailableAnchorPoints(Graph2D graph, Object node, Object edge, double x, double y, double w, double h, boolean source, Object parent, double px, double py, double pw, double ph)
    {
        return new Point2D[]{new Point2D.Double(x + w/2, y + h/2)};
    }

    public void anchor(Graph2D graph, Object node, Object edge, Point2D port)
    {
    }

    public void detach(Graph2D graph, Object node, Object edge, Point2D port)
    {
    }
}
