package com.tellalin.pro.ui.graph;

import java.util.EventListener;

/**
 * The GraphModelListener interface must be implemented by third party classes which need
 * to be informed of Graph model changes.
 */
public interface GraphModelListener extends EventListener {

	/**
	 * One callback per change kind fired by AbstractGraphModel. The graphChanged event carries a
	 * null array.
	 */
	public void nodesAdded(GraphModelEvent e);
	public void nodesRemoved(GraphModelEvent e);
	public void edgesAdded(GraphModelEvent e);
	public void edgesRemoved(GraphModelEvent e);
	public void nodesChanged(GraphModelEvent e);
	public void edgesChanged(GraphModelEvent e);
	public void graphChanged(GraphModelEvent e);
}
