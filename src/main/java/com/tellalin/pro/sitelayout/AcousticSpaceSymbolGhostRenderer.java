/*
 * Draws an AcousticSpaceSymbol ghost as the inherited wireframe outline overlaid with a name
 * caption, width and height callouts with arrows across the whole component, and a length label
 * for each edge of the inherited shape. The setters store texts, line width and visibility flags,
 * and paint reads them, so they must be called before painting. Edge labels are taken from
 * dimensionTextRenderers in path order, one per drawn segment, so that array must hold at least as
 * many entries as the shape has drawn segments.
 */
package com.tellalin.pro.sitelayout;

import com.tellalin.pro.geometry.Poly2D;
import com.tellalin.pro.ui.canvas.BasicCurveWireframeRenderer;
import com.tellalin.pro.ui.canvas.BasicTextSymbolRenderer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Area;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.text.AttributedString;

/**
 * A ghost renderer for an AcousticSpaceSymbol used within a SiteLayoutCanvas.
 *
 */
public class AcousticSpaceSymbolGhostRenderer extends BasicCurveWireframeRenderer
{
	/**
	 * Styled with the 18-point caption font; drawn only while captionVisible is true and the text
	 * fits inside the shape.
	 */
	private BasicTextSymbolRenderer captionTextRenderer;
	private BasicTextSymbolRenderer widthTextRenderer;
	private BasicTextSymbolRenderer heightTextRenderer;
	/**
	 * Holds one renderer per edge label. It stays null until setDimensionTexts receives a non-null
	 * array.
	 */
	private BasicTextSymbolRenderer[] dimensionTextRenderers;
	private boolean boundingBoxDimensionsVisible;
	private boolean shapeDimensionsVisible;
	/**
	 * Defaults to false, so no caption is drawn until setCaptionVisible(true) is called.
	 */
	private boolean captionVisible;

	private static Font captionFont = new Font( "sans-serif", Font.PLAIN, 18 );
	private static Font dimensionFont = new Font( "sans-serif", Font.PLAIN, 14 );
	/**
	 * A darker shade of a Color paint, used for the callout text, lines and arrowheads. When it is
	 * null, the graphics keeps its current paint.
	 */
	private Color accentColor = null;

	/**
	 * Arrow tips are inset from the component edges and from edge ends by this many pixels.
	 */
	int lineWidth;

	/**
	 * Creates a new AcousticSpaceSymbolGhostRenderer object.
	 *
	 */
	public AcousticSpaceSymbolGhostRenderer( final Paint paint )
	{
		super( paint );

		// Only Color paints produce an accent; any other Paint leaves accentColor null.
		if ( paint instanceof Color )
		{
			accentColor = ( (Color)paint ).darker();
		}

		captionTextRenderer = new BasicTextSymbolRenderer();

		widthTextRenderer = new BasicTextSymbolRenderer();

		heightTextRenderer = new BasicTextSymbolRenderer();
		dimensionTextRenderers = null;

		boundingBoxDimensionsVisible = false;
		shapeDimensionsVisible = false;
	}

	public void setBoundingBoxDimensionsVisible( final boolean visible )
	{
		boundingBoxDimensionsVisible = visible;
	}

	public void setShapeDimensionsVisible( final boolean visible )
	{
		shapeDimensionsVisible = visible;
	}

	public void setCaptionVisible( boolean visible )
	{
		captionVisible = visible;
	}

	public void setDimensionTexts( final Object[] texts )
	{
		// A null argument returns early and keeps the previous renderers.
		if ( texts == null )
		{
			return;
		}

		int n = texts.length;
		dimensionTextRenderers = new BasicTextSymbolRenderer[n];

		for ( int i = 0; i < n; i ++ )
		{
			BasicTextSymbolRenderer btsr = new BasicTextSymbolRenderer();
			// Each element must be a String, or the cast throws ClassCastException.
			AttributedString as = new AttributedString( (String)texts[i] );
			as.addAttribute( TextAttribute.FAMILY, dimensionFont.getFontName() );
			as.addAttribute( TextAttribute.SIZE, new Float( dimensionFont.getSize2D() ) );
			btsr.setAttributedString( as );
			dimensionTextRenderers[i] = btsr;
		}
	}

	public void setSymbolLineWidth( final int lineWidth )
	{
		this.lineWidth = lineWidth;
	}

	public void setWidthText( final String text )
	{
		AttributedString as = new AttributedString( text );
		as.addAttribute( TextAttribute.FAMILY, dimensionFont.getFontName() );
		as.addAttribute( TextAttribute.SIZE, new Float( dimensionFont.getSize2D() ) );
		widthTextRenderer.setAttributedString( as );
	}

	public void setHeightText( final String text )
	{
		AttributedString as = new AttributedString( text );
		as.addAttribute( TextAttribute.FAMILY, dimensionFont.getFontName() );
		as.addAttribute( TextAttribute.SIZE, new Float( dimensionFont.getSize2D() ) );
		heightTextRenderer.setAttributedString( as );
	}

	public void setCaptionText( final String text )
	{
		AttributedString as = new AttributedString( text );
		as.addAttribute( TextAttribute.FAMILY, captionFont.getFontName() );
		as.addAttribute( TextAttribute.SIZE, new Float( captionFont.getSize2D() ) );
		captionTextRenderer.setAttributedString( as );
	}

	/**
	 * Adds painting dimensions and caption to the default
	 * implementation provided by BasicCurveWireframeRenderer.
	 * @param g The graphics environment in which to paint.
	 */
	public void paint( final Graphics g )
	{
		// The outline is painted first, so the annotations are drawn on top of it.
		super.paint( g );

		final Graphics2D g2d = (Graphics2D)g;

		if ( accentColor != null )
		{
			g2d.setPaint( accentColor );
		}

		final int w = getWidth();
		final int h = getHeight();

		final FontRenderContext frc = g2d.getFontRenderContext();

		// A thin half-pixel stroke is used for every callout line drawn below.
		g2d.setStroke( new BasicStroke( (float)0.5 ) );

		// Compute the caption's dimensions
		TextLayout textLayout = new TextLayout( captionTextRenderer.getAttributedString().getIterator(), frc );

		Rectangle2D textRect = textLayout.getBounds();

		// Text bounds are truncated to whole pixels, so text 41.7 pixels wide counts as 41.
		int captionWidth = (int)textRect.getWidth();
		int captionHeight = (int)textRect.getHeight();

		textLayout = new TextLayout( widthTextRenderer.getAttributedString().getIterator(), frc );
		textRect = textLayout.getBounds();

		int widthWidth = (int)textRect.getWidth();
		int widthHeight = (int)textRect.getHeight();

		textLayout = new TextLayout( heightTextRenderer.getAttributedString().getIterator(), frc );
		textRect = textLayout.getBounds();

		int heightWidth = (int)textRect.getWidth();
		int heightHeight = (int)textRect.getHeight();

		// 15 pixels of caption margin, taken twice horizontally and once vertically.
		int padding = 15;

		if ( captionVisible == true )
		{
			Rectangle2D bbox = shape.getBounds2D();
			// Compute the optimal caption rectangle that can be fitted inside the selected shape
			Rectangle2D largestRect = Poly2D.minimumRectangle2D( new Area(
					shape ), captionWidth + 2 * padding, captionHeight + padding, Poly2D.NORTH_WEST );

			// When no rectangle is found, no caption is drawn.
			if ( largestRect != null )
			{
				int lw = (int)largestRect.getWidth();
				int lh = (int)largestRect.getHeight();
				int lx = (int)largestRect.getX();
				// ly is the rectangle's bottom edge measured from the shape's top. For example,
				// with y 40, height 30 and a bbox y of 10, rectTop is 70 and ly is 60.
				double rectTop = largestRect.getY() + largestRect.getHeight();
				int ly = (int)( rectTop - bbox.getY() );

				// Compute the offset w.r.t. the caption rectangle
				int originX = lx + padding;
				// The baseline sits one padding above the rectangle's bottom edge.
				int originY = ly - padding;

				// The caption is painted only if the text plus its padding fits the rectangle in
				// both directions.
				if ( captionWidth + 2 * padding <= lw && captionHeight + padding <= lh )
				{
					captionTextRenderer.setOrigin( originX, originY );
					captionTextRenderer.paint( g );
				}
			}
		}

		// The dimension callouts use a 5-pixel padding. df is 14 / 3 = 4 with integer division,
		// the small gap around the text.
		padding = 5;
		int df = dimensionFont.getSize() / 3;
		int arrowBase = 6;
		int arrowLength = 10;
		int arrowOffset = 10;
		// arrowSpace is 20: the room one arrowhead and its gap need beside the text.
		int arrowSpace = arrowLength + arrowOffset;

		if ( boundingBoxDimensionsVisible == true )
		{
			// Compute the coordinates of the width callout
			int dy = ( widthHeight - arrowBase ) / 2;
			// Width text is centred horizontally; its baseline is three text-plus-padding heights
			// down, so text 10 pixels high gives a baseline at 45. The callout is skipped unless
			// the text plus 40 pixels fits across and the baseline lies in the upper half.
			int widthY = 3 * ( widthHeight + padding );
			int widthX = ( w - widthWidth ) / 2;

			// Paint the width callout if there's enough room for it
			if ( widthWidth + 2 * arrowSpace < w && widthY < h / 2 )
			{
				widthTextRenderer.setOrigin( widthX, widthY );
				widthTextRenderer.paint( g );
				// Left arrowhead: the tip is at x = lineWidth and the base is arrowLength to the
				// right. It is centred on the text's vertical middle, widthY - widthHeight / 2.
				g2d.fillPolygon( new int[]
				{
					lineWidth + arrowLength,
					lineWidth,
					lineWidth + arrowLength
				}
				, new int[]
				{
					widthY - dy,
					widthY - widthHeight / 2,
					widthY + dy - widthHeight
				}, 3 );
				// Joins the gap left of the text to the left arrowhead's base.
				g2d.drawLine( widthX - arrowOffset / 2, widthY - widthHeight / 2, lineWidth + arrowLength, widthY - widthHeight / 2 );
				// Mirrors the left arrowhead at the right edge, with its tip at w - lineWidth.
				g2d.fillPolygon( new int[]
				{
					w - lineWidth - arrowLength,
					w - lineWidth,
					w - lineWidth - arrowLength
				}
				, new int[]
				{
					widthY - dy,
					widthY - widthHeight / 2,
					widthY + dy - widthHeight
				}, 3 );
				g2d.drawLine( widthX + widthWidth + arrowOffset / 2, widthY - widthHeight / 2, w - lineWidth - arrowLength, widthY - widthHeight / 2 );
			}

			// Compute the coordinates of the height callout
			int dx = ( heightWidth - arrowBase ) / 2;
			// Height text sits near the left edge; heightY = (h + heightHeight) / 2 puts its
			// baseline so that the text is centred vertically. The callout needs the text to fit
			// across and twice arrowSpace plus the text height to fit in half the height.
			int heightX = 3 * heightHeight + 2 * padding;
			int heightY = ( h + heightHeight ) / 2;

			// Paint the height callout if there's enough room for it
			if ( heightX + heightWidth < w && heightHeight + 2 * arrowSpace < h / 2 )
			{
				heightTextRenderer.setOrigin( heightX, heightY );
				heightTextRenderer.paint( g );
				// Upward arrowhead with its tip at y = lineWidth, centred on the text's horizontal
				// middle.
				g2d.fillPolygon( new int[]
				{
					heightX + dx,
					heightX + heightWidth / 2,
					heightX - dx + heightWidth
				}
				, new int[]
				{
					lineWidth + arrowLength,
					lineWidth,
					lineWidth + arrowLength
				}, 3 );
				// Vertical line from just above the text up to the top arrowhead's base.
				g2d.drawLine( heightX + heightWidth / 2, heightY - heightHeight - arrowOffset / 2, heightX + heightWidth / 2, lineWidth + arrowLength );
				g2d.fillPolygon( new int[]
				{
					heightX + dx,
					heightX + heightWidth / 2,
					heightX - dx + heightWidth
				}
				, new int[]
				{
					h - lineWidth - arrowLength,
					h - lineWidth,
					h - lineWidth - arrowLength
				}, 3 );
				// The lower line starts below the text and runs down to the bottom arrowhead,
				// whose tip is at h - lineWidth.
				g2d.drawLine( heightX + heightWidth / 2, heightY -
										df + heightHeight / 2 + arrowOffset / 2, heightX + heightWidth / 2, h
										- lineWidth - arrowLength );
			}
		}

		// Edge callouts use smaller arrowheads, so arrowSpace drops to 16.
		arrowBase = 4;
		arrowLength = 8;
		arrowOffset = 8;
		arrowSpace = arrowLength + arrowOffset;

		if ( shapeDimensionsVisible == true )
		{
			// This is an incredibly ugly way to get line segment endpoint coordinates
			final PathIterator pi = shape.getPathIterator( null );

			float[] seg = new float[6];
			int segType = PathIterator.SEG_MOVETO;
			// Segment coordinates are truncated to int pixels before they are used.
			int [] p = new int[seg.length];

			int px = 0, py = 0;
			int fx = 0, fy = 0;
			// When true, the next point starts a subpath: it is stored in fx,fy and counted as no
			// edge.
			boolean first = true;
			// For a polygon the first numbered segment should be the one between
			// 0 and 1, not between n-1 and 0 which is what pi considers to be segment 0.
			int lineSegmentIndex = -1;

			while ( pi.isDone() == false )
			{
				segType = pi.currentSegment( seg );

				for ( int i = 0; i < seg.length; i ++ )
				{
					p[i] = (int)seg[i];
				}

				int x = 0, y = 0;
				boolean close = false;
				boolean moveto = false;
				boolean doubleClose = false;

				switch ( segType )
				{
					// A close is treated as an edge back to the subpath start. When the pen is
					// already there, doubleClose suppresses a zero-length edge.
					case PathIterator.SEG_CLOSE:
						close = true;
						x = fx;
						y = fy;

						if ( x == px && y == py )
						{
							doubleClose = true;
						}

					break;
					// A moveto resets first, so it starts a new subpath and adds no label.
					case PathIterator.SEG_MOVETO:
						x = p[0];
						y = p[1];
						moveto = true;
						first = true;
					break;
					case PathIterator.SEG_LINETO:
						x = p[0];
						y = p[1];
					break;
					// A curve is reduced to its end point, so it is labelled like a straight
					// chord.
					case PathIterator.SEG_CUBICTO:
						x = p[4];
						y = p[5];
					break;
					case PathIterator.SEG_QUADTO:
						x = p[2];
						y = p[3];
					break;
					default:
						// Any segment type outside the five PathIterator constants aborts
						// painting.
						throw new Error( "Illegal seg type : " + segType );
				}

				if ( first == true )
				{
					first = false;
					fx = x;
					fy = y;
				}
				else if ( doubleClose == true && ( moveto == true || close == true ) )
				{
					// Nothing
				}
				else
				{
					// The index is raised before it is used, so the first drawn edge takes index
					// 0.
					lineSegmentIndex ++;

					// It's a line. Paint a "width" or "height" text element.
					boolean paintDim = false;
					// The label is anchored at the edge's integer midpoint.
					int ox = ( px + x ) / 2;
					int oy = ( py + y ) / 2;
					// dimensionTextRenderers must be non-null and long enough here, or painting
					// throws.
					BasicTextSymbolRenderer dtr = dimensionTextRenderers[
						lineSegmentIndex];
					textLayout = new TextLayout( dtr.getAttributedString().getIterator(), frc );

					textRect = textLayout.getBounds();

					int dimWidth = (int)textRect.getWidth();
					int dimHeight = (int)textRect.getHeight();

					// Only edges with exactly equal y count as horizontal. Every other edge,
					// diagonals included, takes the vertical layout.
					boolean horizontal = ( py == y );

					// Compute the position of the line width callout
					int deltaX = 0, deltaY = 0;

					int tdeltaY = 0;
					int tdeltaX = 0;

					// If the point one pixel below the midpoint lies inside the shape, the label
					// goes below the line, on the inside; otherwise it goes above. With df 4 and
					// text 10 high, deltaY is 18 and the arrow line sits 13 below the midpoint.
					if ( horizontal == true )
					{
						// Above line
						if ( shape.contains( ox, oy + 1.0 ) == true )
						{
							deltaY = dimHeight + 2 * df;
							tdeltaY = dimHeight / 2 + 2 * df;
						}
						else
						{
							deltaY = -2 * df;
							tdeltaY = deltaY - dimHeight / 2;
						}

						// Shifts the text left by half its width plus df, so it sits roughly
						// centred on the midpoint.
						deltaX = -dimWidth / 2 - df;

						int tw = Math.abs( x - px );
						int tdy = arrowBase / ( 2 );
						int twidthY = oy + tdeltaY;
						int twidthX = ox + deltaX;

						// Arrows and label are drawn only if the edge is longer than two
						// arrowheads plus the text width.
						if ( tw > 2 * arrowLength + dimWidth )
						{
							paintDim = true;
							g2d.fillPolygon( new int[]
							{
								ox - tw / 2 + lineWidth + arrowLength,
								ox - tw / 2 + lineWidth,
								ox - tw / 2 + lineWidth + arrowLength
							}
							, new int[]
							{
								twidthY - tdy,
								twidthY,
								twidthY + tdy
							}, 3 );
							g2d.drawLine( twidthX - arrowOffset / 2, twidthY,
													ox - tw / 2 + lineWidth + arrowLength,
													twidthY );
							g2d.fillPolygon( new int[]
							{
								ox + tw / 2 - lineWidth / 2 - arrowLength,
								ox + tw / 2 - lineWidth / 2,
								ox + tw / 2 - lineWidth / 2 - arrowLength
							}
							, new int[]
							{
								twidthY - tdy,
								twidthY,
								twidthY + tdy
							}, 3 );
							g2d.drawLine( twidthX + dimWidth + arrowOffset / 2,
													twidthY, ox + tw / 2 - lineWidth -
													arrowLength, twidthY );
						}
					}
					else
					{
						// Left-of line
						if ( shape.contains( ox + 1.0, oy ) == true )
						{
							deltaX = 2 * df;
							tdeltaX = 2 * df + dimWidth / 2;
						}
						else
						{
							deltaX = -dimWidth - 2 * df;
							tdeltaX = deltaX + dimWidth / 2;
						}

						deltaY = -dimHeight / 2 + 2 * df;

						int th = Math.abs( y - py );
						int tdx = arrowBase / ( 2 );
						int theightX = ox + tdeltaX;
						int theightY = oy + deltaY;

						// The same fit test as for horizontal edges, but against the text height.
						if ( th > 2 * arrowLength + dimHeight )
						{
							paintDim = true;
							g2d.fillPolygon( new int[]
							{
								theightX + tdx,
								theightX,
								theightX - tdx
							}
							, new int[]
							{
								oy - th / 2 + lineWidth + arrowLength,
								oy - th / 2 + lineWidth,
								oy - th / 2 + lineWidth + arrowLength
							}, 3 );
							g2d.drawLine( theightX, theightY - dimHeight -
														arrowOffset / 2, theightX, oy - th /
														2 + lineWidth + arrowLength );
							g2d.fillPolygon( new int[]
							{
								theightX + tdx,
								theightX,
								theightX - tdx
							}
							, new int[]
							{
								oy + th / 2 - lineWidth / 2 - arrowLength,
								oy + th / 2 - lineWidth / 2,
								oy + th / 2 - lineWidth / 2 - arrowLength
							}, 3 );
							g2d.drawLine( theightX, theightY + arrowOffset / 2,
													theightX, oy + th / 2 - lineWidth -
													arrowLength );
						}
					}

					// paintDim is set only where the arrows were drawn, so a label never appears
					// without its arrows.
					if ( paintDim == true )
					{
						dtr.setOrigin( ox + deltaX, oy + deltaY );
						dtr.paint( g );
					}
				}

				// The previous point advances on every segment, closes and movetos included.
				px = x;
				py = y;
				pi.next();
			}
		}
	}
}
