/*
 * Keeps the highlighted canvas symbols in insertion order without duplicates and notifies
 * listeners after each change. Every symbol counts as highlightable. getHighlight hands out a new
 * array on each call, so callers cannot change the stored list through it.
 */
package com.tellalin.pro.ui.canvas;

import java.util.Vector;

public class DefaultCanvasHighlightModel implements CanvasHighlightModel {
    public DefaultCanvasHighlightModel() {
        highlight = new Vector();
    }

    //---------------------------------------------------
    // Listeners
    //---------------------------------------------------

    public void addCanvasHighlightListener(CanvasHighlightListener listener) {
        if (listener != null) {
            if (listeners == null) {
                listeners = new Vector();
            }
            listeners.addElement(listener);
        } else {
            throw new IllegalArgumentException("Cannot add null listener.");
        }
    }

    /**
     * Removing a listener before any was added throws, while removing an unknown listener from an
     * existing list does nothing.
     */
    public void removeCanvasHighlightListener(CanvasHighlightListener listener) {
        if (listener != null) {
            if (listeners != null) {
                listeners.removeElement(listener);
            } else {
                throw new IllegalArgumentException("Cannot remove from empty list.");
            }
        } else {
            throw new IllegalArgumentException("Cannot remove null listener.");
        }
    }

    //---------------------------------------------------
    // CanvasHighlightModel interface methods
    //---------------------------------------------------

    public void clearHighlight() {
        // The old contents are copied before clearing so the event can name the symbols that lost
        // their highlight. Clearing an empty highlight fires nothing.
        if (highlight.size() > 0) {
            Object[] oldHighlight = highlight.toArray();
            highlight.removeAllElements();
            fireHighlightChanged(oldHighlight);
        }
    }

    public boolean isHighlightEmpty() {
        return (highlight.size() == 0);
    }

    public Object[] getHighlight() {
        return highlight.toArray();
    }

    public boolean isHighlighted(Object canvasSymbol) {
        return highlight.contains(canvasSymbol);
    }

    /**
     * Symbols already highlighted are skipped, so each stays in the list once. The event still
     * carries the whole array passed in and fires even if nothing was added.
     */
    public void extendHighlight(Object[] canvasSymbols) {
        for (int i = 0; i < canvasSymbols.length; i++) {
            if (!highlight.contains(canvasSymbols[i])) {
                highlight.addElement(canvasSymbols[i]);
            }
        }
        fireHighlightChanged(canvasSymbols);
    }

    public void extendHighlight(Object canvasSymbol) {
        if (!highlight.contains(canvasSymbol)) {
            highlight.addElement(canvasSymbol);
        }
        // As with the array form, the event is sent whether or not the symbol was new, wrapped in
        // a one-element array.
        fireHighlightChanged(new Object[]{canvasSymbol});
    }

    public boolean isHighlightable(Object canvasSymbol) {
        return true;
    }

    //---------------------------------------------------
    // Listener support
    //---------------------------------------------------

    protected void fireHighlightChanged(Object[] canvasSymbols) {
        if (listeners == null)
            return;
        int n = listeners.size();
        if (n == 0)
            return;

        CanvasHighlightListener csl;
        CanvasHighlightEvent csev = null;

        // A single event instance, created on the first pass, goes to every listener in
        // registration order.
        for (int i = 0; i < n; i++) {
            csl = (CanvasHighlightListener) listeners.get(i);

            if (csev == null) {
                csev = new CanvasHighlightEvent(this, canvasSymbols);
            }

            csl.highlightChanged(csev);
        }
    }

    //---------------------------------------------------
    // Fields
    //---------------------------------------------------

    private Vector highlight = null;
    private Vector listeners = null;
}
