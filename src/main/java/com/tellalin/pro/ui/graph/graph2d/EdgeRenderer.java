/*
 * Draws one edge as a path through the vertices given to setVertices, in one of four styles chosen
 * at construction, and hit-tests points against that same path. getPath builds a GeneralPath from
 * the vertices and pathType, and both paint and contains rebuild it on each call, so the vertices
 * must be set before either for the intended edge. Vertex coordinates are rounded to whole pixels
 * while building the path.
 */
package com.tellalin.pro.ui.graph.graph2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.QuadCurve2D;

import javax.swing.JComponent;

/**
 * The <code>EdgeRenderer</code> is used to draw an edge relationship
 * between to nodes. It may draw a variety of lines styles and colors
 * such as quadratic, linear, cubic or orthogonal line styles.
 * @see GraphRenderer
 * @see NodeRenderer
 */
public class EdgeRenderer extends JComponent {
  public static final int LINEAR = 0;
  public static final int ORTHOGONAL = 1;
  public static final int QUADRATIC = 2;
  public static final int CUBIC = 3;

  protected Paint paint;
  protected BasicStroke stroke;
  private int pathType;
  /**
   * Points of the edge in drawing order; null or empty yields an empty path.
   */
  private transient Point2D[] vertices;

  public EdgeRenderer(int pathType, Color paint, BasicStroke stroke) {
    this.pathType = pathType;
    this.paint = paint;
    this.stroke = stroke;
  }

  public void setVertices(Point2D[] vertices) {
    this.vertices = vertices;
  }

  /**
   * Falls back to 1 with no stroke and otherwise truncates a fractional width, so 2.7 becomes 2.
   */
  public int getLineWidth() {
    if (stroke == null) {
      return 1;
    }

    return (int)stroke.getLineWidth();
  }

  /**
   * Paints the edge in the graphics specified
   * @param g the graphics on which to draw the edge
   */
  public void paint(Graphics g) {
    // Paint and stroke are applied only when set and stay set on the graphics after drawing.
    Graphics2D g2 = (Graphics2D)g;

    if (paint != null) {
      g2.setPaint(paint);
    }

    if (stroke != null) {
      g2.setStroke(stroke);
    }

    Shape path = getPath();
    g2.draw(path);
  }

  /**
   * Tests whether the edge path passes near <code>p</code>.
   * @param p the point to test
   * @return <code>true</code> if the edge passes within one pixel of <code>p</code>
   */
  public boolean contains(Point p) {
    return this.contains(p.x, p.y);
  }

  /**
   * Walks the path segment by segment and tests each against a 2-by-2 square from x-1,y-1 to
   * x+1,y+1, returning on the first hit; intersects is overwritten per segment so only the current
   * one decides.
   */
  public boolean contains(int x, int y) {
    PathIterator pathIterator = getPath().getPathIterator(null);
    float[] coords = new float[6];
    int segmentType;
    float lastx=0;
    float lasty=0;
    float thisx=0, thisy=0;
    float mx=0, my=0;
    boolean intersects = false;

    while (!pathIterator.isDone()) {
      segmentType = pathIterator.currentSegment(coords);

      switch(segmentType) {
        // Remembers the subpath start in mx,my so a later SEG_CLOSE can test the closing segment
        // back to it.
        case PathIterator.SEG_MOVETO:
          thisx = coords[0];
          lastx = thisx;
          thisy = coords[1];
          lasty = thisy;
          mx = lastx;
          my = lasty;
        break;

        case PathIterator.SEG_LINETO:
          thisx = coords[0];
          thisy = coords[1];
          Line2D line = new Line2D.Double(lastx, lasty, thisx, thisy);
          intersects = line.intersects(x-1, y-1, 2.0, 2.0);

          lastx = thisx;
          lasty = thisy;
          break;

        case PathIterator.SEG_QUADTO:
          // Quadratic segments report a control point then the end point, so the end sits at
          // indices 2 and 3.
          thisx = coords[2];
          thisy = coords[3];
          QuadCurve2D quad = new QuadCurve2D.Double(lastx, lasty, coords[0], coords[1], coords[2], coords[3]);
          intersects = quad.intersects(x-1, y-1, 2.0, 2.0);

          lastx = thisx;
          lasty = thisy;
          break;

        case PathIterator.SEG_CUBICTO:
          // Cubic segments report two control points then the end point at indices 4 and 5.
          thisx = coords[4];
          thisy = coords[5];
          CubicCurve2D cubic = new CubicCurve2D.Double(lastx, lasty, coords[0], coords[1], coords[2], coords[3], coords[4], coords[5]);
          intersects = cubic.intersects(x-1, y-1, 2.0, 2.0);

          lastx = thisx;
          lasty = thisy;
          break;

        case PathIterator.SEG_CLOSE:
          line = new Line2D.Double(lastx, lasty, mx, my);
          intersects = line.intersects(x-1, y-1, 2.0, 2.0);
          lastx = mx;
          lasty = my;
          break;

        default:
          break;
      }

      if (intersects) {
        return true;
      }

      pathIterator.next();
    }

    return false;
  }

  protected GeneralPath getPath() {
    GeneralPath edgePath = new GeneralPath();

    if (vertices == null || vertices.length == 0) {
      return edgePath;
    }

    // The first vertex is always the start point; the cases below only add segments after it, and
    // an unknown pathType leaves just this move.
    edgePath.moveTo((int)Math.round(vertices[0].getX()), (int)Math.round(vertices[0].getY()));
    
    int nVertices = vertices.length;
    int i;

    switch (pathType) {
      case LINEAR :
        for (i = 1; i < nVertices; i++) {
          edgePath.lineTo((int)Math.round(vertices[i].getX()), (int)Math.round(vertices[i].getY()));
        }
        break;

      // For each pair of vertices the line runs horizontally to the x midway between them,
      // vertically to the next vertex's y, then horizontally onto it. From (0,0) to (10,20) it
      // passes through (5,0), (5,20) and (10,20).
      case ORTHOGONAL:
        // Logic here is to find successive midpoints and to draw square
        // U's using the midpoints.
        //

        double previousX = vertices[0].getX();
        double previousY = vertices[0].getY();

        for (i = 1; i < vertices.length; i++) {
          double x = (previousX + vertices[i].getX()) / 2;
          edgePath.lineTo(Math.round(x), Math.round(previousY));
          edgePath.lineTo(Math.round(x), Math.round(vertices[i].getY()));
          edgePath.lineTo(Math.round(vertices[i].getX()), Math.round(vertices[i].getY()));
          previousX = vertices[i].getX();
          previousY = vertices[i].getY();
        }
        break;

      case QUADRATIC:
        // Each curve uses two vertices, a control point and an end point, so vertices beyond the
        // last full pair are not drawn; with 5 vertices curves use 1-2 and 3-4, with 4 vertex 3 is
        // left out.
        for (i = 1; i <= nVertices-2; i+=2) {
          // Multiple quadratic curves
          edgePath.quadTo(Math.round(vertices[i].getX()), Math.round(vertices[i].getY()),
                          Math.round(vertices[i+1].getX()), Math.round(vertices[i+1].getY()));
        }
        break;

      case CUBIC:
        // Each curve uses three vertices, two control points and an end point; with 7 vertices the
        // curves use 1-3 and 4-6, and any vertices short of a full triple are not drawn.
        for (i = 1; i <= nVertices-3; i+=3) {
          // Multiple cubic curves
          edgePath.curveTo(Math.round(vertices[i].getX()),
                           Math.round(vertices[i].getY()),
                           Math.round(vertices[i+1].getX()),
                           Math.round(vertices[i+1].getY()),
                           Math.round(vertices[i+2].getX()),
                           Math.round(vertices[i+2].getY()));
        }
        break;
    }
    
    return edgePath;
  }
}
