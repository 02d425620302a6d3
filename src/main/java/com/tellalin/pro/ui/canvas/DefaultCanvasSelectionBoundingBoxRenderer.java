/*
 * Paints a selection box outline and, when enabled, eight square resize handles, and maps a point
 * to the handle under it. The rectangle comes from setRectangle in the component's own
 * coordinates, and paint draws nothing while none is set. The mediator sizes the component so the
 * outline and handles fit inside its insets. contains goes through the handle hit test, so Swing
 * sees the component only where a handle is.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

public class DefaultCanvasSelectionBoundingBoxRenderer extends JComponent {

  public DefaultCanvasSelectionBoundingBoxRenderer() {
    this(Color.white, new Color(76, 130, 252), DEFAULT_STROKE_WIDTH, DEFAULT_HANDLE_WIDTH);
  }

  public DefaultCanvasSelectionBoundingBoxRenderer(Paint fillPaint, Paint outlinePaint, int strokeWidth, int handleWidth) {
    super();
    this.fillPaint = fillPaint;
    this.outlinePaint = outlinePaint;
    this.handleWidth = handleWidth;
    this.strokeWidth = strokeWidth;
    handlesVisible = true;
    r = null;
    // A null stroke is replaced on first paint by a solid stroke of strokeWidth; setStroke can
    // supply another.
    stroke = null;
  }

  public void setHandleWidth(int w) {
    handleWidth = w;
  }

  public void setStrokeWidth(int w) {
    strokeWidth = w;
  }

  public void setOutlinePaint(Paint p) {
    outlinePaint = p;
  }

  public void setFillPaint(Paint p) {
    fillPaint = p;
  }

  public void setStroke(Stroke stroke) {
    this.stroke = stroke;
  }

  public void setHandlesVisible(boolean b) {
    handlesVisible = b;
  }

  public boolean getHandlesVisible() {
    return handlesVisible;
  }

  public void setRectangle(Rectangle rect) {
    r = rect;
  }

  public int getHandleWidth() {
    return handleWidth;
  }

  public int getStrokeWidth() {
    return strokeWidth;
  }

  public void paint(Graphics g) {
    if (r == null) {
      return;
    }
    Graphics2D g2d = (Graphics2D)g;
    g2d.setPaint(outlinePaint);
    int halfStrokeWidth = strokeWidth / 2;
    if (stroke == null) {
      // Kept after creation, so a later setStrokeWidth reaches the outline only through a new
      // stroke given to setStroke.
      stroke = new BasicStroke(strokeWidth);
    }
    g2d.setStroke(stroke);
    g2d.drawRect(r.x, r.y, r.width, r.height);

    if (handlesVisible) {
      // drawRect covers width plus one pixel, so outlining with handleWidth - 1 lines the edge up
      // with the filled handleWidth square.
      int handleStrokedWidth = (handleWidth - 1);
      int halfHandleWidth = handleWidth / 2;

      int inset = Math.max(handleWidth, strokeWidth) / 2;
      // With the mediator's defaults, r is (3,3,40,30) in a 46-by-36 component: right is 40,
      // center 20, middle 15 and bottom 30.
      int right = r.x + r.width - inset;
      int center = r.x + (r.width / 2) - halfHandleWidth;
      int middle = r.y + (r.height / 2) - halfHandleWidth;
      int bottom = r.y + r.height - inset;

      // Handles are outlined with a 1-pixel solid stroke whatever the box stroke is.
      g2d.setStroke(new BasicStroke(1f));

      g2d.setPaint(fillPaint);

      // Left and top handles sit at 0, the component edge. There are eight positions, with none at
      // the center of the box.
      g2d.fillRect(0, 0, handleWidth, handleWidth);
      g2d.fillRect(center, 0, handleWidth, handleWidth);
      g2d.fillRect(right, 0, handleWidth, handleWidth);
      g2d.fillRect(right, middle, handleWidth, handleWidth);
      g2d.fillRect(right, bottom, handleWidth, handleWidth);
      g2d.fillRect(center, bottom, handleWidth, handleWidth);
      g2d.fillRect(0, bottom, handleWidth, handleWidth);
      g2d.fillRect(0, middle, handleWidth, handleWidth);

      g2d.setPaint(outlinePaint);

      g2d.drawRect(0, 0, handleStrokedWidth, handleStrokedWidth);
      g2d.drawRect(center, 0, handleStrokedWidth, handleStrokedWidth);
      g2d.drawRect(right, 0, handleStrokedWidth, handleStrokedWidth);
      g2d.drawRect(right, middle, handleStrokedWidth, handleStrokedWidth);
      g2d.drawRect(right, bottom, handleStrokedWidth, handleStrokedWidth);
      g2d.drawRect(center, bottom, handleStrokedWidth, handleStrokedWidth);
      g2d.drawRect(0, bottom, handleStrokedWidth, handleStrokedWidth);
      g2d.drawRect(0, middle, handleStrokedWidth, handleStrokedWidth);
    }
  }

  public boolean contains(Point p) {
    return contains(p.x, p.y);
  }

  public boolean contains(int x, int y) {
    // Only points on a visible handle count as inside, so hit testing through contains ignores the
    // box interior and edges.
    return (getHandleDirectionIfAny(x, y, false) != -1);
  }

  public int getHandleDirectionIfAny(int x, int y) {
    return getHandleDirectionIfAny(x, y, false);
  }

  /**
   * Returns a SwingConstants compass direction for the handle containing (x, y), or -1 when
   * handles are hidden or no handle is hit. With debug set, it prints the size, the point and the
   * handle positions to standard output.
   */
  public int getHandleDirectionIfAny(int x, int y, boolean debug) {
    if (!handlesVisible) {
      return -1;
    }

    if (debug) {
      System.out.println(getSize());
      System.out.println("x=" + x + "  y=" + y);
    }

    int halfHandleWidth = handleWidth / 2;
    int halfStrokeWidth = strokeWidth / 2;

    // Each handle spans length + 1 = handleWidth pixels, with both ends inclusive, matching the
    // painted squares.
    int length = (handleWidth - 1);

    int inset = Math.max(handleWidth, strokeWidth) / 2;
    int right = r.x + r.width - inset;
    int center = r.x + (r.width / 2) - halfHandleWidth;
    int middle = r.y + (r.height / 2) - halfHandleWidth;
    int bottom = r.y + r.height - inset;

    if (debug) {
      System.out.println("right=" + right + "  center=" + center + "  middle=" + middle + "  bottom=" + bottom);
    }

    // Columns are tested left, center, then right, so where a narrow box makes them overlap the
    // earlier column wins. With the positions above, (42, 17) lies in the right column and the
    // middle row, giving EAST.
    if (x >= 0 && x <= length) {
      if (y >= 0 && y <= length) {
        return SwingConstants.NORTH_WEST;
      } else if (y >= middle && y <= middle + length) {
        return SwingConstants.WEST;
      } else if (y >= bottom && y <= bottom + length) {
        return SwingConstants.SOUTH_WEST;
      } else {
        if (debug) {
          System.out.println("out 1");
        }
        return -1;
      }
    } else if (x >= center && x <= center + length) {
      if (y >= 0 && y <= length) {
        return SwingConstants.NORTH;
      } else if (y >= bottom && y <= bottom + length) {
        return SwingConstants.SOUTH;
      } else {
        if (debug) {
          System.out.println("out 2");
        }
        return -1;
      }
    } else if (x >= right && x <= right + length) {
      if (y >= 0 && y <= length) {
        return SwingConstants.NORTH_EAST;
      } else if (y >= middle && y <= middle + length) {
        return SwingConstants.EAST;
      } else if (y >= bottom && y <= bottom + length) {
        return SwingConstants.SOUTH_EAST;
      } else {
        if (debug){
          System.out.println("out 3");
        }
        return -1;
      }
    } else
    if (debug)
    {
      System.out.println("out 4");
    }
    return -1;
  }

  protected Paint fillPaint;
  protected Paint outlinePaint;
  protected int handleWidth;
  protected int strokeWidth;
  protected Stroke stroke;
  protected boolean handlesVisible;

  private Rectangle r;

  /**
   * Default handle and stroke sizes in pixels; the mediator's insets and minimum size derive from
   * them.
   */
  public static final int DEFAULT_HANDLE_WIDTH = 6;
  public static final int DEFAULT_STROKE_WIDTH = 2;
}
