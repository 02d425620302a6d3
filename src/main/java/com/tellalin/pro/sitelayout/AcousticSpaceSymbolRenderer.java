/*
 * Paints an acoustic space symbol: after the base curve painting it draws the name caption inside
 * the shape, then optionally the bounding box width and height, then optionally the length of each
 * outline edge, all with arrowed dimension lines. A mediator fills it before painting through the
 * setters, which wrap strings in attributed strings with fixed fonts. paint measures those strings
 * with the graphics font context to decide what fits. The two visibility flags choose which
 * dimension sets appear, and the edge labels must come in path order, one per edge the paint loop
 * counts.
 */
package com.tellalin.pro.sitelayout;

import com.tellalin.pro.geometry.Poly2D;
import com.tellalin.pro.ui.canvas.BasicCurveRenderer;
import com.tellalin.pro.ui.canvas.BasicTextSymbolRenderer;

import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Area;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.text.AttributedString;

public class AcousticSpaceSymbolRenderer extends BasicCurveRenderer
{
	/**
	 * paint reads this renderer's attributed string, so setCaptionText must have run before the
	 * first paint.
	 */
	private BasicTextSymbolRenderer captionTextRenderer = new BasicTextSymbolRenderer();

	private BasicTextSymbolRenderer widthTextRenderer  = new BasicTextSymbolRenderer();
	private BasicTextSymbolRenderer heightTextRenderer = new BasicTextSymbolRenderer();

	/**
	 * One renderer per outline edge, in path order; stays null until setDimensionTexts receives an
	 * array.
	 */
	private BasicTextSymbolRenderer[] dimensionTextRenderers = null;
	
	private boolean boundingBoxDimensionsVisible = false;
	private boolean shapeDimensionsVisible = false;

	private static Font captionFont     = new Font("sans-serif", Font.PLAIN, 18);
	private static Font dimensionFont   = new Font("sans-serif", Font.PLAIN, 14);

	public AcousticSpaceSymbolRenderer()
	{
		super();
	}

	public void setBoundingBoxDimensionsVisible(boolean visible)
	{
		boundingBoxDimensionsVisible = visible;
	}

	public void setShapeDimensionsVisible(boolean visible)
	{
		shapeDimensionsVisible = visible;
	}
	
	/**
	 * Builds a fresh renderer per entry in the 14-point font and replaces the previous array. A
	 * null argument returns early and keeps the array set before. Each entry is cast to String.
	 */
	public void setDimensionTexts(Object[] texts)
	{
		if (texts == null)
		{
			return;
		}
		int n = texts.length;
		dimensionTextRenderers = new BasicTextSymbolRenderer[n];
		for (int i=0; i<n; i++)
		{
			BasicTextSymbolRenderer btsr = new BasicTextSymbolRenderer();
			AttributedString as = new AttributedString((String)texts[i]);
			as.addAttribute(TextAttribute.FAMILY, dimensionFont.getFontName());
			as.addAttribute(TextAttribute.SIZE,   new Float(dimensionFont.getSize2D()));

			btsr.setAttributedString(as);

			dimensionTextRenderers[i] = btsr;
		}
	}

	/**
	 * The text must be non-empty here and in the other setters, because AttributedString throws
	 * when attributes are added to zero-length text.
	 */
	public void setWidthText(String text)
	{
		AttributedString as = new AttributedString(text);
		as.addAttribute(TextAttribute.FAMILY, dimensionFont.getFontName());
		as.addAttribute(TextAttribute.SIZE,   new Float(dimensionFont.getSize2D()));

		widthTextRenderer.setAttributedString(as);
	}

	public void setHeightText(String text)
	{
		AttributedString as = new AttributedString(text);
		as.addAttribute(TextAttribute.FAMILY, dimensionFont.getFontName());
		as.addAttribute(TextAttribute.SIZE,   new Float(dimensionFont.getSize2D()));

		heightTextRenderer.setAttributedString(as);
	}

	public void setCaptionText(String text)
	{
		AttributedString as = new AttributedString(text);
		as.addAttribute(TextAttribute.FAMILY, captionFont.getFontName());
		as.addAttribute(TextAttribute.SIZE,   new Float(captionFont.getSize2D()));

		captionTextRenderer.setAttributedString(as);
	}

	public void paint(Graphics g)
	{
		super.paint(g);

		Graphics2D g2d = (Graphics2D) g;

		//Set the swing decorations paint
		g2d.setPaint(curve.getOutlinePaint());
		g2d.setStroke(new BasicStroke(0.5f));

		int w = getWidth();
		int h = getHeight();

		FontRenderContext frc = g2d.getFontRenderContext();

		TextLayout textLayout = new TextLayout(captionTextRenderer.getAttributedString().getIterator(), frc);
		Rectangle2D textRect  = textLayout.getBounds();
		int captionWidth      = (int)textRect.getWidth();
		int captionHeight     = (int)textRect.getHeight();

		int padding = 15;

		Rectangle2D bbox = shape.getBounds2D();
		// The caption needs its width plus 30 and its height plus 15 of room. Poly2D is given the
		// shape's area, those sizes and the NORTH_WEST option, and a null result skips the
		// caption.
		Rectangle2D largestRect = Poly2D.minimumRectangle2D(new Area(shape), captionWidth + 2 * padding, captionHeight + padding, Poly2D.NORTH_WEST);
		

		if (largestRect != null)
		{
			int lw = (int)largestRect.getWidth();
			int lh = (int)largestRect.getHeight();
			int lx = (int)largestRect.getX();
			// The rectangle's y plus height, taken relative to the bounds' y, sets the caption
			// row. For example, y=40, height=60 and bounds y=20 give ly=80, so the origin y is 65
			// and the origin x is lx+15.
			double rectTop = largestRect.getY()+largestRect.getHeight();
			int ly = (int)(rectTop - bbox.getY());

			int originX = lx + padding;
			int originY = ly - padding;

			if ((captionWidth + 2 * padding) <= lw && (captionHeight + padding) <= lh)
			{
				captionTextRenderer.setOrigin(originX, originY);
				captionTextRenderer.paint(g);
			}
		}

		//New origin for the dimensions of the bounding box.
		padding = 5;
		// With the 14-point font, df is 4 after integer division; it spaces edge labels from their
		// lines.
		int df = dimensionFont.getSize()/3;
		// Arrow tips are inset by the curve's stroke width at the current scale. The stroke is
		// cast to BasicStroke.
		int lineWidth = Math.round(((BasicStroke)curve.getStroke(scaleFactor)).getLineWidth());
		int arrowBase = 6;
		int arrowLength = 10;
		int arrowOffset = 10;
		// Bounding box arrows have a 6-pixel base and a 10-pixel head, and keep 10 more pixels
		// clear beside the text, 20 per side.
		int arrowSpace = arrowLength + arrowOffset;

		if (boundingBoxDimensionsVisible)
		{
			textLayout = new TextLayout(widthTextRenderer.getAttributedString().getIterator(), frc);
			textRect  = textLayout.getBounds();
			int widthWidth      = (int)textRect.getWidth();
			int widthHeight     = (int)textRect.getHeight();

			textLayout = new TextLayout(heightTextRenderer.getAttributedString().getIterator(), frc);
			textRect  = textLayout.getBounds();
			int heightWidth      = (int)textRect.getWidth();
			int heightHeight     = (int)textRect.getHeight();

			//Draw the width dimension
			int dy = (widthHeight - arrowBase)/2;
			// The width label sits three label heights plus padding below the top. A 10-pixel-high
			// label gives widthY = 45, so it shows only when h is at least 92 and w exceeds the
			// label width plus 40.
			int widthY = 3*(widthHeight + padding);
			int widthX = (w - widthWidth)/2;

			if ((widthWidth + 2*arrowSpace) < w && widthY < h/2)
			{
				widthTextRenderer.setOrigin(widthX, widthY);
				widthTextRenderer.paint(g);

				//Draw the arrow heads and connect them to the main arrows
				//Main arrow to the left then to the right
				g2d.fillPolygon(new int[]{lineWidth + arrowLength, lineWidth, lineWidth + arrowLength}, 
								new int[]{widthY - dy, widthY - widthHeight/2, widthY + dy - widthHeight}, 
								3);
				g2d.drawLine(widthX - arrowOffset/2, widthY - widthHeight/2, lineWidth + arrowLength, widthY - widthHeight/2);

				g2d.fillPolygon(new int[]{w - lineWidth - arrowLength, w - lineWidth, w - lineWidth - arrowLength}, 
								new int[]{widthY - dy, widthY - widthHeight/2, widthY + dy - widthHeight}, 
								3);
				g2d.drawLine(widthX + widthWidth + arrowOffset/2, widthY - widthHeight/2, w - lineWidth - arrowLength, widthY - widthHeight/2);
			}

			//Draw the left height dimension
			int dx = (heightWidth - arrowBase)/2;
			// The height label is placed near the left and centred vertically: a 10-pixel-high
			// label gives heightX = 40 and heightY = (h + 10) / 2.
			int heightX = 3*heightHeight + 2*padding;
			int heightY = (h + heightHeight)/2;

			// The label must fit across, and its height plus 40 must stay under half of h, leaving
			// room for both vertical arrows.
			if ((heightX + heightWidth) < w && (heightHeight + 2*arrowSpace) < h/2)
			{
				heightTextRenderer.setOrigin(heightX, heightY);
				heightTextRenderer.paint(g);

				//Draw the arrow heads and connect them to the main arrows
				//Main arrow to the top then to the bottom
				g2d.fillPolygon(new int[]{heightX + dx, heightX + heightWidth/2, heightX - dx + heightWidth}, 
								new int[]{lineWidth + arrowLength, lineWidth, lineWidth + arrowLength}, 
								3);
				g2d.drawLine(heightX + heightWidth/2, heightY - heightHeight - arrowOffset/2, heightX + heightWidth/2, lineWidth + arrowLength);

				g2d.fillPolygon(new int[]{heightX + dx, heightX + heightWidth/2, heightX - dx + heightWidth}, 
								new int[]{h - lineWidth - arrowLength, h - lineWidth, h - lineWidth - arrowLength}, 
								3);
				g2d.drawLine(heightX + heightWidth/2, heightY - df + heightHeight/2 + arrowOffset/2, heightX + heightWidth/2, h - lineWidth - arrowLength);
			}
		}

		//New origin for the dimensions of the shape segments.
		arrowBase = 4;
		// Edge arrows are smaller: a 4-pixel base, an 8-pixel head and 8 pixels clear beside the
		// text.
		arrowLength = 8;
		arrowOffset = 8;
		arrowSpace = arrowLength + arrowOffset;

		if (shapeDimensionsVisible)
		{
			// Segment coordinates are truncated to ints, so edge midpoints and lengths are whole
			// units.
			PathIterator pi = shape.getPathIterator(null);
			float[] seg = new float[6];
			int segType = 0;
			int[] p = new int[seg.length];
			int px = 0, py = 0;
			int x = 0;
			int y = 0;
			int fx = 0;
			int fy = 0;
			boolean first = true;
			boolean close = false;
			boolean moveto = false;
			boolean doubleClose = false;

			int lineSegmentIndex = -1;
	    
			// Each edge runs from the previous point (px, py) to the current segment's end point;
			// curves count as straight chords to their end.
			while (!pi.isDone())
			{
				//We must get all the coordinates first, then process:
				// when encountering a moveto, then a close command we don't want to add
				// the length of the line -> don't paint it as it is 0 length.
				segType = pi.currentSegment(seg);
				for (int i=0; i<seg.length; i++)
				{
					p[i] = (int)seg[i];
				}

				x = y = 0;
				close = false;
				moveto = false;
				doubleClose = false;

				switch(segType)
				{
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
					case PathIterator.SEG_QUADTO:
						x = p[2];
						y = p[3];
						break;
					case PathIterator.SEG_CUBICTO:
						x = p[4];
						y = p[5];
						break;
					// A close returns to the subpath start saved in fx, fy. If the previous point
					// already equals that start, the closing edge has zero length and is flagged.
					case PathIterator.SEG_CLOSE:
						close = true;
						x = fx;
						y = fy;
						if (x == px && y == py)
						{
							//The last segment was another copy of this closure
							doubleClose = true;
						}
						break;
					default:
						throw new Error("Illegal seg type : "+segType);
	    		}

				// A moveto only records the subpath start and yields no edge. Every later segment
				// adds one edge, except a flagged zero-length close. For a square drawn as a
				// moveto, three linetos and a close, edges 0 to 2 come from the linetos and edge 3
				// is the closing side.
				if (first)
				{
					first = false;
					fx = x;
					fy = y;
				}
				else if (!doubleClose || (!moveto && !close))
				{
					//Keep track of the line segment index.
					lineSegmentIndex++;
			
					//Paint arrows and dimension text between (x,y) and (px,py)
					boolean paintDim = false;
					int ox = (px+x)/2;
					int oy = (py+y)/2;

					// There must be an entry for every counted edge here.
					BasicTextSymbolRenderer dtr = dimensionTextRenderers[lineSegmentIndex];
					textLayout = new TextLayout(dtr.getAttributedString().getIterator(), frc);
					textRect  = textLayout.getBounds();
					int dimWidth      = (int)textRect.getWidth();
					int dimHeight     = (int)textRect.getHeight();

					// Only edges whose two ends share a y value are horizontal; all others,
					// slanted ones included, use the vertical layout with their y extent.
					boolean horizontal = py == y;
					int deltaX = 0, deltaY = 0;
					int tdeltaY = 0, tdeltaX = 0;

					//Decide where we paint the text: to the right or to the left, above or below.
					if (horizontal)
					{
						//Place the text on the side of the line away from the shape interior
						if (shape.contains(ox, oy + 1.0))
						{
							// For a 10-pixel-high label with df 4, a point one pixel below that
							// lies inside the shape gives a text offset of +18 and an arrow row of
							// +13; otherwise the offsets are -8 and -13.
							deltaY = dimHeight + 2*df;
							tdeltaY = dimHeight/2 + 2*df;
						}	
						else
						{
							deltaY = -2*df;
							tdeltaY = deltaY - dimHeight/2;
						}

						deltaX = -dimWidth/2 - df;
						//paint horizontally
						int tw = Math.abs(x - px);
						int tdy = arrowBase/2;
						int twidthY = oy + tdeltaY;
						int twidthX = ox + deltaX;
						// The edge must be longer than two arrow heads plus the label. A 100-pixel
						// edge with a 30-pixel label passes (100 > 46); otherwise neither arrows
						// nor text are drawn.
						if (tw > 2*arrowLength + dimWidth)
						{
							paintDim = true;
							g2d.fillPolygon(new int[]{ox - tw/2 + lineWidth + arrowLength, ox - tw/2 + lineWidth, ox - tw/2 + lineWidth + arrowLength}, 
											new int[]{twidthY - tdy, twidthY, twidthY + tdy}, 
											3);
							g2d.drawLine(twidthX - arrowOffset/2, twidthY, ox - tw/2 + lineWidth + arrowLength, twidthY);

							g2d.fillPolygon(new int[]{ox + tw/2 - lineWidth/2 - arrowLength, ox + tw/2 - lineWidth/2, ox + tw/2 - lineWidth/2 - arrowLength}, 
											new int[]{twidthY - tdy, twidthY, twidthY + tdy}, 
											3);
							g2d.drawLine(twidthX + dimWidth + arrowOffset/2, twidthY, ox + tw/2 - lineWidth - arrowLength, twidthY);
						}
					}
					else
					{
						//Place the text on the side of the line away from the shape interior
						if (shape.contains(ox + 1.0, oy))
						{
							// This probes one pixel to the right instead. A 20-pixel-wide label
							// with df 4 gets a text offset of +8 and an arrow column of +18 when
							// that point is inside, else -28 and -18.
							deltaX = 2*df;	
							tdeltaX = 2*df + dimWidth/2;	
						}
						else
						{
							deltaX = -dimWidth - 2*df;
							tdeltaX = deltaX + dimWidth/2;
						}
						
						deltaY = -dimHeight/2 + 2*df;
						//paint vertically
						int th = Math.abs(y - py);
						int tdx = arrowBase/2;
						int theightX = ox + tdeltaX;
						int theightY = oy + deltaY;
						if (th > 2*arrowLength + dimHeight)
						{
							paintDim = true;
						
							g2d.fillPolygon(new int[]{theightX + tdx, theightX, theightX - tdx}, 
											new int[]{oy - th/2 + lineWidth + arrowLength, oy - th/2 + lineWidth, oy - th/2 + lineWidth + arrowLength}, 
											3);
							g2d.drawLine(theightX, theightY - dimHeight - arrowOffset/2, theightX, oy - th/2 + lineWidth + arrowLength);

							g2d.fillPolygon(new int[]{theightX + tdx, theightX, theightX - tdx}, 
											new int[]{oy + th/2 - lineWidth/2 - arrowLength, oy + th/2 - lineWidth/2, oy + th/2 - lineWidth/2 - arrowLength}, 
											3);
							g2d.drawLine(theightX, theightY + arrowOffset/2, theightX, oy + th/2 - lineWidth - arrowLength);
						}
					}

					if (paintDim)
					{
						//Paint the text	
						dtr.setOrigin(ox + deltaX, oy + deltaY);
						dtr.paint(g);
					}
				}
				// The end point becomes the start of the next edge, after a moveto or close as
				// well.
				px = x;
				py = y;
				pi.next();
			}
		}
	}
}
