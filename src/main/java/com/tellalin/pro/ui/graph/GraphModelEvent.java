package com.tellalin.pro.ui.graph;

import java.util.EventObject;

/**
 * Encapsulates an event sent by a {@link GraphModel} to its {@link GraphModelListener}s.
 */
public class GraphModelEvent extends EventObject {

	/**
	 * A single array serves both node and edge events.
	 */
	private Object[] nodeOrEdge;

	/**
	 * Creates an event to signal the modification of a {@link GraphModel}.
	 * @param source  the {@link GraphModel} that created this event
	 * @param nodeOrEdge  the nodes or edges that have been modified 
	 */
	public GraphModelEvent(GraphModel source, Object[] nodeOrEdge) {
		super(source);
		this.nodeOrEdge = nodeOrEdge;
	}

	public Object[] getNodes() {
		return nodeOrEdge;
	}

	/**
	 * Returns the same array as getNodes(). The event type tells which one it holds.
	 */
	public Object[] getEdges() {
		return nodeOrEdge;
	}
}
