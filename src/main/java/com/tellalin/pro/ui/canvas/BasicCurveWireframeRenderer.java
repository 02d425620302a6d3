/*
 * Swing component that paints a curve shape's outline and a small diagonal cross at the center of
 * the shape's pixel-rounded bounds, using the same pen and paint for both. Until setShape is
 * called, paint draws nothing. setOutlinePaint changes the paint for later paints, and the cross
 * follows it because it is drawn right after the outline without a paint change.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

public 		class
		BasicCurveWireframeRenderer
extends	JComponent
{
		public static final int DEFAULT_CROSS_WIDTH = 4;
		public static final int DEFAULT_PEN_WIDTH = 1;

		// construction

		public 	BasicCurveWireframeRenderer()
		{
				// The default outline is a dark blue; pen width and cross size come from the class
				// constants.
				this(
						Color.white,
						new Color( 4, 86, 172 ),
						DEFAULT_CROSS_WIDTH, DEFAULT_PEN_WIDTH
				);
		}

		public 	BasicCurveWireframeRenderer( Paint outlinePaint )
		{
				this(
						Color.white,
						outlinePaint,
						DEFAULT_CROSS_WIDTH, DEFAULT_PEN_WIDTH
				);
		}

		public 	BasicCurveWireframeRenderer
				(
						Paint fillPaint,
						Paint outlinePaint,
						int crossWidth,
						int penWidth
				)
		{
				this.fillPaint			= fillPaint;
				this.outlinePaint		= outlinePaint;
				this.crossWidth		= crossWidth;
				this.penWidth			= penWidth;
				this.shape				= null;
		}

		// properties

		public void setOutlinePaint( Paint outlinePaint )
		{
				this.outlinePaint = outlinePaint;
		}

		public Shape getShape()
		{
				return ( shape );
		}

		public void setShape( Shape shape )
		{
				this.shape = shape;
		}

		public int getPenWidth()
		{
				return ( penWidth );
		}

		public void setPenWidth( int penWidth )
		{
				this.penWidth = penWidth;
		}

		public int getCrossWidth()
		{
			return crossWidth;
		}

		// handled painting

		public void paint( Graphics g )
		{
				if ( shape == null ) return;

				Graphics2D g2d = (Graphics2D)g;

        g2d.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF );
        g2d.setRenderingHint( RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED );

				Rectangle2D r2 = shape.getBounds2D();
				Rectangle r = new Rectangle(
						(int)Math.round( r2.getX() ),
						(int)Math.round( r2.getY() ),
						(int)Math.round( r2.getWidth() ),
						(int)Math.round( r2.getHeight() )
				);

				g2d.setStroke( new BasicStroke( penWidth ) );

				// draw outline

				g2d.setPaint( outlinePaint );
				drawCurve( g2d, shape );

				// draw center cross

				drawCenterCross( g2d, r );
		}

		protected void drawCurve( Graphics2D g2d, Shape shape )
		{
				g2d.draw( shape );
		}

		protected void drawCenterCross( Graphics2D g2d, Rectangle r )
		{
			// calc

			int offset = ( penWidth % 2 );
			int halfCrossWidth = ( crossWidth / 2 );

			// Uses the same odd-pen rounding as the selection handle; e.g. x 10, width 21 and pen
			// 1 give center_x 10 + 22 / 2 = 21.
			int center_x = r.x + (( r.width + offset ) / 2);
			int center_y = r.y + (( r.height + offset ) / 2);

			// The corners form a crossWidth-pixel square around the center: with crossWidth 4 and
			// center 21, x runs 19 to 22, and the two lines below join opposite corners into an X.
			int crossNW_x = center_x - halfCrossWidth;
			int crossNW_y = center_y - halfCrossWidth;
			int crossNE_x = crossNW_x + crossWidth - 1;
			int crossNE_y = crossNW_y;
			int crossSW_x = crossNW_x;
			int crossSW_y = crossNW_y + crossWidth - 1;
			int crossSE_x = crossNE_x;
			int crossSE_y = crossSW_y;

      // render cross

			g2d.drawLine( crossNW_x, crossNW_y, crossSE_x, crossSE_y);
			g2d.drawLine( crossNE_x, crossNE_y, crossSW_x, crossSW_y);
		}

		// members

		// decorative
		protected Paint fillPaint;
		protected Paint outlinePaint;
		protected int crossWidth;
		protected int penWidth;
		// logical
		protected Shape shape;
}
