/*
 * Transparent Swing component that draws a text symbol's attributed string in fillPaint, with the
 * baseline starting at origin, then a small X just left of that origin as an anchor mark. Nothing
 * is drawn until setAttributedString has been called, and setOrigin places the text. In this
 * package BasicTextSymbolGhostMediator makes both calls and widens the component by a left margin
 * equal to getCrossWidth so the cross has room.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.text.AttributedString;

import javax.swing.JComponent;

public 		class
		BasicTextSymbolGhostRenderer
extends	JComponent
{
		public static final int DEFAULT_CROSS_WIDTH = 4;
		public static final int DEFAULT_PEN_WIDTH = 1;

		public 	BasicTextSymbolGhostRenderer()
		{
				this( new Color( 76, 130, 252 ) );
		}

		public 	BasicTextSymbolGhostRenderer
				(
						Paint fillPaint
				)
		{
				this.fillPaint = fillPaint;
				crossWidth = DEFAULT_CROSS_WIDTH;
				penWidth = DEFAULT_PEN_WIDTH;
				attributedString = null;
				textLayout = null;
				origin = new Point( 0, 0 );

				// transparency setup

				setOpaque( false );			// we take care of the text painting
		}

		// properties

		public TextLayout getTextLayout()
		{
				return ( textLayout );
		}

		public int getCrossWidth()
		{
				return ( crossWidth );
		}


		public int getPenWidth()
		{
				return ( penWidth );
		}

		public void setAttributedString( AttributedString as )
		{
				this.attributedString = as;
				// Paints the whole string in fillPaint by changing the caller's AttributedString
				// object itself; a null argument throws.
				this.attributedString.addAttribute( TextAttribute.FOREGROUND, fillPaint );
		}

		public void setOrigin( int x, int y )
		{
				origin.x = x;
				origin.y = y;
		}

		// handled drawing

		public void paint( Graphics g )
		{
				if ( attributedString == null )  return;

				Graphics2D g2d = (Graphics2D)g;

				g2d.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON );
				g2d.setRenderingHint( RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY );

				// The layout is rebuilt on every paint from the current font render context, so
				// getTextLayout returns null until the first paint; an empty string makes the
				// TextLayout constructor throw.
				textLayout = new TextLayout( attributedString.getIterator(), g2d.getFontRenderContext() );
				textLayout.draw( g2d, (float)origin.getX(), (float)origin.getY() );								 // fillPaint is applied to char's attribute

				drawAnchorCross( g2d, origin );
		}

		protected void drawAnchorCross( Graphics2D g2d, Point p )
		{
			// calc

			int offset = ( penWidth % 2 );
			int halfCrossWidth = ( crossWidth / 2 );

			// The cross center is moved half a cross width left of the origin, into the left
			// margin: origin (4, 12) with crossWidth 4 gives corners x 0 to 3 and y 10 to 13.
			int center_x = p.x - halfCrossWidth;
			int center_y = p.y;

			int crossNW_x = center_x - halfCrossWidth;
			int crossNW_y = center_y - halfCrossWidth;
			int crossNE_x = crossNW_x + crossWidth - 1;
			int crossNE_y = crossNW_y;
			int crossSW_x = crossNW_x;
			int crossSW_y = crossNW_y + crossWidth - 1;
			int crossSE_x = crossNE_x;
			int crossSE_y = crossSW_y;

			// draw the cross without anti-aliasing

			g2d.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF );
			// The hints are switched only after the text is drawn, so the text stays anti-aliased
			// while the cross lines stay sharp.
			g2d.setRenderingHint( RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED );

      // render cross

      g2d.setPaint( fillPaint );
			g2d.drawLine( crossNW_x, crossNW_y, crossSE_x, crossSE_y);
			g2d.drawLine( crossNE_x, crossNE_y, crossSW_x, crossSW_y);
		}
		
		private Paint fillPaint;
		private int crossWidth;
		private int penWidth;
		private AttributedString attributedString = null;
		private TextLayout textLayout = null;
		private Point origin;
}
