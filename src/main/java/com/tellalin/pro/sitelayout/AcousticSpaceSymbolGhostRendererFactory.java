/*
 * Supplies ghost renderers for the canvas: an AcousticSpaceSymbolGhostRenderer outlined in a fixed
 * blue for model symbols that are AcousticSpaceSymbols, and null for anything else.
 */
package com.tellalin.pro.sitelayout;

import com.tellalin.pro.ui.canvas.Canvas;
import com.tellalin.pro.ui.canvas.CanvasGhostRendererFactory;
import com.tellalin.pro.ui.canvas.CanvasModel;

import java.awt.Color;
import java.awt.Component;

/**
 * A ghost renderer factory for an AcousticSpaceSymbol used within a SiteLayoutCanvas.
 *
 */
public class AcousticSpaceSymbolGhostRendererFactory implements CanvasGhostRendererFactory
{
	/**
	 * Being a Color, it also gives each renderer its darker accent.
	 */
	private Color outlineColor = new Color( 76, 130, 252 );

	public Component createCanvasGhostRenderer( final Canvas canvas, final Object symbol )
	{
		final CanvasModel model = canvas.getModel();

		if ( ( model.isSymbol( symbol ) == true ) && ( symbol instanceof AcousticSpaceSymbol ) )
		{
			return new AcousticSpaceSymbolGhostRenderer( this.outlineColor );
		}
		else
		{
			return (Component)null;
		}
	}
}
