/*
 * Event whose source is the GraphDragModel that raised it.
 */
package com.tellalin.pro.ui.graph.graph2d;

public class GraphDragModelEvent extends java.util.EventObject {

    public GraphDragModelEvent(GraphDragModel source) {
        super(source);
    }
}
