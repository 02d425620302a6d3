/*
 * Empty graph model: every query returns an empty array, null or false, and every mutator does
 * nothing. A graph using it has no nodes or edges and refuses every edit, so
 * DefaultGraphLayoutManager.layout skips its algorithm because the node count is zero.
 */
package com.tellalin.pro.ui.graph.graph2d;

import com.tellalin.pro.ui.graph.AbstractGraphModel;

/**
 * A stub class, intended to be the default implementation of {@link GraphModel}.
 * Sub classes can override it to provide more specific behavior.
 * 
 */

class DefaultGraphModel extends AbstractGraphModel {

	public Object[] getNodes() {
		return new Object[0];
	}

	public Object[] getInputEdges(Object node) {
		return new Object[0];
	}

	public Object[] getOutputEdges(Object node) {
		return new Object[0];
	}

	public Object getInputNode(Object edge) {
		return null;
	}

	public Object getOutputNode(Object edge) {
		return null;
	}

	public Object[] getEdges() {
		return new Object[0];
	}

	/**
	 * The can* checks all return false, so callers that test before editing never reach the
	 * mutators, which are no-ops in any case.
	 */
	public boolean canAddNode(Object node) {
		return false;
	}

	public void addNode(Object node) {
	}

	public boolean canRemoveNode(Object node) {
		return false;
	}

	public void removeNode(Object node) {
	}

	public boolean canConnectNodes(Object inputNode, Object outputNode,
			Object edge) {
		return false;
	}

	public void connectNodes(Object inputNode, Object outputNode, Object edge) {
	}

	public boolean canRemoveEdge(Object edge) {
		return false;
	}

	public void removeEdge(Object edge) {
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
	 * Both isNode and isEdge return false, so code that branches on isNode, such as
	 * DefaultGraphSelectionRendererFactory, takes its edge path for any object.
	 */
	public boolean isNode(Object nodeOrEdge) {
		return false;
	}

	public boolean isEdge(Object nodeOrEdge) {
		return false;
	}
}
