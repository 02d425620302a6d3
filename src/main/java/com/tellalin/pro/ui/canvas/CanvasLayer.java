/*
 * A layer identified by an int id that holds one renderer and reports renderer swaps as a bound
 * property.
 */
package com.tellalin.pro.ui.canvas;

import com.tellalin.pro.ui.BasicLayer;

@SuppressWarnings("serial")
public class CanvasLayer extends BasicLayer {

	public static final String LAYER_RENDERER_PROPERTY = "layerRenderer";

	private CanvasLayerRenderer layerRenderer;

	public CanvasLayer(int id) {
		super(id);
	}

	public CanvasLayerRenderer getLayerRenderer() {
		return layerRenderer;
	}

	public void setLayerRenderer(CanvasLayerRenderer layerRenderer) {
		// The old value is captured before assignment so the property change can carry both
		// values.
		CanvasLayerRenderer oldLayerRenderer = this.layerRenderer;
		this.layerRenderer = layerRenderer;
		firePropertyChange(LAYER_RENDERER_PROPERTY, oldLayerRenderer,
				layerRenderer);
	}

}
