/*
 * Returns a new default BasicTextSymbolGhostRenderer for each symbol the canvas model recognizes
 * that is an AbstractTextSymbol, and null for any other object.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Color;
import java.awt.Component;

public 		class
		BasicTextSymbolGhostRendererFactory
implements	CanvasGhostRendererFactory
{
		public Component
		createCanvasGhostRenderer( Canvas canvas, Object symbol )
		{
				// check if symbol is managed by the canvas model

				CanvasModel model = canvas.getModel();

				if ( !model.isSymbol( symbol ) )
					return ( null );

				if ( symbol instanceof AbstractTextSymbol )
					return ( new BasicTextSymbolGhostRenderer() );

				return ( null );
		}

		private Color outlineColor = new Color( 76, 130, 252 );
}
