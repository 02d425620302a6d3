/*
 * Declares how a graph reads its nodes and edges, which edits it may make to them, and how it
 * subscribes to change notices.
 */
package com.tellalin.pro.ui.graph;

/** GraphModel defines the interface between a graph and its corresponding data source. */
public interface GraphModel {

	public void addGraphModelListener(GraphModelListener l);
	public void removeGraphModelListener(GraphModelListener l);

	public Object[] getNodes();
	public Object[] getInputEdges(Object node);
	public Object[] getOutputEdges(Object node);
	public Object getInputNode(Object edge);
	public Object getOutputNode(Object edge);
	public Object[] getEdges();
	
	/**
	 * Each can-query pairs with the edit it guards; AbstractGraphModel refuses node adds, removes
	 * and connections and ignores the matching calls.
	 */
	public boolean canAddNode(Object node);
	public void addNode(Object node);
	public boolean canRemoveNode(Object node);
	public void removeNode(Object node);
	boolean canConnectNodes(Object inputNode, Object outputNode, Object edge);
	void connectNodes(Object inputNode, Object outputNode, Object edge);
	public boolean canRemoveEdge(Object edge);
	public void removeEdge(Object edge);
	
	public boolean isNodeEditable(Object node, boolean inPlace);
	public boolean isEdgeEditable(Object edge, boolean inPlace);
	public boolean isDirected();
	public boolean isNode(Object object);
	public boolean isEdge(Object object);
}
