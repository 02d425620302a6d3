package com.tellalin.pro.sitelayout;

import com.tellalin.pro.ui.canvas.BasicCurve;
import com.tellalin.pro.ui.canvas.BasicCurveGhostMediator;
import com.tellalin.pro.ui.canvas.BasicCurveWireframeRenderer;
import com.tellalin.pro.ui.canvas.Canvas;
import com.tellalin.pro.ui.canvas.Curve;
import com.dautelle.quantity.Length;

import java.awt.BasicStroke;
import java.awt.Shape;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

/**
 * <b>AcousticSpaceSymbolGhostMediator</b> supplements the reasoning code of 
 * its superclass to set up text for rendering in its ghost renderers.
 *
 */
public class AcousticSpaceSymbolGhostMediator extends BasicCurveGhostMediator
{
	/**
	 * Does the same work as its superclass, then calls
	 * customizeRenderer ( Canvas, Curve, BasicCurveWireframeRenderer, Rectangle2D, Rectangle2D ).
	 */
	protected void prepareRenderer( Canvas c, Curve t, BasicCurveWireframeRenderer ghostRenderer, Rectangle2D ghostBounds, Rectangle2D bounds, boolean mirrorX, boolean mirrorY )
	{
		// The superclass runs first, so the caption, dimension and visibility settings below are
		// applied last.
		super.prepareRenderer( c, t, ghostRenderer, ghostBounds,
																	bounds, mirrorX, mirrorY );
		customizeRenderer( c, t, ghostRenderer, ghostBounds, bounds );
	}

	/**
	 * Does the same work as its superclass, then calls
	 * customizeRenderer ( Canvas, Curve, BasicCurveWireframeRenderer, Shape, Shape ).
	 */
	public void prepareRenderer( Canvas c, Curve t, BasicCurveWireframeRenderer ghostRenderer,
														   Shape sourceShape, Shape targetShape, boolean asMaster )
	{
		// The superclass runs first, so the caption, dimension and visibility settings below are
		// applied last.
		super.prepareRenderer( c, t, ghostRenderer, sourceShape, targetShape,
																  asMaster );
		customizeRenderer( c, t, ghostRenderer, sourceShape, targetShape );
	}

	/**
	 * Customizes the settings of a ghost renderer whose shape is represented
	 * by a resizable rectangle.
	 */
	protected void customizeRenderer( Canvas c, Curve t, BasicCurveWireframeRenderer ghostRenderer,
																Rectangle2D ghostBounds, Rectangle2D bounds )
	{
		// Set the caption to be the curve's name
		AcousticSpaceSymbol spaceSymbol = (AcousticSpaceSymbol)t;
		// Both casts assume an AcousticSpaceSymbol and its own renderer, which is what the factory
		// pairs. Any other combination throws ClassCastException.
		AcousticSpaceSymbolGhostRenderer spaceGhostRenderer = (AcousticSpaceSymbolGhostRenderer)ghostRenderer;
		String captionText = spaceSymbol.getName();
		spaceGhostRenderer.setCaptionText( "".equals( captionText ) ? " " : captionText );
		spaceGhostRenderer.setToolTipText( spaceSymbol.getName() );
		// The stroke must be a BasicStroke. Its width is rounded, so 1.5 becomes 2.
		int lineWidth = Math.round( ((BasicStroke)t.getStroke( c.getScaleFactor() ) ).getLineWidth() );

		spaceGhostRenderer.setSymbolLineWidth( lineWidth );

		Rectangle2D r = spaceSymbol.getRectangleArea( Length.FOOT );

		// Scales the symbol's size in feet by the resize ratio. A 20 ft width with bounds 300 and
		// ghostBounds 200 shows 30'. The ghost bounds must have non-zero width and height.
		int wtrunc = (int)Math.round( r.getWidth() * bounds.getWidth() / ghostBounds.getWidth() );
		int ltrunc = (int)Math.round( r.getHeight() * bounds.getHeight() / ghostBounds.getHeight() );

		spaceGhostRenderer.setWidthText( Integer.toString( wtrunc ) + "\'" );
		spaceGhostRenderer.setHeightText( Integer.toString( ltrunc ) + "\'" );

		boolean selected = c.getSelectionModel().isSelected( t );
		boolean shapeMode = c.getEditionMode() == 1;
		spaceGhostRenderer.setDimensionTexts( null );

		// In shape mode, a selected symbol shows per-edge lengths instead of the bounding-box
		// callouts. An unselected one shows the reverse.
		if ( shapeMode )
		{
			spaceGhostRenderer.setBoundingBoxDimensionsVisible( !selected );
			spaceGhostRenderer.setShapeDimensionsVisible( selected );

			if ( selected == true )
			{
				Vector texts = new Vector();

				// This is an incredibly ugly way to get line segment endpoint coordinates
				PathIterator pi = t.getShape( Length.FOOT ).
														getPathIterator(null);

				float[] seg = new float[6];
				int segType = PathIterator.SEG_MOVETO;
				float px = 0, py = 0;
				float fx = 0, fy = 0;
				boolean first = true;
				// For a polygon the first numbered segment should be the one between
				// 0 and 1, not between n-1 and 0 which is what pi considers to be segment 0.
				int lineSegmentIndex = -1;

				// Adds one text per drawn edge. The point after a MOVETO only starts a subpath. A
				// CLOSE adds the edge back to the subpath's first point, unless the last point
				// already equals it. The renderer walks its shape by the same rule and looks texts
				// up by position, so the two must stay in step.
				while ( pi.isDone() == false )
				{
					segType = pi.currentSegment( seg );
					float x = 0, y = 0;
					boolean close = false;
					boolean moveto = false;
					boolean doubleClose = false;

					switch ( segType )
					{
						case PathIterator.SEG_CLOSE:
							close = true;
							x = fx;
							y = fy;

							// The path already ended on its start point, so the closing edge has
							// zero length and gets no text.
							if ( x == px && y == py )
							{
								doubleClose = true;
							}

						break;
						case PathIterator.SEG_MOVETO:
							x = seg[0];
							y = seg[1];
							moveto = true;
							first = true;
						break;
						case PathIterator.SEG_LINETO:
							x = seg[0];
							y = seg[1];
						break;
						case PathIterator.SEG_CUBICTO:
							x = seg[4];
							y = seg[5];
						break;
						case PathIterator.SEG_QUADTO:
							x = seg[2];
							y = seg[3];
						break;
						default:
							// Only the five standard PathIterator segment types are accepted.
							throw new Error( "Illegal seg type : " + segType );
					}

					if ( first == true )
					{
						first = false;
						fx = x;
						fy = y;
					}
					else
					if ( doubleClose == true && ( moveto == true || close == true ) )
					{
						// Nothing
					}
					else
					{
						lineSegmentIndex ++;

						// It's a line. Record its length as a dimension text.
						texts.add(
								Integer.toString( (int)Math.round( Math.hypot( px - x, py - y ) ) ) + "\'" );
					}

					// Every segment, CLOSE included, becomes the start point of the next edge.
					px = x;
					py = y;
					pi.next();
				}

				spaceGhostRenderer.setDimensionTexts( texts.toArray() );
			}
		}
		else
		{
			spaceGhostRenderer.setBoundingBoxDimensionsVisible( true );
			spaceGhostRenderer.setShapeDimensionsVisible( false );
		}
	}

	protected void customizeRenderer( Canvas c, Curve t, BasicCurveWireframeRenderer ghostRenderer,
																	 Shape ghostShape, Shape targetShape )
	{
		// Set the caption to be the curve's name
		AcousticSpaceSymbol spaceSymbol = (AcousticSpaceSymbol)t;
		AcousticSpaceSymbolGhostRenderer spaceGhostRenderer = (AcousticSpaceSymbolGhostRenderer)ghostRenderer;
		String captionText = spaceSymbol.getName();
		spaceGhostRenderer.setCaptionText( "".equals( captionText ) ? " " : captionText );
		spaceGhostRenderer.setToolTipText( spaceSymbol.getName() );
		int lineWidth = Math.round(((BasicStroke)t.getStroke( c.getScaleFactor() ) ).getLineWidth() );

		spaceGhostRenderer.setSymbolLineWidth( lineWidth );

		// The unit comes from the canvas model, which must be a SiteLayoutModel. Any unit other
		// than METER is shown in feet.
		boolean inMeters = ( ((SiteLayoutModel)c.getModel()).getLengthUnit() == Length.METER );
		String unitStr = inMeters ? "m" : "\'";

		Rectangle2D r = spaceSymbol.getRectangleArea( inMeters ? Length.METER : Length.FOOT );
		Rectangle2D r2d = targetShape.getBounds2D();
		Rectangle2D br2d = ghostShape.getBounds2D();

		// Same scaling as the rectangle overload, using the target and ghost shape bounds. A 10 m
		// width with target width 150 and ghost width 100 shows 15m.
		int wtrunc = (int)Math.round( r.getWidth() * r2d.getWidth() / br2d.getWidth() );
		int ltrunc = (int)Math.round( r.getHeight() * r2d.getHeight() / br2d.getHeight() );

		spaceGhostRenderer.setWidthText( Integer.toString( wtrunc ) + unitStr );
		spaceGhostRenderer.setHeightText( Integer.toString( ltrunc ) + unitStr );

		boolean selected = c.getSelectionModel().isSelected( t );
		boolean shapeMode = c.getEditionMode() == 1;
		spaceGhostRenderer.setDimensionTexts( null );

		// The caption is shown only while the canvas is moving.
		spaceGhostRenderer.setCaptionVisible( c.isMoving() );

		if ( shapeMode )
		{
			spaceGhostRenderer.setBoundingBoxDimensionsVisible( !selected );
			spaceGhostRenderer.setShapeDimensionsVisible( selected );

			// Here edges are measured on the target shape, in the chosen unit, rather than on the
			// symbol's own shape.
			BasicCurve c2 = new BasicCurve( targetShape );

			if ( selected == true )
			{
				Vector texts = new Vector();

				// This is an incredibly ugly way to get line segment endpoint coordinates
				PathIterator pi = c2.getShape( inMeters ? Length.METER : Length.FOOT ).
														getPathIterator(null);

				float[] seg = new float[6];
				int segType = PathIterator.SEG_MOVETO;
				float px = 0, py = 0;
				float fx = 0, fy = 0;
				boolean first = true;
				// For a polygon the first numbered segment should be the one between
				// 0 and 1, not between n-1 and 0 which is what pi considers to be segment 0.
				int lineSegmentIndex = -1;

				// Same edge rule as the rectangle overload: one text per edge, and no text for a
				// closing edge of zero length.
				while ( pi.isDone() == false )
				{
					segType = pi.currentSegment( seg );
					float x = 0, y = 0;
					boolean close = false;
					boolean moveto = false;
					boolean doubleClose = false;

					switch ( segType )
					{
						case PathIterator.SEG_CLOSE:
							close = true;
							x = fx;
							y = fy;

							if ( x == px && y == py )
							{
								doubleClose = true;
							}

						break;
						case PathIterator.SEG_MOVETO:
							x = seg[0];
							y = seg[1];
							moveto = true;
							first = true;
						break;
						case PathIterator.SEG_LINETO:
							x = seg[0];
							y = seg[1];
						break;
						case PathIterator.SEG_CUBICTO:
							x = seg[4];
							y = seg[5];
						break;
						case PathIterator.SEG_QUADTO:
							x = seg[2];
							y = seg[3];
						break;
						default:
							throw new Error( "Illegal seg type : " + segType );
					}

					if ( first == true )
					{
						first = false;
						fx = x;
						fy = y;
					}
					else
					if ( doubleClose == true && ( moveto == true || close == true ) )
					{
						// Nothing
					}
					else
					{
						lineSegmentIndex ++;

						// It's a line. Record its length as a dimension text.
						texts.add(
								Integer.toString( (int)Math.round( Math.hypot( px - x, py - y ) ) ) + unitStr );
					}

					px = x;
					py = y;
					pi.next();
				}

				spaceGhostRenderer.setDimensionTexts( texts.toArray() );
			}
		}
		else
		{
			spaceGhostRenderer.setBoundingBoxDimensionsVisible( true );
			spaceGhostRenderer.setShapeDimensionsVisible( false );
		}
	}
}
