/*
 * Creates a new default BasicCurveSelectionRenderer on each call whose symbol the canvas model
 * recognizes and is an AbstractCurve; any other object gets null.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;

public 		class
		BasicCurveSelectionRendererFactory
implements	CanvasSelectionRendererFactory
{
		public Component
		createCanvasSelectionRenderer( Canvas canvas, Object symbol )
		{
				CanvasModel model = canvas.getModel();

				if ( !model.isSymbol( symbol ) )
					return ( null );

				if ( symbol instanceof AbstractCurve )
					return ( new BasicCurveSelectionRenderer() );

				return ( null );
		}
}
