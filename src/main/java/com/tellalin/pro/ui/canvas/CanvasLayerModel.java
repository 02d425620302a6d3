/*
 * Maps symbols to layers and keeps an ordered layer list that can be looked up by id or symbol,
 * added to, removed from and reordered by index.
 */
package com.tellalin.pro.ui.canvas;

public interface CanvasLayerModel {

	public void addSymbol(Object symbol, CanvasLayer layer);

	public void removeSymbol(Object symbol);

	public void clearSymbols();

	public CanvasLayer[] getLayers();

	public CanvasLayer getLayer(int id);

	public CanvasLayer getLayer(Object symbol);

	public int getLayerCount();

	public boolean isLayerEditable(CanvasLayer layer);

	public void addLayer(CanvasLayer layer);

	public int removeLayer(CanvasLayer layer);

	public boolean moveLayer(int fromIndex, int toIndex);

}
