package com.tellalin.pro.sitelayout;

import com.tellalin.pro.ui.canvas.BasicCurveMediator;
import com.tellalin.pro.ui.canvas.BasicCurveRenderer;
import com.tellalin.pro.ui.canvas.Canvas;
import com.tellalin.pro.ui.canvas.Curve;
import com.dautelle.quantity.Length;

import java.awt.Shape;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

public class AcousticSpaceSymbolMediator extends BasicCurveMediator
{
	protected void prepareRenderer(Canvas canvas, BasicCurveRenderer renderer, Curve curve)
	{
		super.prepareRenderer(canvas, renderer, curve);

		AcousticSpaceSymbol spaceSymbol  = (AcousticSpaceSymbol)curve;
		AcousticSpaceSymbolRenderer spaceRenderer = (AcousticSpaceSymbolRenderer)renderer;

		String spaceName        = spaceSymbol.getName();
		int spaceNameLength = spaceName.length();

		// An empty name becomes a single space because AttributedString and TextLayout reject
		// zero-length text. The tooltip gets a readable placeholder instead.
		spaceRenderer.setCaptionText(spaceNameLength == 0? " " : spaceName);
		spaceRenderer.setToolTipText(spaceNameLength == 0? "<No Name>" : spaceName);
		
		// Only METER gives metric labels; every other model unit is shown in feet.
		boolean inMeters = ((SiteLayoutModel)canvas.getModel()).getLengthUnit() == Length.METER;

		Rectangle2D r2d = spaceSymbol.getRectangleArea(inMeters? Length.METER : Length.FOOT);

		// Rounded to whole units, so 12.6 m shows as "13m" and 10.4 ft as "10'".
		int wtrunc = (int)Math.round(r2d.getWidth());  
		int ltrunc = (int)Math.round(r2d.getHeight());  

		String unitStr = inMeters? "m" : "'";
		spaceRenderer.setWidthText(Integer.toString(wtrunc) + unitStr);
		spaceRenderer.setHeightText(Integer.toString(ltrunc) + unitStr);

		//REVISIT: we have to note when the space is edited in shape mode, so go get the shape
		boolean selected = canvas.getSelectionModel().isSelected(curve);
		//Edition mode 1 is the shape edition mode
		boolean shapeMode = canvas.getEditionMode() == 1;
		spaceRenderer.setDimensionTexts(null);
		//REVISIT the canvas edition mode and selection model will be queried for which (if any)
		//dimensions to paint.
		if (shapeMode)
		{
			// In shape mode a selected space shows per-segment dimensions instead of its bounding
			// box, and hides them while it is being reshaped.
			spaceRenderer.setBoundingBoxDimensionsVisible(!selected);
			spaceRenderer.setShapeDimensionsVisible(selected && !canvas.isReshaping());
			if (selected)
			{
				// Holds one text per counted segment, in path order. The renderer indexes these by
				// its own segment count, so both loops must skip exactly the same segments.
				Vector texts = new Vector();

				// Walks the shape in metres or feet, not pixels, so the labels carry real lengths.
				PathIterator pi = curve.getShape(inMeters ? Length.METER : Length.FOOT).getPathIterator(null);

				float[] seg = new float[6];
				int segType = 0;
				float px = 0, py = 0;
				float x = 0.0f;
				float y = 0.0f;
				float fx = 0.0f;
				float fy = 0.0f;
				boolean first = true;
				boolean close = false;
				boolean moveto = false;
				boolean doubleClose = false;

				int lineSegmentIndex = -1;
	    
				while (!pi.isDone())
				{
					//We must get all the coordinates first, then process:
					// when encountering a moveto, then a close command we don't want to add
					// the length of the line -> don't paint it as it is 0 length.
					segType = pi.currentSegment(seg);

					x = 0.0f;
					y = 0.0f;
					close = false;
					moveto = false;
					doubleClose = false;

					switch(segType)
					{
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
						case PathIterator.SEG_QUADTO:
							x = seg[2];
							y = seg[3];
							break;
						case PathIterator.SEG_CUBICTO:
							x = seg[4];
							y = seg[5];
							break;
						case PathIterator.SEG_CLOSE:
							close = true;
							x = fx;
							y = fy;
							// A close that lands on the previous point adds no zero-length
							// segment.
							if (x == px && y == py)
							{
								//The last segment was another copy of this closure
								doubleClose = true;
							}
							break;
						default:
							throw new Error("Illegal seg type : "+segType);
			    	}

					// The first point after a moveto only records the subpath start; it produces
					// no segment.
					if (first)
					{
						first = false;
						fx = x;
						fy = y;
					}
					else if (!doubleClose || (!moveto && !close))
					{
						//We are moving from px,py to x,y.

						//Keep track of the line segment index.
						lineSegmentIndex++;
			
						// The label is the edge's length: (0,0) to (3,4) shows "5".
						texts.add(Integer.toString((int)Math.round(Math.hypot(px - x, py - y))) + unitStr);
					}

					//Save previous (x,y) so we can compute the next segment
					px = x;
					py = y;

					//Advance to next segment
					pi.next();
				}
				spaceRenderer.setDimensionTexts(texts.toArray());
			}
		}
		else
		{
			// Outside shape mode the bounding box dimensions show except while resizing, and
			// segment dimensions never show.
			spaceRenderer.setBoundingBoxDimensionsVisible(!canvas.isResizing());
			spaceRenderer.setShapeDimensionsVisible(false);
		}
	}

	protected void updateSymbolBounds(Canvas canvas, Curve curve, Rectangle2D br2d, Rectangle2D r2d, boolean mirrorX, boolean mirrorY)
	{
		if (curve instanceof AcousticSpaceSymbol)
		{
			AcousticSpaceSymbol as = (AcousticSpaceSymbol)curve;

			//Compensate for parent position
			Point2D offset = null;
			// The offset stays null for a symbol without a parent.
			if (curve.getParent() != null)
			{
				offset = canvas.getSymbolOriginOffset(curve.getParent());
			}
			// ts[0] and ts[1] become the new position in pixels, and ts[2] and ts[3] the area
			// scale factors.
			double[] ts = getUpdatedTranslationAndScale(canvas, curve, br2d, r2d, mirrorX, mirrorY, offset);
			as.setX(ts[0], Length.PIXEL);
			as.setY(ts[1], Length.PIXEL);
			as.rescaleArea(ts[2], ts[3]);
		}
		else
		{
			super.updateSymbolBounds(canvas, curve, br2d, r2d, mirrorX, mirrorY);
		}
	}

	protected void updateSymbolShape(Canvas canvas, Curve curve, Shape bs, Shape s)
	{
		super.updateSymbolShape(canvas, curve, bs, s);
	}
}
