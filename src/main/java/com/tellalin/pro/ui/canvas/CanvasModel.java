/*
 * Central symbol and layer store for a canvas. Symbols are added to a layer or removed, paired
 * with canAddSymbol and canRemoveSymbol checks, and batches of symbols can be reported as changed,
 * invalidated or moved. Per-symbol queries say whether a symbol is editable, resizable or movable.
 * Layer operations resemble CanvasLayerModel, and listeners subscribe to changes.
 */
package com.tellalin.pro.ui.canvas;

public interface CanvasModel {

	public Object[] getSymbols();

	public boolean canAddSymbol(Object symbol, CanvasLayer layer);

	public void addSymbol(Object symbol, CanvasLayer layer);

	public boolean canRemoveSymbol(Object symbol);

	public void removeSymbol(Object symbol);

	public void clearSymbols();

	public void setChangedSymbols(Object[] symbols);

	public void setInvalidatedSymbols(Object[] symbols);

	public void setMovedSymbols(Object[] symbols);

	public boolean isSymbolEditable(Object symbol);

	public boolean isSymbolResizable(Object symbol);

	public boolean isSymbolMovable(Object symbol);

	public boolean isSymbol(Object symbol);

	public CanvasLayer[] getLayers();

	public CanvasLayer getLayer(int id);

	public int getLayerCount();

	public void addLayer(CanvasLayer layer);

	public void removeLayer(CanvasLayer layer);

	public void moveLayer(int fromIndex, int toIndex);

	public void addCanvasModelListener(CanvasModelListener listener);

	public void removeCanvasModelListener(CanvasModelListener listener);

}
