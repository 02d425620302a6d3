/*
 * Supplies highlight renderers for the canvas: each call creates a new renderer for a model symbol
 * that is an acoustic space symbol, and returns null for any other object.
 */
package com.tellalin.pro.sitelayout;

import com.tellalin.pro.ui.canvas.Canvas;
import com.tellalin.pro.ui.canvas.CanvasHighlightRendererFactory;
import com.tellalin.pro.ui.canvas.CanvasModel;

import java.awt.Component;

public class AcousticSpaceSymbolHighlightRendererFactory implements CanvasHighlightRendererFactory
{
	public AcousticSpaceSymbolHighlightRendererFactory()
	{
	}

	public Component createCanvasHighlightRenderer(Canvas canvas, Object symbol)
	{
		CanvasModel model = canvas.getModel();

		if (model.isSymbol(symbol) && symbol instanceof AcousticSpaceSymbol)
		{
			return new AcousticSpaceSymbolHighlightRenderer();
		}
		return (Component)null;
	}
}
