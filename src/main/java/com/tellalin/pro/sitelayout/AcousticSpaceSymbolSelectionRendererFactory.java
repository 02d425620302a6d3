/*
 * Builds selection overlays for space symbols: each call for a model symbol that is an acoustic
 * space symbol returns a new basic curve selection renderer with its control points shown. Any
 * other object gets null.
 */
package com.tellalin.pro.sitelayout;

import com.tellalin.pro.ui.canvas.BasicCurveSelectionRenderer;
import com.tellalin.pro.ui.canvas.Canvas;
import com.tellalin.pro.ui.canvas.CanvasModel;
import com.tellalin.pro.ui.canvas.CanvasSelectionRendererFactory;

import java.awt.Component;

public class AcousticSpaceSymbolSelectionRendererFactory implements CanvasSelectionRendererFactory
{
	public AcousticSpaceSymbolSelectionRendererFactory()
	{
	}

	public Component createCanvasSelectionRenderer(Canvas canvas, Object symbol)
	{
		CanvasModel model = canvas.getModel();

		if (model.isSymbol(symbol) && symbol instanceof AcousticSpaceSymbol)
		{
			BasicCurveSelectionRenderer component = new BasicCurveSelectionRenderer();
			component.setControlPointsVisible(true);
			return component;
		}
		return (Component)null;
	}
}
