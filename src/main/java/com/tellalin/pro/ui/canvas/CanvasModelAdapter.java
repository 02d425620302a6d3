/*
 * Implements every CanvasModelListener callback with an empty body so subclasses override only the
 * events they need. It is abstract without declaring an abstract method, so it can only be used
 * through a subclass.
 */
package com.tellalin.pro.ui.canvas;

public abstract class CanvasModelAdapter implements CanvasModelListener {

	public CanvasModelAdapter() {
	}

	@Override
	public void symbolsAdded(CanvasModelEvent event) {
	}

	@Override
	public void symbolsRemoved(CanvasModelEvent event) {
	}

	@Override
	public void symbolsChanged(CanvasModelEvent event) {
	}

	@Override
	public void symbolsMoved(CanvasModelEvent event) {
	}

	@Override
	public void symbolsInvalidated(CanvasModelEvent event) {
	}

	@Override
	public void canvasChanged(CanvasModelEvent event) {
	}

	@Override
	public void layerAdded(CanvasModelEvent event) {
	}

	@Override
	public void layerRemoved(CanvasModelEvent event) {
	}

	@Override
	public void layerMoved(CanvasModelEvent event) {
	}

	@Override
	public void layerChanged(CanvasModelEvent event) {
	}

}
