/*
 * Creates a fresh space symbol renderer on each call when the object is a canvas model symbol and
 * an acoustic space symbol; for any other object it returns null.
 */
package com.tellalin.pro.sitelayout;

import com.tellalin.pro.ui.canvas.Canvas;
import com.tellalin.pro.ui.canvas.CanvasModel;
import com.tellalin.pro.ui.canvas.CanvasSymbolRendererFactory;

import java.awt.Component;

public class AcousticSpaceSymbolRendererFactory implements CanvasSymbolRendererFactory
{
	public AcousticSpaceSymbolRendererFactory()
	{
	}

	public Component createCanvasSymbolRenderer(Canvas canvas, Object symbol)
	{
		CanvasModel model = canvas.getModel();

		if (model.isSymbol(symbol) && symbol instanceof AcousticSpaceSymbol)
		{
			return new AcousticSpaceSymbolRenderer();
		}
		return (Component)null;
	}
}
