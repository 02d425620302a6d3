/*
 * Base for canvas models that keeps the listener list and sends model events. The Vector of
 * listeners is made on the first add. Each fire method returns early when nothing is registered,
 * otherwise builds one CanvasModelEvent with this model as its source and hands that same event to
 * every listener in the order they were added. Symbol events carry the affected symbols, and only
 * symbolsAdded carries a layer; layer events carry a from and to index instead.
 */
package com.tellalin.pro.ui.canvas;

import java.util.Vector;

public abstract class AbstractCanvasModel implements CanvasModel {

    protected void fireSymbolsAdded(Object symbol, CanvasLayer layer) {
        // listeners stays null until the first add, so this check avoids a null dereference; the n
        // == 0 check skips building an event nobody would receive.
        if (listeners == null) return;
        int n = listeners.size();
        if (n == 0) return;
        // A single symbol is wrapped in a one-element array, so listeners read single and multiple
        // changes the same way.
        CanvasModelEvent event = new CanvasModelEvent(this, new Object[]{symbol}, layer);
        for (int i=0;i<n;i++) {
            CanvasModelListener cml = (CanvasModelListener)listeners.get(i);
            cml.symbolsAdded(event);
        }
    }
    
    protected void fireSymbolsAdded(Object[] symbols, CanvasLayer layer) {
        if (listeners == null) return;
        int n = listeners.size();
        if (n == 0) return;
        CanvasModelEvent event = new CanvasModelEvent(this, symbols, layer);
        for (int i=0;i<n;i++) {
            CanvasModelListener cml = (CanvasModelListener)listeners.get(i);
            cml.symbolsAdded(event);
        }
    }

    protected void fireSymbolsRemoved(Object symbol) {
        if (listeners == null) return;
        int n = listeners.size();
        if (n == 0) return;
        // Removal events carry no layer, unlike the added events.
        CanvasModelEvent event = new CanvasModelEvent(this, new Object[]{symbol}, null);
        for (int i=0;i<n;i++) {
            CanvasModelListener cml = (CanvasModelListener)listeners.get(i);
            cml.symbolsRemoved(event);
        }
    }
    
    protected void fireSymbolsRemoved(Object[] symbols) {
        if (listeners == null) return;
        int n = listeners.size();
        if (n == 0) return;
        CanvasModelEvent event = new CanvasModelEvent(this, symbols, null);
        for (int i=0;i<n;i++) {
            CanvasModelListener cml = (CanvasModelListener)listeners.get(i);
            cml.symbolsRemoved(event);
        }
    }
    
    protected void fireSymbolsChanged(Object symbol) {
        if (listeners == null) return;
        int n = listeners.size();
        if (n == 0) return;
        // Change events also pass a null layer, as do move and invalidate events.
        CanvasModelEvent event = new CanvasModelEvent(this, new Object[]{symbol}, null);
        for (int i=0;i<n;i++) {
            CanvasModelListener cml = (CanvasModelListener)listeners.get(i);
            cml.symbolsChanged(event);
        }
    }
    
    protected void fireSymbolsChanged(Object[] symbols) {
        if (listeners == null) return;
        int n = listeners.size();
        if (n == 0) return;
        CanvasModelEvent event = new CanvasModelEvent(this, symbols, null);
        for (int i=0;i<n;i++) {
            CanvasModelListener cml = (CanvasModelListener)listeners.get(i);
            cml.symbolsChanged(event);
        }
    }
    
    protected void fireSymbolsMoved(Object[] symbols) {
        if (listeners == null) return;
        int n = listeners.size();
        if (n == 0) return;
        CanvasModelEvent event = new CanvasModelEvent(this, symbols, null);
        for (int i=0;i<n;i++) {
            CanvasModelListener cml = (CanvasModelListener)listeners.get(i);
            cml.symbolsMoved(event);
        }
    }
    
    protected void fireSymbolsInvalidated(Object[] symbols) {
        if (listeners == null) return;
        int n = listeners.size();
        if (n == 0) return;
        CanvasModelEvent event = new CanvasModelEvent(this, symbols, null);
        for (int i=0;i<n;i++) {
            CanvasModelListener cml = (CanvasModelListener)listeners.get(i);
            cml.symbolsInvalidated(event);
        }
    }
    
    protected void fireCanvasChanged() {
        if (listeners == null) return;
        int n = listeners.size();
        if (n == 0) return;
        // The cast picks the constructor taking a symbol array; a canvas-wide change names no
        // symbols and no layer.
        CanvasModelEvent event = new CanvasModelEvent(this, (Object[])null, null);
        for (int i=0;i<n;i++) {
            CanvasModelListener cml = (CanvasModelListener)listeners.get(i);
            cml.canvasChanged(event);
        }
    }
    
    protected void fireLayerAdded(Object source, int fromIndex, int toIndex) {
        if (listeners == null) return;
        int n = listeners.size();
        if (n == 0) return;
        // The index pair goes into the event unchanged; the source argument is not put into the
        // event, whose source is this model.
        CanvasModelEvent event = new CanvasModelEvent(this, fromIndex, toIndex);
        for (int i=0;i<n;i++) {
            CanvasModelListener cml = (CanvasModelListener)listeners.get(i);
            cml.layerAdded(event);
        }
    }
    
    protected void fireLayerRemoved(Object source, int fromIndex, int toIndex) {
        if (listeners == null) return;
        int n = listeners.size();
        if (n == 0) return;
        CanvasModelEvent event = new CanvasModelEvent(this, fromIndex, toIndex);
        for (int i=0;i<n;i++) {
            CanvasModelListener cml = (CanvasModelListener)listeners.get(i);
            cml.layerRemoved(event);
        }
    }

    protected void fireLayerMoved(Object source, int fromIndex, int toIndex) {
        if (listeners == null) return;
        int n = listeners.size();
        if (n == 0) return;
        CanvasModelEvent event = new CanvasModelEvent(this, fromIndex, toIndex);
        for (int i=0;i<n;i++) {
            CanvasModelListener cml = (CanvasModelListener)listeners.get(i);
            cml.layerMoved(event);
        }
    }

    protected void fireLayerChanged(Object source, int fromIndex, int toIndex) {
        if (listeners == null) return;
        int n = listeners.size();
        if (n == 0) return;
        CanvasModelEvent event = new CanvasModelEvent(this, fromIndex, toIndex);
        for (int i=0;i<n;i++) {
            CanvasModelListener cml = (CanvasModelListener)listeners.get(i);
            cml.layerChanged(event);
        }
    }

    public void addCanvasModelListener(CanvasModelListener listener) {
        // Null is refused, but duplicates are not: adding the same listener twice makes it receive
        // each event twice.
        if (listener == null) throw new IllegalArgumentException("Cannot add null listener.");
        if (listeners == null) {
            listeners = new Vector();
        }
        listeners.addElement(listener);
    }
    
    public void removeCanvasModelListener(CanvasModelListener listener) {
        if (listener == null) throw new IllegalArgumentException("Cannot remove null listener.");
        // Removing before any listener was ever added throws rather than doing nothing;
        // removeElement drops only the first matching entry.
        if (listeners == null) throw new IllegalArgumentException("Cannot remove from empty list.");
        listeners.removeElement(listener);
    }

    protected Vector listeners = null;
}
