/*
 * Tracks highlighted elements: extend by one element or an array, clear all, query per element or
 * as an array, and register listeners for changes.
 */
package com.tellalin.pro.ui.canvas;

public interface CanvasHighlightModel {

	public Object[] getHighlight();

	public boolean isHighlighted(Object element);

	public void extendHighlight(Object[] elements);

	public void extendHighlight(Object element);

	public boolean isHighlightable(Object element);

	public void clearHighlight();

	public boolean isHighlightEmpty();

	public void addCanvasHighlightListener(CanvasHighlightListener listener);

	public void removeCanvasHighlightListener(CanvasHighlightListener listener);

}
