/*
 * Swing component that paints a selection decoration for a curve shape. paint draws the shape's
 * outline in outlinePaint, then a square center handle in fillPaint, and, when enabled, a square
 * at each path segment's end point. Until setShape supplies a shape, paint draws nothing and
 * contains(Point) returns false. Hit testing through contains(int, int) ignores the shape and asks
 * getHandleDirectionIfAny whether the point is on one of eight handles laid out on the component's
 * own edges, so the component's size, not the shape, decides where those handles are.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

// Basic curve selection renderer:
// draws the curve outline, a center handle and optionally
// the control point handles of the curve.
// Handle direction codes run clockwise starting at N:
// 1 N, 2 NE, 3 E, 4 SE, 5 S, 6 SW, 7 W, 8 NW; -1 means no handle.
//
public 		class
		BasicCurveSelectionRenderer
extends	JComponent
{
		/**
		 * Non-final and static, and the no-argument constructor copies the reference, so
		 * reassigning it affects only renderers built afterwards.
		 */
		protected static Color defaultColor = new Color( 76, 130, 252 );
		public static final int DEFAULT_HANDLE_WIDTH = 4;
		public static final int DEFAULT_PEN_WIDTH = 1;

		// construction

		public 	BasicCurveSelectionRenderer()
		{
				this( defaultColor, defaultColor, DEFAULT_HANDLE_WIDTH, DEFAULT_PEN_WIDTH );
		}

		public 	BasicCurveSelectionRenderer
				(
						Paint fillPaint,
						Paint outlinePaint,
						int handleWidth,
						int penWidth
				)
		{
				this.fillPaint			= fillPaint;
				this.outlinePaint		= outlinePaint;
				this.handleWidth		= handleWidth;
				this.penWidth			= penWidth;
				this.shape				= null;
		}

		// properties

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
			return penWidth;
		}

		public void setPenWidth( int penWidth )
		{
			this.penWidth = penWidth;
		}

		public void setShowCenter( boolean showCenter )
		{
			this.showCenter = showCenter;
		}

		public void setControlPointsVisible( boolean controlPointsVisible )
		{
			this.controlPointsVisible = controlPointsVisible;
		}

		public int getHandleWidth()
		{
			return handleWidth;
		}

		// handled painting

		public void paint( Graphics g )
		{
				if ( shape == null ) return;

				Graphics2D g2d = (Graphics2D)g;

        g2d.setRenderingHint( RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF );
        g2d.setRenderingHint( RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_SPEED );

				Rectangle2D r2 = shape.getBounds2D();
				// Each of x, y, width and height is rounded separately so handles land on whole
				// pixels; e.g. bounds (10.4, 5.6, 20.5, 9.5) become (10, 6, 21, 10).
				Rectangle r = new Rectangle(
						(int)Math.round( r2.getX() ),
						(int)Math.round( r2.getY() ),
						(int)Math.round( r2.getWidth() ),
						(int)Math.round( r2.getHeight() )
				);

				int halfHandleWidth = ( handleWidth / 2 );

				g2d.setStroke( new BasicStroke( penWidth ) );

				// draw outline

				g2d.setPaint( outlinePaint );
				// The outline is drawn first so the filled handles paint over it.
				drawCurve( g2d, shape );

				// draw center handle

				g2d.setPaint( fillPaint );
				drawCenterPoint( g2d, r );

				// draw control point handles if need be.

				if ( controlPointsVisible )
					drawControlPoints( g2d, shape );
		}

		protected void drawCurve( Graphics2D g2d, Shape shape )
		{
				g2d.draw( shape );
		}

		protected void drawCenterPoint( Graphics2D g2d, Rectangle r )
		{
			if ( showCenter ) {
				// For odd pen widths the half-size is rounded up; e.g. x 10, width 21, pen 1 and
				// handle 4 give 10 + ((21 + 1) / 2 - 2) = 19, so the handle covers x 19 to 22.
				int offset = ( penWidth % 2 );
				int halfHandleWidth = ( handleWidth / 2 );

				int handle_x = r.x + ((( r.width + offset ) / 2) - halfHandleWidth );
				int handle_y = r.y + ((( r.height + offset ) / 2) - halfHandleWidth );
				g2d.fillRect( handle_x, handle_y, handleWidth, handleWidth );
			}
		}

		protected void drawControlPoints( Graphics2D g2d, Shape shape )
		{
				// The path is walked untransformed, and only each segment's end point gets a
				// handle, so the off-curve control points of quadratic and cubic segments are not
				// marked.
				PathIterator pi = shape.getPathIterator( null );
				float[] seg = new float[6];
				int segType = 0, i;
				int[] p = new int[ seg.length ];

				int halfHandleWidth = ( handleWidth / 2 );

				while ( !pi.isDone() )
				{
					// Calculate the (x|y)0|1|2 coordinates of
					// the control points of the curve depending
					// on the type of the single path segment

					segType = pi.currentSegment( seg );

					// get point coordinates

					for ( i = 0; i < seg.length; i++ )
					{
							// Values are truncated toward zero, then shifted by half the handle
							// width so each square is centered on its point; only the slots that
							// belong to the current segment type are read below.
							p[i] = (int)seg[i] - halfHandleWidth;
					}

					// render according current segment type

					switch ( segType )
					{
							case PathIterator.SEG_MOVETO:
									// current point
									g2d.fillRect(	p[0], p[1], handleWidth, handleWidth );
									break;
							case PathIterator.SEG_LINETO:
									// target point
									g2d.fillRect(	p[0], p[1], handleWidth, handleWidth );
									break;
							case PathIterator.SEG_QUADTO:
									// target point
									g2d.fillRect(	p[2], p[3], handleWidth, handleWidth );
									break;
							case PathIterator.SEG_CUBICTO:
									// target point
									g2d.fillRect(	p[4], p[5], handleWidth, handleWidth );
									break;
							case PathIterator.SEG_CLOSE:
									// nothing to show
									break;
							default:
									// A segment type outside the five PathIterator constants stops
									// painting with an Error.
									throw new Error( "Illegal seg type : " + segType );
					}

					pi.next();
				}
		}

		// mouse enter detection

		public boolean contains( Point p )
		{
				// A point anywhere inside the shape's area counts, not only one on the outline.
				return	shape == null
							? false
							: ( shape.contains( p.x, p.y ) );
		}

		// mouse enter detection

		public boolean contains( int x, int y )
		{
				// Overrides the component hit test, so mouse hits register only on the eight edge
				// handles and not over the shape's interior.
				return ( getHandleDirectionIfAny( x, y, false ) != -1 );
		}

		// handle detection

		public int getHandleDirectionIfAny( int x, int y )
		{
				return getHandleDirectionIfAny( x, y, false );
		}

		/**
		 * Handles sit in three columns (left, horizontal center, right) and three rows (top,
		 * middle, bottom), with inclusive bounds, so each handle spans handleWidth + 1 pixels; the
		 * column is tested first, and on a narrow component the earlier column wins. With a 40 x
		 * 30 component and handle width 4, right is 35, center 18, middle 13 and bottom 25: (36,
		 * 14) returns 3 and (20, 14) returns -1, because the center column has no middle handle.
		 */
		public int getHandleDirectionIfAny( int x, int y, boolean debug )
		{
				if ( debug ) {
        	System.out.println( getSize() );
		      System.out.println( "x=" + x + "  y=" + y );
				}

				int handleHeight = handleWidth;
				int halfWidth = ( handleWidth / 2 );
				int halfHeight = ( handleHeight / 2 );
				int right = getWidth() - handleWidth - 1;
				int center = ( getWidth() / 2 ) - halfWidth;
				int middle = ( getHeight() / 2 ) - halfHeight;
				int bottom = getHeight() - handleHeight - 1;

				if ( debug) {
        	System.out.println( "right=" + right + "  center=" + center + "  middle=" + middle + "  bottom=" + bottom);
				}

				if ( x >= 0 && x <= handleWidth )
				{
					// S W or N W

					if ( y >= 0 && y <= handleHeight )
						// N W
						return ( 8 );

					if ( y >= middle && y <= middle + handleHeight )
						// W
						return ( 7 );

					if ( y >= bottom && y <= bottom + handleHeight )
						// S W
						return ( 6 );

					if ( debug )
						System.out.println( "out 1");

					return ( -1 );
				}
				else if ( x >= center && x <= center + handleWidth )
				{
					// S or N

					if ( y >= 0 && y <= handleHeight )
						// N
						return ( 1 );

					if ( y >= bottom && y <= bottom + handleHeight )
						// S
						return ( 5 );

					if ( debug )
						System.out.println( "out 2");

					return ( -1 );
				}
				else if ( x >= right && x <= right + handleWidth )
				{
					// S E or N E

					if ( y >= 0 && y <= handleHeight )
						// N E
						return ( 2 );

					if ( y >= middle && y <= middle + handleHeight )
						// E
						return ( 3 );

					if ( y >= bottom && y <= bottom + handleHeight )
						// S E
						return ( 4 );

					if ( debug )
						System.out.println( "out 3");

					return ( -1 );
				}

				if ( debug )
					System.out.println( "out 4");

				return ( -1 );
		}

		// members

		// decorative
		protected Paint fillPaint;
		protected Paint outlinePaint;
		protected int handleWidth;
		protected int penWidth;
		protected boolean controlPointsVisible = false;
		protected boolean showCenter = true;
		// logical
		private Shape shape;
}
