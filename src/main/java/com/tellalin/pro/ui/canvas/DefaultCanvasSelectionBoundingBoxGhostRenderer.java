/*
 * Draws a dashed outline of one rectangle as a lightweight Swing component, in the outline paint
 * and with a stroke built once from the given width. The rectangle comes from setRectangle in the
 * component's own coordinates, and paint draws nothing until one is set.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;

import javax.swing.JComponent;

public class DefaultCanvasSelectionBoundingBoxGhostRenderer extends JComponent {

  public DefaultCanvasSelectionBoundingBoxGhostRenderer() {
    this(Color.white, new Color(76, 130, 252), DEFAULT_STROKE_WIDTH);
  }

  public DefaultCanvasSelectionBoundingBoxGhostRenderer(Paint fillPaint, Paint outlinePaint, int strokeWidth) {
    super();
    this.fillPaint = fillPaint;
    this.outlinePaint = outlinePaint;
    this.strokeWidth = strokeWidth;
    r = null;
    // The dash array of 2 gives alternating 2-unit drawn and empty segments, and butt caps keep
    // each dash to its exact length.
    stroke = new BasicStroke(strokeWidth, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 2.0f, new float[] { 2.0f }, 0.0f);
  }

  public void setRectangle(Rectangle rect) {
    r = rect;
  }

  public int getStrokeWidth() {
    return strokeWidth;
  }

  public void paint(Graphics g) {
    // A null rectangle means there is nothing to show yet.
    if (r == null) {
      return;
    }
    Graphics2D g2d = (Graphics2D)g;
    g2d.setPaint(outlinePaint);
    g2d.setStroke(stroke);
    g2d.drawRect(r.x, r.y, r.width, r.height);
  }

  protected Paint fillPaint;
  protected Paint outlinePaint;
  protected int strokeWidth;
  private Rectangle r;
  private BasicStroke stroke;

  public static final int DEFAULT_STROKE_WIDTH = 1;
}
