/*
 * Prepares a space symbol's highlight renderer before it paints. After the base preparation, the
 * symbol's name becomes both the caption and the tooltip. An empty name is swapped for a single
 * space in the caption only, so the caption text is never empty.
 */
package com.tellalin.pro.sitelayout;

import com.tellalin.pro.ui.canvas.BasicCurveHighlightMediator;
import com.tellalin.pro.ui.canvas.BasicCurveWireframeRenderer;
import com.tellalin.pro.ui.canvas.Canvas;
import com.tellalin.pro.ui.canvas.Curve;

public class AcousticSpaceSymbolHighlightMediator extends BasicCurveHighlightMediator
{
	protected void prepareRenderer(Canvas canvas, Curve curve, BasicCurveWireframeRenderer renderer)
	{
		super.prepareRenderer(canvas, curve, renderer);

		AcousticSpaceSymbol spaceSymbol  = (AcousticSpaceSymbol)curve;
		AcousticSpaceSymbolHighlightRenderer spaceHighlightRenderer = (AcousticSpaceSymbolHighlightRenderer)renderer;

		String captionText = spaceSymbol.getName();
		spaceHighlightRenderer.setCaptionText("".equals(captionText) ? " " : captionText);
		spaceHighlightRenderer.setToolTipText(spaceSymbol.getName());

	}
}
