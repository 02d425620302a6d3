package com.tellalin.pro.ui.graph.graph2d;

import java.util.EventObject;

/**
* Specifies that an object has one of its nodes expanded or collapsed.
*/
public class NodeExpansionEvent extends EventObject {
    /**
     * The node that was expanded or collapsed; the event source is the object that owns it.
     */
    private Object node;
    public NodeExpansionEvent(Object source, Object node) {
        super(source);
        this.node = node;
    }
    /**
    * Returns the node associated with this event.
    * @return The node associated with this event.
    */
    public Object getNode() {
        return node;
    }
}
