/*
 * Draws a selected shape's outline, with a square handle at the midpoint of each segment and a
 * round hinge at each endpoint, and hit-tests mouse points against those handles and against
 * horizontal or vertical segment lines. The shape passed to setShape is shared by paint and the
 * hit tests. Without a shape, paint draws nothing and the hit tests report segment -1. paint
 * strokes the outline, then drawControlPoints walks the shape's PathIterator.
 * getHandleSegmentIfAny walks the same iterator with the same previous-point and subpath-start
 * bookkeeping, and reports the hit as a DirectionalSegment.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.PathIterator;

import javax.swing.JComponent;

/**
 * Basic implementation of a Canvas shaping box.
 *
 */
public class DefaultCanvasSelectionShapingBoxRenderer extends JComponent
{
    public static final int DEFAULT_HANDLE_WIDTH=6;
    public static final int DEFAULT_STROKE_WIDTH=2;
    public static final int DEFAULT_HANDLE_STROKE_WIDTH=1;
    public static final int DEFAULT_HINGE_WIDTH=4;

    /**
     * Shape to draw and hit-test; while null, paint returns at once and getHandleSegmentIfAny
     * reports no hit.
     */
    private Shape s;

    protected Paint fillPaint;
    protected Paint outlinePaint;
    protected Paint hingePaint;
    protected int handleWidth;
    protected int strokeWidth;
    protected int handleStrokeWidth;
    protected int hingeWidth;
    /**
     * Stays null until paint first runs and then holds a BasicStroke of the strokeWidth at that
     * time, so a later setStrokeWidth does not change the outline unless setStroke(null) clears
     * the cached stroke.
     */
    protected Stroke stroke;
    /**
     * When false, paint still draws the outline but no handles or hinges, and every hit test
     * returns segment -1.
     */
    protected boolean handlesVisible;
    protected String handleToolTip;
    protected String segmentToolTip;

    public DefaultCanvasSelectionShapingBoxRenderer()
    {
        // Uses white fill, a blue outline and black hinges, with stroke 2, handle 6, handle stroke
        // 1 and hinge 4.
        this(Color.white, new Color(76,130,252), Color.black,
             DEFAULT_STROKE_WIDTH, DEFAULT_HANDLE_WIDTH,
             DEFAULT_HANDLE_STROKE_WIDTH, DEFAULT_HINGE_WIDTH);
    }

    /**
     * Create a new renderer with the specified styles.
     *
     * @param fillPaint the Paint used to render as the fill Paint;
     *   may <b>not</b> be null.
     * @param outlinePaint the Paint used to render as the outline Paint;
     *   may <b>not</b> be null.
     * @param hingePaint the Paint used to render as the hinge Paint;
     *   may <b>not</b> be null.
     * @param strokeWidth the int specifying the stroke width of the render;
     *   may <b>not</b> be negative.
     * @param handleWidth the int specifying the width
     *   of the non-hinge handles; may <b>not</b> be negative.
     * @param handleStrokeWidth the int specifying the width of the
     *   non-hinge handle's stroke; may <b>not</b> be negative.
     * @param hingeWidth the int sepcifying the width of the hinge;
     *   may <b>not</b> be negative.
     */
    public DefaultCanvasSelectionShapingBoxRenderer(Paint fillPaint,
                                             Paint outlinePaint,
                                             Paint hingePaint,
                                             int strokeWidth,
                                             int handleWidth,
                                             int handleStrokeWidth,
                                             int hingeWidth)
    {
        this.fillPaint = fillPaint;
        this.outlinePaint = outlinePaint;
        this.hingePaint = hingePaint;
        this.handleWidth = handleWidth;
        this.strokeWidth = strokeWidth;
        this.handleStrokeWidth = handleStrokeWidth;
        this.hingeWidth = hingeWidth;

        handlesVisible = true;
        s = null;
        stroke = null;
        setHandleToolTip(null);
        setSegmentToolTip(null);
    }

    public void setHandleToolTip(String text)
    {
        handleToolTip = text;
    }

    public void setSegmentToolTip(String text)
    {
        segmentToolTip = text;
    }

    public String getHandleToolTip()
    {
        return handleToolTip;
    }

    public String getSegmentToolTip()
    {
        return segmentToolTip;
    }

    public void setHandleWidth(int w)
    {
        handleWidth = w;
    }

    public void setStrokeWidth(int w)
    {
        strokeWidth = w;
    }

    public void setHandleStrokeWidth(int w)
    {
        handleStrokeWidth = w;
    }

    public void setHingeWidth(int w)
    {
        hingeWidth = w;
    }

    public void setOutlinePaint(Paint p)
    {
        outlinePaint = p;
    }

    public void setFillPaint(Paint p)
    {
        fillPaint = p;
    }

    public void setHingePaint(Paint p)
    {
        hingePaint = p;
    }

    public void setStroke(Stroke stroke)
    {
        this.stroke = stroke;
    }

    public void setHandlesVisible(boolean b)
    {
        handlesVisible = b;
    }

    public boolean getHandlesVisible()
    {
        return handlesVisible;
    }

    public void setShape(Shape shape)
    {
        s = shape;
    }

    public int getHandleWidth()
    {
        return handleWidth;
    }

    public int getStrokeWidth()
    {
        return strokeWidth;
    }

    public int getHandleStrokeWidth()
    {
        return handleStrokeWidth;
    }

    public int getHingeWidth()
    {
        return hingeWidth;
    }

    public void paint(Graphics g)
    {
        if(s == null)   return;

        Graphics2D g2d = (Graphics2D)g;
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                             RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING,
                             RenderingHints.VALUE_RENDER_QUALITY);
        g2d.setPaint(outlinePaint);

        int halfStrokeWidth = strokeWidth / 2;
        // The stroke is built once and reused on later paints, so it keeps the width it was built
        // with.
        if(stroke == null)
            stroke = new BasicStroke(strokeWidth);
        g2d.setStroke(stroke);
        g2d.draw(s);

        // Must come after the outline is drawn, because drawControlPoints replaces the stroke with
        // the thinner handle stroke.
        drawControlPoints(g2d, s, handlesVisible);
    }

    protected void drawControlPoints(Graphics2D g2d, Shape shape,
                                     boolean handlesVisible)
    {
        PathIterator pi = shape.getPathIterator(null);
        float[] seg = new float[6];
        int segType=0;
        int[] p = new int[seg.length];
        int halfHandleWidth = handleWidth / 2;
        // Shifts each hinge so it is centred where the handle square would be; with handle 6 and
        // hinge 4, point (100,50) gives corner (97,47), delta 1, and an oval at (98,48) of size 4,
        // which is centred on (100,50).
        int delta = (handleWidth - hingeWidth) / 2;

        g2d.setStroke(new BasicStroke(handleStrokeWidth));

        int x,y;
        int px=-1;
        int py=-1;
        // Each moveto sets this flag, and the same pass then stores that point as the subpath
        // start (fx,fy), so no midpoint handle is drawn without a previous point.
        boolean first = true;
        int fx=-1;
        int fy=-1;

        while(!pi.isDone())
        {
            // The endpoint sits in the last coordinate pair the segment type uses: 0-1 for moveto
            // and lineto, 2-3 for quadto and 4-5 for cubicto.
            segType = pi.currentSegment(seg);

            // Casting to int truncates toward zero, and subtracting half the handle width turns
            // each point into the corner of a square centred on it.
            for(int i=0;i<seg.length;i++)
                p[i] = (int)seg[i] - halfHandleWidth;

            x=0;
            y=0;
            boolean close = false;
            boolean moveto = false;
            boolean doubleClose = false;
            switch(segType)
            {
            // A close reuses the subpath start as its endpoint, so the closing edge gets a
            // midpoint handle; when the last point already equals the start, doubleClose
            // suppresses a handle on a zero-length edge.
            case PathIterator.SEG_CLOSE:
                close = true;
                x = fx;
                y = fy;
                if(x == px && y == py) doubleClose=true;
                break;
            case PathIterator.SEG_CUBICTO:
                x = p[4];
                y = p[5];
                break;
            case PathIterator.SEG_LINETO:
                x = p[0];
                y = p[1];

                break;
            case PathIterator.SEG_MOVETO:
                x = p[0];
                y = p[1];
                moveto=true;
                first = true;
                break;
            case PathIterator.SEG_QUADTO:
                x = p[2];
                y = p[3];
                break;
            default:
                throw new Error("Illegal seg type : " + segType);
            }

            if(first)
            {
                fx = x;
                fy = y;
                first = false;
            }
            else if(!handlesVisible || (doubleClose && (moveto || close)))
            {
            }
            else
            {
                // Draw line handle
                int midx = (px+x) / 2;
                int midy = (py+y) / 2;

                g2d.setPaint(outlinePaint);
                // Both corners are already shifted, so their average is the corner of a square
                // centred on the segment midpoint; corners (97,47) and (147,47) give (122,47), a
                // square covering centre (125,50).
                g2d.fillRect(midx,midy,
                             handleWidth,handleWidth);

                g2d.setPaint(fillPaint);
                // The border is drawn one pixel narrower so it stays inside the filled square; the
                // fill uses the outline paint and the border uses the fill paint.
                g2d.drawRect(midx,midy,
                             handleWidth-1,handleWidth-1);
            }

            // No hinge for a close, since its endpoint is the subpath start that already got a
            // hinge at its moveto.
            if(!close && handlesVisible)
            {
                // Draw end point handle
                g2d.setPaint(hingePaint);
                g2d.fillOval(x+delta,y+delta,
                             hingeWidth,hingeWidth);

                g2d.setPaint(fillPaint);
                g2d.drawOval(x+delta,y+delta,
                             hingeWidth,hingeWidth);
            }

            // Updated for every entry, including close, so after a close the previous point is the
            // subpath start.
            px = x;
            py = y;
            pi.next();
        }
    }

    public boolean contains(Point p)
    {
        return contains(p.x,p.y);
    }

    public boolean contains(int x, int y)
    {
        // Overrides Component.contains, so this component claims a point only where a handle or an
        // axis-aligned segment line is hit, not over its whole bounds.
        return getHandleSegmentIfAny(x,y,false).segment != -1;
    }

    public DirectionalSegment getHandleSegmentIfAny(int x, int y)
    {
        return getHandleSegmentIfAny(x,y,false);
    }

    /**
     * When debug is true, prints the component size and the mouse point to System.out.
     */
    public DirectionalSegment getHandleSegmentIfAny(int mx, int my, boolean debug)
    {
        DirectionalSegment directionalSegment = new DirectionalSegment();

        if(!handlesVisible || s==null)
            return directionalSegment;

        if(debug)
        {
            System.out.println(getSize());
            System.out.println("x=" + mx + "  y=" + my);
        }

        int x,y;
        int halfHandleWidth = handleWidth / 2;
        int halfStrokeWidth = strokeWidth / 2;
        // The handle hit box is widened by the stroke; with handle 6 and stroke 2, points shift by
        // 4 and the box is 7 pixels wide.
        int length = handleWidth + strokeWidth - 1;
        // Get the path iterator over the shape:
        PathIterator pi = s.getPathIterator(null);
        float[] seg = new float[6];
        int segType=0;
        int[] p = new int[seg.length];

        // Initialize the previous point
        int px=-1;
        int py=-1;
        boolean first = true;
        int fx=-1;
        int fy=-1;

        int handleSegment = -1;

        while(!pi.isDone())
        {
            segType = pi.currentSegment(seg);

            for(int i=0;i<seg.length;i++)
                p[i] = (int)seg[i] - halfHandleWidth - halfStrokeWidth;

            // Counts every path entry, so the first moveto is 0 and the segment ending at the next
            // point is 1; a close therefore gets its own index.
            handleSegment++;

            x=0;
            y=0;
            boolean close = false;
            boolean moveto = false;
            boolean doubleClose = false;
            switch(segType)
            {
            case PathIterator.SEG_CLOSE:
                close = true;
                x = fx;
                y = fy;
                // A close whose start equals the previous point is a zero-length edge and is
                // skipped, matching the drawing code.
                if(x == px && y == py)  doubleClose = true;
                break;
            case PathIterator.SEG_CUBICTO:
                x = p[4];
                y = p[5];

                break;
            case PathIterator.SEG_LINETO:
                x = p[0];
                y = p[1];

                break;
            case PathIterator.SEG_MOVETO:
                x = p[0];
                y = p[1];
                moveto = true;
                first = true;
                break;
            case PathIterator.SEG_QUADTO:
                x = p[2];
                y = p[3];

                break;
            default:
                throw new Error("Illegal seg type : " + segType);
            }

            if(first)
            {
                fx = x;
                fy = y;
                first = false;
            }
            else if(doubleClose && (moveto || close))
            {
            }
            else
            {
                // First check the segment handle (which may have been mistaken
                // for a hinge point... In case of a changed order of code,
                // we'll then still find it).
                int midx = (px+x) / 2;
                int midy = (py+y) / 2;

                // For (100,50) to (150,50), the shifted ends are (96,46) and (146,46), so the box
                // spans x 121..128 and y 46..53 around the true midpoint (125,50).
                if( mx>=midx && my>=midy &&
                    mx<=midx+length && my<=midy+length )
                {
                    if(debug)
                        System.out.println("Segment nr: " + handleSegment);

                    directionalSegment.segment = handleSegment;

                    // Midpoint hits report 3 for vertical, 1 for horizontal and -1 for diagonal
                    // segments, always at relative position 0.5; a zero-length segment keeps the
                    // default -1.
                    if(px == x)
                    {
                        if(py != y)
                            directionalSegment.direction = 3;
                    }
                    else if(py == y)
                    {
                        if(px != x)
                            directionalSegment.direction = 1;
                    }
                    else
                    {
                        directionalSegment.direction = -1;
                    }
                    directionalSegment.relativePosition = 0.5;
                    return directionalSegment;
                }

                // Then check the segment line itself, for horizontal
                // or vertical segments.
                int vx1=0,vx2=0,vy1=0,vy2=0;
                // Adding back half the handle width leaves each coordinate half a stroke before
                // the true point, so point 100 becomes 99 and the band below covers 99..101.
                int offset = halfHandleWidth;

                // Order the end points of the segment:
                if(px <= x)
                {
                    vx1 = px + offset;
                    vx2 = x  + offset;
                }
                else
                {
                    vx1 = x  + offset;
                    vx2 = px + offset;
                }

                if(py <= y)
                {
                    vy1 = py + offset;
                    vy2 = y  + offset;
                }
                else
                {
                    vy1 = y  + offset;
                    vy2 = py + offset;
                }
                // Check for a hit on a horizontal segment:
                if( mx>=vx1 && mx<=vx2 && vy1==vy2 && my>=vy1 &&
                    my<=(vy1+(strokeWidth)))
                {
                    directionalSegment.segment = handleSegment;
                    directionalSegment.direction = 5;

                    // Equal x bounds on a horizontal match mean a zero-length segment, which would
                    // divide by zero, so the middle is used.
                    if(vx1 == vx2)
                        directionalSegment.relativePosition = 0.5;
                    else
                    {
                        directionalSegment.relativePosition = (double)(mx-vx1)/(double)(vx2-vx1);
                        if(x < px)
                            directionalSegment.relativePosition *= -1;
                    }
                    return directionalSegment;
                }
                else if((vx1 == vx2) && mx>=vx1 && mx<=(vx1+(strokeWidth)) &&
                           my>=vy1 && my<=vy2)
                {
                    directionalSegment.segment = handleSegment;
                    directionalSegment.direction = 7;

                    if(vy1 == vy2)
                        directionalSegment.relativePosition = 0.5;
                    else
                    {
                        directionalSegment.relativePosition = (double)(my-vy1)/(double)(vy2-vy1);
                        if(y < py)
                            directionalSegment.relativePosition *= -1;
                    }
                    return directionalSegment;
                }
            }

            px = x;
            py = y;
            pi.next();
        }

        // No hit leaves the defaults: segment -1, direction -1 and position 0.0.
        return directionalSegment;
    }


}
