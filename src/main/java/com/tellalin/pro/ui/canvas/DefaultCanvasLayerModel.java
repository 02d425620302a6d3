/*
 * Keeps an ordered list of layers and a table mapping each symbol to the layer it lives on. A
 * layer must be added before symbols can be placed on it. The list order is the layer order that
 * moveLayer rearranges. Lookups rely on the equals and hashCode of symbols and layers.
 */
package com.tellalin.pro.ui.canvas;

import java.util.Hashtable;
import java.util.Vector;

public class DefaultCanvasLayerModel implements CanvasLayerModel {

    public void addSymbol(Object canvasSymbol, CanvasLayer layer) {
        // The null-layer check comes first, so a null symbol with a null layer is ignored rather
        // than rejected.
        if (layer == null) {        // layerless
            return;                 // ignore
        }

        if (!layers.contains(layer)) {
            throw new IllegalArgumentException("Layer not part of this model");
        }

        if (canvasSymbol != null) {
            // The table holds one entry per symbol, so adding a symbol again replaces its layer.
            symbolLayerTable.put(canvasSymbol, layer);
        } else {
            throw new IllegalArgumentException("Null symbol");
        }
    }

    public void removeSymbol(Object canvasSymbol) {
        if (canvasSymbol != null) {
            CanvasLayer layer = (CanvasLayer) symbolLayerTable.get(canvasSymbol);
            if (layer == null) {
                return;
            }
            symbolLayerTable.remove(canvasSymbol);
        } else {
            throw new IllegalArgumentException("Null symbol");
        }
    }

    public void clearSymbols() {
        symbolLayerTable.clear();
    }

    public int getLayerCount() {
        return layers.size();
    }

    public CanvasLayer[] getLayers() {
        return (CanvasLayer[]) layers.toArray(new CanvasLayer[layers.size()]);
    }

    public CanvasLayer getLayer(int index) {
        return (CanvasLayer) layers.elementAt(index);
    }

    public CanvasLayer getLayer(Object canvasSymbol) {
        return (CanvasLayer) symbolLayerTable.get(canvasSymbol);
    }

    public void addLayer(CanvasLayer layer) {
        if (layer != null) {
            layers.addElement(layer);
        } else {
            throw new IllegalArgumentException("layer cannot be null");
        }
    }

    /**
     * Returns the layer's former index, or -1 when it was not present.
     */
    public int removeLayer(CanvasLayer layer) {
        int index = layers.indexOf(layer);
        if (index >= 0) {
            layers.removeElement(layer);
        }
        return index;
    }

    public boolean moveLayer(int oldIndex, int newIndex) {
        if (oldIndex < 0 || oldIndex >= layers.size() || newIndex < 0 || newIndex >= layers.size() || oldIndex == newIndex) {
            return false;
        }
        CanvasLayer layer = (CanvasLayer) layers.elementAt(oldIndex);
        // The new index counts positions after removal: moving index 0 to 2 in [A, B, C] gives [B,
        // C] and then [B, C, A].
        layers.removeElementAt(oldIndex);
        layers.insertElementAt(layer, newIndex);
        return true;
    }

    public boolean isLayerEditable(CanvasLayer layer) {
        return true;
    }

    private Vector layers = new Vector();
    private Hashtable symbolLayerTable = new Hashtable();
}
