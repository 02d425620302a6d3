/*
 * Sizes and places a selection box renderer from a selection rectangle and passes handle hit tests
 * through to it. The rectangle is scaled by the canvas scale factor and rounded to whole pixels.
 * It is then grown by insets so the stroke and handles fit, and enlarged to a minimum width and
 * height. Finally it is handed to the renderer relative to the renderer's own origin.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public class DefaultCanvasSelectionBoundingBoxMediator implements CanvasSelectionBoundingBoxMediator {

  public void prepareCanvasSelectionBoundingBoxRenderer(Canvas canvas, Rectangle2D r2d, Component component) {
    if (r2d == null) {
      return;
    }
    DefaultCanvasSelectionBoundingBoxRenderer renderer = (DefaultCanvasSelectionBoundingBoxRenderer)component;

    // A null or empty rectangle leaves the renderer's bounds and rectangle as they were.
    if (!r2d.isEmpty()) {
      prepareRenderer(canvas, r2d, renderer);
    }
  }

  protected void prepareRenderer(Canvas canvas,
                                 Rectangle2D r2d,
                                 DefaultCanvasSelectionBoundingBoxRenderer renderer) {

    double scaleFactor = canvas.getScaleFactor();
    AffineTransform transform = new AffineTransform();
    transform.setToScale(scaleFactor, scaleFactor);
    Shape shape = transform.createTransformedShape(r2d);

    Rectangle2D r2 = shape.getBounds2D();

    Rectangle r = new Rectangle((int)Math.round(r2.getX()), (int)Math.round(r2.getY()), (int)Math.round(r2.getWidth()), (int)Math.round(r2.getHeight()));

    Insets insets = getInsets(canvas, renderer);
    int hInset = insets.left + insets.right;
    int vInset = insets.top + insets.bottom;

    renderer.setLocation(r.x - insets.left, r.y - insets.top);
    renderer.setSize(r.width + hInset, r.height + vInset);

    if (!renderer.getHandlesVisible()) {
    }

    // Room for three handles across plus a small gap; the default handle width of 6 gives 22
    // pixels.
    int minSize = ((3 * renderer.getHandleWidth()) + 4);

    if (renderer.getWidth() < minSize) {
      int roundoff = r.width % 2;
      // With defaults, r.width 11 gives a component width of 17, an offset of (22-17)/2 = 2 and a
      // roundoff of 1. The box moves 3 pixels left and becomes 16 wide, which is 22 with the
      // insets.
      int offset = (minSize - renderer.getWidth()) / 2;
      r.setLocation(r.x - offset - roundoff, r.y);
      r.setSize(minSize - hInset, r.height);
      renderer.setLocation(r.x - insets.left, r.y - insets.top);
      renderer.setSize(minSize, renderer.getHeight());
    }

    if (renderer.getHeight() < minSize) {
      int roundoff = r.height % 2;
      int offset = (minSize - renderer.getHeight()) / 2;
      r.setLocation(r.x, r.y - offset - roundoff);

      r.setSize(r.width, minSize - vInset);
      renderer.setLocation(r.x - insets.left, r.y - insets.top);
      renderer.setSize(renderer.getWidth(), minSize);
    }

    // From here the rectangle is in the renderer's own coordinates, starting at the inset corner.
    r.setLocation(insets.left, insets.top);

    renderer.setRectangle(r);
  }

  public Insets getInsets(Canvas canvas, Component component) {
    DefaultCanvasSelectionBoundingBoxRenderer renderer = (DefaultCanvasSelectionBoundingBoxRenderer)component;

    int width = renderer.getHandleWidth();
    int stroke = renderer.getStrokeWidth();
    // Half the larger of handle width and stroke width, the same inset the renderer subtracts when
    // placing its right and bottom handles; the defaults give 3 on every side.
    int w = Math.max(width, stroke) / 2;

    return new Insets(w, w, w, w);
  }

  public int getSelectionBoundingBoxHandleDirection(Canvas canvas, Component component, int x, int y) {
    DefaultCanvasSelectionBoundingBoxRenderer renderer = (DefaultCanvasSelectionBoundingBoxRenderer)component;
    return renderer.getHandleDirectionIfAny(x, y);
  }
}
