package com.tellalin.pro.ui.canvas;

import java.awt.Component;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

/**
 * Default mediator between the shape representing the canvas selection shaping box and 
 * the component renderer used to render the shaping box (<code>CanvasSelectionShapingBoxRenderer</code>).
 * It can work with the default implementation of <code>CanvasSelectionShapingBoxRenderer</code>.
 */
public class DefaultCanvasSelectionShapingBoxMediator implements CanvasSelectionShapingBoxMediator {

  /**
   * Ctor
   */
  public DefaultCanvasSelectionShapingBoxMediator() {
  }

  /**
   * Sets the size and position of selection shaping box based on the aspects of the shape.
   * Calling this method does not really affect the state of the shaping box, as such.
   * @param canvas - canvas on which the shaping box appears
   * @param shapingBox - shape for which the collection shaping box must be prepared
   * @param renderer - component that renders the shaping box based on the shape that represents it 
   */
  public void prepareCanvasSelectionShapingBoxRenderer(Canvas canvas, Shape shapingBox, Component renderer) {
    // A null shape leaves the renderer's previous location, size and shape in place.
    if (shapingBox == null) return;
    // The renderer must be a DefaultCanvasSelectionShapingBoxRenderer, otherwise this cast throws
    // ClassCastException.
    DefaultCanvasSelectionShapingBoxRenderer csbr = (DefaultCanvasSelectionShapingBoxRenderer) renderer;
    Rectangle2D boxRect = shapingBox.getBounds2D();
    // Empty bounds (zero width or height) also leave the renderer unchanged.
    if (boxRect.isEmpty()) return;
    prepareRenderer(canvas, shapingBox, csbr);
 }
  
  /**
   * Sets the size and position of selection shaping box based on the selection box.
   * This method is called by <code>prepareCanvasSelectionShapingBoxRenderer</code> if the selection
   * box is not empty.
   * @param canvas - canvas on which the shaping box appears
   * @param shapingBox - shape for which the collection shaping box must be prepared
   * @param csbr - component that renders the shaping box based on the shape that represents it 
   */
  protected void prepareRenderer(Canvas canvas, Shape shapingBox, DefaultCanvasSelectionShapingBoxRenderer csbr) {
    double scaleFactor = canvas.getScaleFactor();
    // An affine transform to scale the shape.  
    AffineTransform csbrTx = new AffineTransform();
    // Scales the shape by the canvas scale factor on both axes; a factor of 2 turns a 10 by 10 box
    // at (5,5) into 20 by 20 at (10,10).
    csbrTx.setToScale(scaleFactor, scaleFactor);
    Shape scaledBoundsShape = csbrTx.createTransformedShape(shapingBox);
    
    // x, y, width and height are rounded separately, so the rounded right or bottom edge can be
    // one pixel off from rounding the edge itself.
    Rectangle2D boxRect = scaledBoundsShape.getBounds2D();
    // The component is enlarged by the insets all around.
    Rectangle boxBounds = new Rectangle((int) Math.round(boxRect.getX()),
                                        (int) Math.round(boxRect.getY()),
                                        (int) Math.round(boxRect.getWidth()),
                                        (int) Math.round(boxRect.getHeight()));
    // Insets must be known before location and size are set, because both depend on them.
    Insets insets = getInsets(canvas, csbr);
    int w = insets.left + insets.right;  // Add right and left, not top and bottom!
    int h = insets.top + insets.bottom;
    // With insets of 3 all round and a box at (10,10) sized 20 by 20, the component sits at (7,7)
    // and is 26 by 26.
    csbr.setLocation(boxBounds.x - insets.left, boxBounds.y - insets.top);
    csbr.setSize(boxBounds.width + w, boxBounds.height + h);
    // Create rectangle as a shape in the component's coordinate system in which it exists.
    csbrTx.setToTranslation(insets.left - boxBounds.x, insets.top - boxBounds.y);
    Shape csbrShape = csbrTx.createTransformedShape(scaledBoundsShape);
    csbr.setShape(csbrShape);
  }
  
  /**
   * Gets the insets of the selection shaping box based on its stroke and handle widths.
   * @param canvas - canvas on which the shaping box appears
   * @param renderer - component that renders the shaping box based on the shape that represents it 
   */
  public Insets getInsets(Canvas canvas, Component renderer) {
    DefaultCanvasSelectionShapingBoxRenderer csbr = (DefaultCanvasSelectionShapingBoxRenderer) renderer;
    int hw = csbr.getHandleWidth();
    int sw = csbr.getStrokeWidth();
    int hsw = csbr.getHandleStrokeWidth();
    // Integer division truncates: a handle width of 6 with handle stroke 1 and stroke 1 gives
    // max(7, 1) / 2 = 3.
    int w = Math.max(hw + hsw, sw)/2;
    // Only half of the handle or stroke sticks out from the outline of the box.
    return new Insets(w, w, w, w);
  }
  
  /**
   * Gets the line segment on the selection shaping box to which an endpoint has been dragged.
   * This information can be used for scaling or moving the nodes of a symbol that's being edited.
   * @param canvas - canvas on which the selection shaping box is drawn
   * @param csbr - renderer object that draws the selection box for the "Edit Shape" mode
   * @param x - x coordinate of where the mouse was clicked in the component's (unscaled) coordinate system
   * @param y - y coordinate of where the mouse was clicked in the component's (unscaled) coordinate system
   * @return Segment of the bounding box whose end point is being moved; null if the point is not an endpoint.
   */
  public DirectionalSegment getSelectionShapingBoxHandleSegment(Canvas canvas, Component csbr, int x, int y) {
    DefaultCanvasSelectionShapingBoxRenderer dcsbr = 
                         (DefaultCanvasSelectionShapingBoxRenderer) csbr;
    // x and y are taken in the component's own coordinates.
    return dcsbr.getHandleSegmentIfAny(x, y);
  }
  
  /**
   * Sets the text for the selection handle that's in use.  If the component is not a
   * <code>DefaultCanvasSelectionShapingBoxRenderer</code>, nothing is done.
   * @param renderer - the renderer whose handle ToolTip must be set
   */
  public void setHandleToolTip(Component renderer) {
    // Unlike the prepare methods, which throw on another renderer type, this method silently does
    // nothing.
    if (renderer instanceof DefaultCanvasSelectionShapingBoxRenderer) {
      DefaultCanvasSelectionShapingBoxRenderer csbr = 
                         (DefaultCanvasSelectionShapingBoxRenderer) renderer;
      csbr.setToolTipText(csbr.getHandleToolTip());
    }
  }
  
  /**
   * Sets the text for the selection segment that's in use.  If the component is not a
   * <code>DefaultCanvasSelectionShapingBoxRenderer</code>, nothing is done.
   * @param renderer - the renderer whose segment ToolTip must be set
   */
  public void setSegmentToolTip(Component renderer) {
    if (renderer instanceof DefaultCanvasSelectionShapingBoxRenderer) {
      DefaultCanvasSelectionShapingBoxRenderer csbr = 
                         (DefaultCanvasSelectionShapingBoxRenderer) renderer;
      csbr.setToolTipText(csbr.getSegmentToolTip());
    }
  }
  
}
