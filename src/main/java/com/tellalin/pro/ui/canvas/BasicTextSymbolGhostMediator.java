package com.tellalin.pro.ui.canvas;

import java.awt.Component;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.text.AttributedString;

/**
 * Sizes and places a BasicTextSymbolGhostRenderer so a text symbol's bounds map from a source
 * rectangle into a target rectangle. The Shape overload does nothing.
 */
public		class
					BasicTextSymbolGhostMediator
implements	CanvasGhostMediator
{
 		// custom renderer stuff

		public void
		prepareCanvasGhostRenderer(
				Canvas canvas,
				Object symbol,
				Component renderer,
				Shape bs,
				Shape s,
				boolean asMaster
		)
		{
		}

		// text meta component renderer stuff

		public void
		prepareCanvasGhostRenderer(
				Canvas canvas,
				Object symbol,
				Component renderer,
				Rectangle2D br2d,
				Rectangle2D r2d,
				boolean mirrorX,
				boolean mirrorY
		)
		{
				Point rendererLocation = null;

				CanvasModel 					model = canvas.getModel();

				if ( model.isSymbol( symbol ) && ( symbol instanceof AbstractTextSymbol ) )
				{
						TextSymbol textSymbol = (TextSymbol)symbol;
						// The cast expects the renderer made by
						// BasicTextSymbolGhostRendererFactory; any other component type throws
						// ClassCastException.
						BasicTextSymbolGhostRenderer basicRenderer = (BasicTextSymbolGhostRenderer)renderer;

						// update renderer

						prepareRenderer( canvas, textSymbol, basicRenderer, br2d, r2d, mirrorX, mirrorY );
				}
		}

		// update text symbol renderer

		protected void
		prepareRenderer(
				Canvas canvas,
				TextSymbol textSymbol,
				BasicTextSymbolGhostRenderer renderer,
				Rectangle2D br2d,
				Rectangle2D r2d,
				boolean mirrorX,
				boolean mirrorY
		)
		{
				CanvasMapper mapper = canvas.getMapper();
				double scaleFactor = canvas.getScaleFactor();

				// get renderer's margins

				int topMargin = 0;
				// The left margin reserves room for the anchor cross that the renderer draws left
				// of the text origin.
				final int leftMargin = renderer.getCrossWidth();

				// calculate the bounding rectangle [itx,ity], [width,height]
				// from text symbol metrics

				Font font = textSymbol.getFont();

				// identity transform, anti-aliased, no fractional metrics

				FontRenderContext frc = new FontRenderContext( null, true, false );
				Rectangle2D shapebb = font.getStringBounds( textSymbol.getText(), frc );
				// String bounds are measured from the baseline with y negative above it, so
				// negating y gives the ascent; e.g. y -12 gives ascent 12.
				double textAscent = -shapebb.getY();
				double textDescent = shapebb.getHeight();

				// compute shape's location and modify accordingly

				Point2D parentOffset = canvas.getSymbolOriginOffset( textSymbol.getParent() );
				double bbx = textSymbol.getX() + parentOffset.getX();
				double bby = textSymbol.getY() + parentOffset.getY();
				double bbwidth = shapebb.getWidth();
				double bbheight = shapebb.getHeight();

				// Keeps the measured text size but moves the box to the symbol's model position
				// plus the parent offset.
				shapebb.setRect( bbx, bby, bbwidth, bbheight );

				// map the text bounds from the source rectangle (br2d)
				// into the target rectangle (r2d), mirrored if need be

				int offset = 0;
				// br2d needs a nonzero width and height; otherwise the factors become infinite or
				// NaN.
				double factorX = r2d.getWidth() / br2d.getWidth();
				double factorY = r2d.getHeight() / br2d.getHeight();
				double tx;
				// When mirrored, the text's far edge is measured from the source left and placed
				// from the target right. Example: source x 0 width 100, target x 0 width 200, text
				// x 10 width 20 gives tx 200 - 30 * 2 = 140, or 20 unmirrored.
				if ( mirrorX )
					tx = r2d.getX() + r2d.getWidth() - ( shapebb.getX() + bbwidth - br2d.getX() ) * factorX;
				else
					tx = r2d.getX() + ( shapebb.getX() - br2d.getX() ) * factorX;
				double ty;
				if ( mirrorY )
					ty = r2d.getY() + r2d.getHeight() - ( shapebb.getY() - textAscent + bbheight - br2d.getY() ) * factorY + textAscent;
				else
					ty = r2d.getY() + ( shapebb.getY() - br2d.getY() ) * factorY;

				// tx and ty are model lengths; they are converted to pixels before the pixel
				// rectangle is built.
				int itx = mapper.convertLengthToPixels( canvas, tx );
				int ity = mapper.convertLengthToPixels( canvas, ty );

				// calculate renderer's bounds setting the computed values

				Rectangle2D r2 = new Rectangle2D.Double();
				// A fixed font size keeps the unscaled width, height and ascent. Otherwise all
				// three are scaled by the canvas scale and the vertical or horizontal mapping
				// factor.
				if ( textSymbol.isFontSizeFixed() )
				{
						// ignore current canvas scale settings (keep font size)

						r2.setRect( itx, ity - textAscent, bbwidth, bbheight );
				}
				else
				{
						// don't keep font-size and update the new scaled font-size

						r2.setRect(
								itx,
								ity - textAscent * scaleFactor * factorY,
								bbwidth * scaleFactor * factorX,
								bbheight * scaleFactor * factorY
						);
						// The ascent is scaled after use in setRect so the renderer origin matches
						// the scaled text.
						textAscent *= scaleFactor * factorY;
				}

				// update renderer - set bounds and anchor

				// The parent offset is already part of bbx and bby, so no further origin shift.
				int originX = 0;
				int originY = 0;

				Rectangle pixelRect = new Rectangle(
								originX + (int)Math.round( r2.getX() ),
								originY + (int)Math.round( r2.getY() ),
								(int)Math.round( r2.getWidth() ),
								(int)Math.round( r2.getHeight() )
				);

				// The renderer reaches leftMargin pixels left of the text so the cross at origin x
				// = leftMargin fits. Origin y is the ascent, which puts it on the baseline.
				renderer.setLocation(	pixelRect.x - offset - leftMargin, pixelRect.y - offset - topMargin );
				renderer.setSize( pixelRect.width + leftMargin, pixelRect.height + topMargin );
				renderer.setOrigin( leftMargin, (int)Math.round( textAscent ) );

				// add font size to attributted string is need be

				AttributedString as = textSymbol.getAttributedString();
				if ( !textSymbol.isFontSizeFixed() )
				{
						// addAttribute without a range applies the scaled size to the whole
						// string.
						as.addAttribute( TextAttribute.SIZE, new Float( (float)( textSymbol.getFontSize() * scaleFactor * factorY ) ) );
				}

				renderer.setAttributedString( as );
		}
}
