package com.tellalin.pro.ui.graph;

import javax.swing.event.EventListenerList;

/**
 * AbstractGraphModel is the base model for a graph.
 */
public abstract class AbstractGraphModel implements GraphModel {

	/**
	 * Listeners are registered under GraphModelListener.class. The fire methods match them with
	 * isAssignableFrom.
	 */
	protected EventListenerList listenerList = new EventListenerList();

	/**
	 * Subclasses supply the queries, edge removal, isNode and isEdge. Every capability check here
	 * answers false, and the matching mutator does nothing.
	 */
	protected AbstractGraphModel() {}

	public void addGraphModelListener(GraphModelListener listener) {
		listenerList.add(GraphModelListener.class, listener);
	}

	public void removeGraphModelListener(GraphModelListener listener) {
		listenerList.remove(GraphModelListener.class, listener);
	}

	public boolean canAddNode(Object node) {
		return false;
	}

	public void addNode(Object node) {}

	public boolean canRemoveNode(Object node) {
		return false;
	}

	public void removeNode(Object node) {}

	public boolean canConnectNodes(Object inputNode, Object outputNode, Object edge) {
		return false;
	}

	public void connectNodes(Object inputNode, Object outputNode, Object edge) {
	}

	public boolean isNodeEditable(Object node, boolean inPlace) {
		return false;
	}

	public boolean isEdgeEditable(Object edge, boolean inPlace) {
		return false;
	}

	public boolean isDirected() {
		return false;
	}

	/**
	 * The change methods only notify listeners. They leave the model as it is.
	 */
	public void nodeChanged(Object node) {
		fireNodesChanged(node);
	}

	public void nodesChanged(Object[] nodes) {
		fireNodesChanged(nodes);
	}

	public void edgeChanged(Object edge) {
		fireEdgesChanged(edge);
	}

	public void edgesChanged(Object[] edges) {
		fireEdgesChanged(edges);
	}

	/**
	 * Wraps the single node in a one-element array so that listeners always receive an array.
	 */
	protected void fireNodesAdded(Object node) {
		fireNodesAdded(new Object[] { node });
	}

	protected void fireNodesAdded(Object[] nodes) {
		Object[] listeners = listenerList.getListenerList();
		GraphModelEvent e;
		// Process the listeners last to first, notifying those
		// that are interested in this event
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (GraphModelListener.class.isAssignableFrom(
				(Class)listeners[i])) {
					e = new GraphModelEvent(this, nodes);
					((GraphModelListener)listeners[i+1]).nodesAdded(e);
				}
		}
	}

	protected void fireEdgesAdded(Object edge) {
		fireEdgesAdded(new Object[] { edge });
	}

	protected void fireEdgesAdded(Object[] edges) {
		Object[] listeners = listenerList.getListenerList();
		GraphModelEvent e;
		// Process the listeners last to first, notifying those
		// that are interested in this event
		for (int i = listeners.length - 2; i>=0; i-=2) {
			if (GraphModelListener.class.isAssignableFrom(
				(Class)listeners[i])) {
					e = new GraphModelEvent(this, edges);
					((GraphModelListener)listeners[i+1]).edgesAdded(e);
				}
		}
	}

	protected void fireNodesRemoved(Object node) {
		fireNodesRemoved(new Object[] { node });
	}

	protected void fireNodesRemoved(Object[] nodes) {
		Object[] listeners = listenerList.getListenerList();
		GraphModelEvent e;
		// Process the listeners last to first, notifying those
		// that are interested in this event
		for (int i = listeners.length - 2; i>=0; i-=2) {
			if (GraphModelListener.class.isAssignableFrom(
				(Class)listeners[i])) {
					e = new GraphModelEvent(this, nodes);
					((GraphModelListener) listeners[i+1]).nodesRemoved(e);
				}
		}
	}

	protected void fireEdgesRemoved(Object edge) {
		fireEdgesRemoved(new Object[] { edge });
	}

	protected void fireEdgesRemoved(Object[] edges) {
		Object[] listeners = listenerList.getListenerList();
		GraphModelEvent e;
		// Process the listeners last to first, notifying those
		// that are interested in this event
		for (int i = listeners.length - 2; i>=0; i-=2) {
			if (GraphModelListener.class.isAssignableFrom(
				(Class)listeners[i])) {
					e = new GraphModelEvent(this, edges);
					((GraphModelListener) listeners[i+1]).edgesRemoved(e);
				}
		}
	}

	protected void fireNodesChanged(Object node) {
		fireNodesChanged(new Object[] { node });
	}

	protected void fireNodesChanged(Object[] nodes) {
		Object[] listeners = listenerList.getListenerList();
		GraphModelEvent e;
		// Process the listeners last to first, notifying those
		// that are interested in this event
		for (int i = listeners.length - 2; i>=0; i-=2) {
			if (GraphModelListener.class.isAssignableFrom(
				(Class)listeners[i])) {
					e = new GraphModelEvent(this, nodes);
					((GraphModelListener)listeners[i+1]).nodesChanged(e);
				}
		}
	}

	protected void fireEdgesChanged(Object edge) {
		fireEdgesChanged(new Object[] { edge });
	}

	protected void fireEdgesChanged(Object[] edges) {
		Object[] listeners = listenerList.getListenerList();
		GraphModelEvent e;
		// Process the listeners last to first, notifying those
		// that are interested in this event
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (GraphModelListener.class.isAssignableFrom(
				(Class)listeners[i])) {
					e = new GraphModelEvent(this, edges);
					((GraphModelListener)listeners[i+1]).edgesChanged(e);
				}
		}
	}

	protected void fireGraphChanged() {
		Object[] listeners = listenerList.getListenerList();
		GraphModelEvent e;
		// Process the listeners last to first, notifying those
		// that are interested in this event
		for (int i = listeners.length-2; i>=0; i-=2) {
			if (GraphModelListener.class.isAssignableFrom(
				(Class)listeners[i])) {
					// There is no node or edge array for a whole-graph change, so getNodes() and
					// getEdges() return null here.
					e = new GraphModelEvent(this, null);
					((GraphModelListener)listeners[i+1]).graphChanged(e);
				}
		}
	}
}
