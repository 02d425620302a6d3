package com.tellalin.pro.ui.canvas;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

/**
 * Default mediator between the rectangle used to define selection shaping box
 * (<code>CanvasSelectionShapingBoxGhostRenderer</code>, which is a rubber band visual) and 
 * the shaping box itself as represented by a <code>Shape</code> object.  In the default 
 * implementation, the shape is displayed as an outline.
 */
public class DefaultCanvasSelectionShapingBoxGhostMediator implements CanvasSelectionShapingBoxGhostMediator {

  /**
   * Ctor
   */
  public DefaultCanvasSelectionShapingBoxGhostMediator() {
  }

  /**
   * Sets the size and position of selection shaping box based on the aspects of the shape.
   * Calling this method does not really affect the state of the shaping box, as such.
   * @param canvas - canvas on which the shaping box appears
   * @param shapingBox - shape for which the collection shaping box must be prepared
   * @param renderer - component that renders the shaping box based on the shape that represents it 
   */
  public void prepareCanvasSelectionShapingBoxGhostRenderer(Canvas canvas, Shape shapingBox, Component renderer) {
    // A null shape leaves the renderer with whatever location, size and shape it had before.
    if (shapingBox == null) return;
    // The renderer must be a DefaultCanvasSelectionShapingBoxGhostRenderer, otherwise this cast
    // throws ClassCastException.
    DefaultCanvasSelectionShapingBoxGhostRenderer csbgr = (DefaultCanvasSelectionShapingBoxGhostRenderer) renderer;
    Rectangle2D boxRect = shapingBox.getBounds2D();
    // Empty bounds (zero width or height) also leave the renderer unchanged.
    if (boxRect.isEmpty()) return;
    prepareRenderer(canvas, shapingBox, csbgr);
 }
  
  /**
   * Sets the size and position of selection shaping box based on the selection box.
   * This method is called by <code>prepareCanvasSelectionShapingBoxGhostRenderer</code> if the selection
   * box is not empty.
   * @param canvas - canvas on which the shaping box appears
   * @param shapingBox - shape for which the collection shaping box must be prepared
   * @param csbsbr - component that renders the shaping box based on the shape that represents it 
   */
  protected void prepareRenderer(Canvas canvas, Shape shapingBox, DefaultCanvasSelectionShapingBoxGhostRenderer csbsbr) {
    double scaleFactor = canvas.getScaleFactor();
    // An affine transform to scale the shape.  
    AffineTransform csbsbrTx = new AffineTransform();
    // Canvas scale factor applied equally on both axes; a factor of 2 turns a 10 by 10 box at
    // (5,5) into 20 by 20 at (10,10).
    csbsbrTx.setToScale(scaleFactor, scaleFactor);
    Shape scaledBoundsShape = csbsbrTx.createTransformedShape(shapingBox);
    
    Rectangle2D boxRect = scaledBoundsShape.getBounds2D();
    // The component is enlarged by the stroke width plus antialiasing margins.
    Rectangle boxBounds = new Rectangle((int) Math.round(boxRect.getX()),
                                        (int) Math.round(boxRect.getY()),
                                        (int) Math.round(boxRect.getWidth()),
                                        (int) Math.round(boxRect.getHeight()));
    int nPixels = 2;
    // With the default stroke width 1, stroke is 1 + 6 = 7 and w is 7 / 2 + 2 = 5, so the
    // component starts 5 pixels left of and above the box and is 7 pixels wider and taller.
    int stroke = csbsbr.getStrokeWidth() + 3 * nPixels;
    int w = stroke / 2 + nPixels;
    csbsbr.setLocation(boxBounds.x - w, boxBounds.y - w);
    csbsbr.setSize(boxBounds.width + stroke, boxBounds.height + stroke);
    // Create rectangle as a shape in the component's coordinate system in which it exists.
    csbsbrTx.setToTranslation(w - boxBounds.x, w - boxBounds.y);
    Shape csbsbrShape = csbsbrTx.createTransformedShape(scaledBoundsShape);
    csbsbr.setShape(csbsbrShape);
  }

}
