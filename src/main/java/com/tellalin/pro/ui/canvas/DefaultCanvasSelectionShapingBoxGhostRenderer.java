package com.tellalin.pro.ui.canvas;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;

import javax.swing.JComponent;

/**
 * Default "ghost" renderer for selection shaping box.  Unlike the handles based selection shaping box, which is made of
 * multiple pieces, the "ghost" selection shaping box just consists of an outline.  This is used during moving or
 * sizing operations to provide visual clue about the mode of operation.  
 */
public class DefaultCanvasSelectionShapingBoxGhostRenderer extends JComponent {

  /**
   * Default stroke width in pixels.
   */
  public static final int DEFAULT_STROKE_WIDTH = 1;
  
  /**
   * Constructs a ghost selection shaping box renderer - default object.
   */
  public DefaultCanvasSelectionShapingBoxGhostRenderer() {
    // White fill, blue outline and a 1-pixel stroke.
    this(Color.white, new Color(76,130,252), DEFAULT_STROKE_WIDTH);
  }
  
  /**
   * Constructs a component to render ghost selection shaping box.  It doesn't have size, bounds, or position.
   * @param fillPaint - the fill color to use (can be null)
   * @param outlinePaint - border color for the selection shaping box outline
   * @param strokeWidth - width of the line used for drawing the outline
   */
  public DefaultCanvasSelectionShapingBoxGhostRenderer(Paint fillPaint, Paint outlinePaint, int strokeWidth) {
    this.fillPaint = fillPaint;
    this.outlinePaint = outlinePaint;
    this.strokeWidth = strokeWidth;
    // The stroke is built here from the constructor width, so strokeWidth never changes
    // afterwards.
    r = null;
    // Use a dashed line with fixed segment length and spacing.
    stroke = new BasicStroke(strokeWidth, 
                             BasicStroke.CAP_BUTT,
                             BasicStroke.JOIN_BEVEL,
                             2f, 
                             new float[] { 2f },
                             0);
  }
  
  /**
   * Sets the "ghost" selection shaping box, which is the rectangle in screen coordinates.
   * @param r - rectangle -- x and y are used to set position
   */
  public void setRectangle(Rectangle r){
	  // paint replaces r with the bounds of s, so this value lasts only until the next paint.
	  this.r = r;
  }
  
  /**
   * Sets the shape of the "ghost" selection shaping box in the component's coordinates.
   * @param s - shape whose bounds are drawn as the outline
   */
  public void setShape(Shape s){ 
	  this.s = s;  	  
  }
  
  /**
   * Gets the width of the outline.
   */
  public int getStrokeWidth() { return strokeWidth; }
  
  /**
   * Paints the renderer based on current internal state.  Does nothing if the "ghost" selection is empty.
   * @param gr - renderer context
   */
  public void paint(Graphics gr) {
	// Nothing is drawn until setShape has supplied a shape.
	if (s == null) return;
    Graphics2D gr2d = (Graphics2D) gr;
    gr2d.setPaint(outlinePaint);
    gr2d.setStroke(stroke);  
    // The outline is the integer bounding rectangle of s, so a non-rectangular shape still shows
    // as a rectangle.
    r = s.getBounds();  
    if( r != null)
      gr2d.drawRect(r.x, r.y, r.width, r.height);
  }
  
  /////////////////////////////////////////////////////////////////////////////
  //   Internal Members
  //////////////////////////////////////////////////////////////////////////////
  // The shape and rectangle around the "ghost" selection shaping box.
  private Shape s;
  private Rectangle r;
  
  // The stroke for edges of the "ghost" selection shaping box.
  private BasicStroke stroke;
  // Fill, outline and stroke width - set by constructor
  protected Paint  fillPaint, outlinePaint;
  /**
   * The mediator reads this width to size and position the component around the box.
   */
  protected int    strokeWidth;
}
