/*
 * Places and loads a wireframe renderer that outlines a curve where it currently sits, with no
 * resize preview. The curve's bounds are taken in canvas pixels after applying the parent's origin
 * offset and the zoom. The symbol's mediator may swap in a customised curve, which forces the
 * bounds to be recomputed, and may widen the offset and margin. Rotation about the fixed point
 * then adjusts the component's bounds, and the shape is drawn in component-local pixels.
 */
package com.tellalin.pro.ui.canvas;

import com.dautelle.quantity.Angle;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * <p><i>Graphics Editor</i> basic curve highlight mediator implementation.</p>
 *
 */
public class BasicCurveHighlightMediator implements CanvasHighlightMediator {

  public void prepareCanvasHighlightRenderer(Canvas canvas, Object symbol, Component renderer) {
    // Only curve symbols are handled; any other renderer type fails the cast.
    if (canvas.getModel().isSymbol(symbol) && symbol instanceof AbstractCurve) {
      Curve curve = (Curve) symbol;
      BasicCurveWireframeRenderer wrenderer = (BasicCurveWireframeRenderer) renderer;
      prepareRenderer(canvas, curve, wrenderer);
    }
  }

  protected void prepareRenderer(Canvas canvas, Curve curve, BasicCurveWireframeRenderer renderer) {
    Shape shape = curve.getShape();
    double scaleFactor = canvas.getScaleFactor();

    int penWidth = getPenWidth();
    int originOffset = getOriginOffset(penWidth);
    Point2D offset = canvas.getSymbolOriginOffset(curve.getParent());

    AffineTransform offsetTransform = new AffineTransform();
    offsetTransform.setToTranslation(offset.getX(), offset.getY());
    shape = offsetTransform.createTransformedShape(shape);


    AffineTransform scaleTransform = new AffineTransform();
    scaleTransform.setToScale(scaleFactor, scaleFactor);
    Shape atShape = scaleTransform.createTransformedShape(shape);

    Rectangle2D r2d = atShape.getBounds2D();
    Rectangle rect = new Rectangle((int) Math.round(r2d.getX()), (int) Math.round(r2d.getY()), (int) Math.round(r2d.getWidth()), (int) Math.round(r2d.getHeight()));


    BasicCurveMediator mediator = (BasicCurveMediator) canvas.getSymbolMediator(curve);
    // A non-null result replaces the curve for every later step, including rotation and the drawn
    // shape.
    Curve customizedCurve = mediator.getCustomizedCurve(canvas, curve, r2d);
    if (customizedCurve != null) {
      // customized curve may have been modified, need to get the shape and bounds again
      curve = customizedCurve;
      shape = curve.getShape();

      shape = offsetTransform.createTransformedShape(shape);
      atShape = scaleTransform.createTransformedShape(shape);

      r2d = atShape.getBounds2D();
      rect = new Rectangle((int) Math.round(r2d.getX()), (int) Math.round(r2d.getY()), (int) Math.round(r2d.getWidth()), (int) Math.round(r2d.getHeight()));
    }

    // Drawn from the origin, so the canvas position lives only in the component's location.
    shape = curve.getShapeAtOrigin();


    int symbolActualOffset = mediator.getActualOriginOffset(canvas, curve);
    int symbolActualMargin = mediator.getActualMargin(canvas, curve);

    originOffset = Math.max(originOffset, symbolActualOffset);
    int margin = Math.max(penWidth, symbolActualMargin);

    Point2D fixedPoint = curve.getFixedPoint();
    int bx = 0;
    int by = 0;
    if (curve.isRotateEnabled() && curve.getRotationAngle() != 0) {
      AffineTransform t = new AffineTransform();
      t.setToRotation(curve.getRotationAngle(Angle.RADIAN), fixedPoint.getX() * scaleFactor, fixedPoint.getY() * scaleFactor);

      int px = (int) rect.getX();
      int py = (int) rect.getY();
      rect.setLocation(0, 0);
      // Rotating the box placed at (0,0) yields the corner shift bx, by and the rotated size.
      r2d = t.createTransformedShape(rect).getBounds2D();
      bx = (int) Math.round(r2d.getX());
      by = (int) Math.round(r2d.getY());

      rect = new Rectangle(px + bx, py + by, (int) Math.round(r2d.getWidth()), (int) Math.round(r2d.getHeight()));
    }


    // Offset and margin leave room for the stroke around the box.
    renderer.setLocation(rect.x - originOffset, rect.y - originOffset);
    renderer.setSize(rect.width + margin, rect.height + margin);

    // calculate translation deltas for shape
    scaleTransform.setToTranslation(originOffset - bx, originOffset - by);
    // operations must be done in reverse order
    scaleTransform.scale(scaleFactor, scaleFactor);


    if (curve.isRotateEnabled() && curve.getRotationAngle() != 0) {
      // Unlike in the ghost, rotation here runs before scaling, so the pivot stays in unscaled
      // model units.
      scaleTransform.rotate(curve.getRotationAngle(Angle.RADIAN), fixedPoint.getX(), fixedPoint.getY());
    }
    atShape = scaleTransform.createTransformedShape(shape);

    renderer.setShape(atShape);
    renderer.setPenWidth(penWidth);
  }

  protected int getPenWidth() {
    // The highlight outline is drawn one pixel wide.
    return 1;
  }

  protected int getOriginOffset(int penWidth) {
    // Half the pen width by integer division, which is 0 for the 1-pixel pen.
    return penWidth / 2;
  }
}
