/*
 * Describes a model change in one of two forms: symbols with their layer, or a layer move between
 * two indices.
 */
package com.tellalin.pro.ui.canvas;

import java.util.EventObject;

@SuppressWarnings("serial")
public class CanvasModelEvent extends EventObject {

	private Object[] symbols;
	private CanvasLayer layer;
	private int fromIndex;
	private int toIndex;

	public CanvasModelEvent(CanvasModel canvasModel, Object[] symbols,
			CanvasLayer layer) {
		super(canvasModel);
		this.symbols = symbols;
		this.layer = layer;
		// -1 marks both indices as unused for symbol events.
		this.fromIndex = -1;
		this.toIndex = -1;
	}

	public CanvasModelEvent(Object layerModel, int fromIndex, int toIndex) {
		super(layerModel);
		this.fromIndex = fromIndex;
		this.toIndex = toIndex;
		// Move events leave symbols and layer null, so getSymbols returns null for them.
		this.symbols = null;
		this.layer = null;
	}

	public Object[] getSymbols() {
		return symbols;
	}

	public int getFromIndex() {
		return fromIndex;
	}

	public int getToIndex() {
		return toIndex;
	}

}
