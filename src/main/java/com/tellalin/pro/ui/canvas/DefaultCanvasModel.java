/*
 * Combines a data model, which decides what counts as a symbol and holds the symbols, with a layer
 * model, which records layers and each symbol's layer. Symbol and layer operations update the
 * sub-models first and then fire the matching canvas event. setChangedSymbols,
 * setInvalidatedSymbols and setMovedSymbols only forward events and touch neither model.
 */
package com.tellalin.pro.ui.canvas;

public class DefaultCanvasModel extends AbstractCanvasModel {
    public DefaultCanvasModel() {
        this(null, null);
    }

    public DefaultCanvasModel(CanvasDataModel dataModel, CanvasLayerModel layerModel) {
        // A null argument falls back to the protected create methods. These run from the
        // constructor, so a subclass override sees its own fields not yet initialized.
        setDataModel(dataModel != null ? dataModel : createDataModel());
        setLayerModel(layerModel != null ? layerModel : createLayerModel());
    }

    protected CanvasDataModel createDataModel() {
        return new DefaultCanvasDataModel();
    }

    protected CanvasLayerModel createLayerModel() {
        return new DefaultCanvasLayerModel();
    }

    public void setDataModel(CanvasDataModel dataModel) {
        if (dataModel != null) {
            this.dataModel = dataModel;
        } else {
            throw new IllegalArgumentException("Null CanvasDataModel");
        }
    }

    public void setLayerModel(CanvasLayerModel layerModel) {
        if (layerModel != null) {
            this.layerModel = layerModel;
        } else {
            throw new IllegalArgumentException("Null CanvasLayerModel");
        }
    }

    public boolean isSymbol(Object canvasSymbol) {
        return dataModel.isSymbol(canvasSymbol);
    }

    public Object[] getSymbols() {
        return dataModel.getSymbols();
    }

    public boolean canAddSymbol(Object canvasSymbol, CanvasLayer layer) {
        return layerModel.isLayerEditable(layer) && dataModel.canAddSymbol(canvasSymbol);
    }

    public boolean canRemoveSymbol(Object canvasSymbol) {
        // A symbol without a layer is judged by the data model alone; otherwise its layer must
        // also be editable.
        CanvasLayer layer = layerModel.getLayer(canvasSymbol);
        if (layer == null) {
            return dataModel.canRemoveSymbol(canvasSymbol);
        } else {
            return layerModel.isLayerEditable(layer) && dataModel.canRemoveSymbol(canvasSymbol);
        }
    }

    public void addSymbol(Object canvasSymbol, CanvasLayer layer) {
        // Objects the data model does not accept as symbols are ignored silently and fire no
        // event.
        if (isSymbol(canvasSymbol)) {
            dataModel.addSymbol(canvasSymbol);
            // A non-null layer must already belong to the layer model, which throws otherwise; a
            // null layer leaves the symbol without a layer.
            layerModel.addSymbol(canvasSymbol, layer);

            fireSymbolsAdded(canvasSymbol, layer);
        }
    }

    public void removeSymbol(Object canvasSymbol) {
        if (isSymbol(canvasSymbol)) {
            dataModel.removeSymbol(canvasSymbol);
            layerModel.removeSymbol(canvasSymbol);

            fireSymbolsRemoved(canvasSymbol);
        }
    }

    public void clearSymbols() {
        // The symbols are read before clearing so the removal event can list them. The event fires
        // even when there were none.
        Object[] symbols = getSymbols();

        dataModel.clearSymbols();
        layerModel.clearSymbols();

        fireSymbolsRemoved(symbols);
    }

    public void setChangedSymbols(Object[] changedSymbols) {
        fireSymbolsChanged(changedSymbols);
    }

    public void setInvalidatedSymbols(Object[] invalidatedSymbols) {
        fireSymbolsInvalidated(invalidatedSymbols);
    }

    public void setMovedSymbols(Object[] movedSymbols) {
        fireSymbolsMoved(movedSymbols);
    }

    public boolean isSymbolEditable(Object canvasSymbol) {
        return dataModel.isSymbolEditable(canvasSymbol);
    }

    public boolean isSymbolResizable(Object canvasSymbol) {
        return dataModel.isSymbolResizable(canvasSymbol);
    }

    public boolean isSymbolMovable(Object canvasSymbol) {
        return dataModel.isSymbolMovable(canvasSymbol);
    }

    public int getLayerCount() {
        return layerModel.getLayerCount();
    }

    public CanvasLayer[] getLayers() {
        return layerModel.getLayers();
    }

    public CanvasLayer getLayer(int index) {
        return layerModel.getLayer(index);
    }

    public void addLayer(CanvasLayer layer) {
        layerModel.addLayer(layer);
        // The new layer is last, so the event range is a single index: with three layers after the
        // add, both bounds are 2.
        int newToIndex = getLayerCount() - 1;
        fireLayerAdded(this, newToIndex, newToIndex);
    }

    public void removeLayer(CanvasLayer layer) {
        int oldToIndex = layerModel.removeLayer(layer);
        if (oldToIndex >= 0) {
            // The event spans the removed layer's old index to the new last index; removing index
            // 1 of four layers fires 1 and 2. Nothing fires when the layer was absent.
            fireLayerRemoved(this, oldToIndex, getLayerCount() - 1);
        }
    }

    public void moveLayer(int oldIndex, int newIndex) {
        if (layerModel.moveLayer(oldIndex, newIndex)) {
            // The event is sent only when the layer model actually moved the layer, with the new
            // index passed before the old one.
            fireLayerMoved(this, newIndex, oldIndex);
        }
    }

    private CanvasDataModel dataModel = null;
    private CanvasLayerModel layerModel = null;
}
