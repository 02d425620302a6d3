/*
 * Receives CanvasModelEvents for five symbol-level changes, one whole-canvas change and four
 * layer-level changes; implementers that need only some can extend CanvasModelAdapter.
 */
package com.tellalin.pro.ui.canvas;

import java.util.EventListener;

public interface CanvasModelListener extends EventListener {

	public void symbolsAdded(CanvasModelEvent event);

	public void symbolsRemoved(CanvasModelEvent event);

	public void symbolsChanged(CanvasModelEvent event);

	public void symbolsMoved(CanvasModelEvent event);

	public void symbolsInvalidated(CanvasModelEvent event);

	public void canvasChanged(CanvasModelEvent event);

	public void layerAdded(CanvasModelEvent event);

	public void layerRemoved(CanvasModelEvent event);

	public void layerMoved(CanvasModelEvent event);

	public void layerChanged(CanvasModelEvent event);

}
