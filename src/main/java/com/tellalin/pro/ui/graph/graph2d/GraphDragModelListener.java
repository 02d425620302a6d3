/*
 * Receives callbacks for a drag: its start, each move, and the moments just before and after it
 * ends.
 */
package com.tellalin.pro.ui.graph.graph2d;

import java.util.EventListener;

public interface GraphDragModelListener extends EventListener {
	public abstract void dragStarted(GraphDragModelEvent e);
	public abstract void dragged(GraphDragModelEvent e);
	public abstract void dragEnding(GraphDragModelEvent e);
	public abstract void dragEnded(GraphDragModelEvent e);
}
