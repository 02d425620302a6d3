package com.tellalin.pro.ui;

import java.util.EventObject;

/**
 * A change in a layer model: the layer moved from fromIndex to toIndex, or was added, removed or
 * changed at that index.
 */
@SuppressWarnings("serial")
public class LayerModelEvent extends EventObject {

	private int fromIndex;
	private int toIndex;

	public LayerModelEvent(Object layerModel, int fromIndex, int toIndex) {
		super(layerModel);
		this.fromIndex = fromIndex;
		this.toIndex = toIndex;
	}

	public int getFromIndex() {
		return fromIndex;
	}

	public int getToIndex() {
		return toIndex;
	}
}
