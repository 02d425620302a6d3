/*
 * Sizes, places and loads a wireframe renderer component that previews a curve while it is moved
 * or resized on the canvas. The rectangle entry point maps the curve's bounds from the selection's
 * old rectangle into its new one, optionally mirrored. It then scales the curve at its origin by
 * the canvas zoom and the resize ratio, and rotates it about its fixed point. Finally it sets the
 * component's bounds and gives it the shape in component-local pixels. The shape entry point
 * either reduces to that path using the shapes' bounds or, as master, outlines the new shape
 * itself; the symbol's mediator can widen the offset and margin.
 */
package com.tellalin.pro.ui.canvas;

import com.dautelle.quantity.Angle;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class BasicCurveGhostMediator implements CanvasGhostMediator {

  @Override
  public void prepareCanvasGhostRenderer(Canvas canvas, Object symbol,
                                         Component renderer, Rectangle2D baseRect, Rectangle2D newRect, boolean leftRightReverse, boolean bottomTopReverse) {
    // Only curve symbols are handled; the renderer must be a BasicCurveWireframeRenderer or the
    // cast throws.
    if (canvas.getModel().isSymbol(symbol) && symbol instanceof AbstractCurve) {
      Curve curve = (Curve) symbol;

      BasicCurveWireframeRenderer wrenderer = (BasicCurveWireframeRenderer) renderer;
      prepareRenderer(canvas, curve, wrenderer, baseRect, newRect, leftRightReverse, bottomTopReverse);
    }

  }


  protected void prepareRenderer(Canvas canvas, Curve curve, BasicCurveWireframeRenderer renderer, Rectangle2D baseRect, Rectangle2D newRect, boolean leftRightReverse, boolean bottomTopReverse) {
    Shape shape = curve.getShape();
    Shape ogShape = curve.getShapeAtOrigin();
    double scaleFactor = canvas.getScaleFactor();

    int penWidth = getPenWidth();

    int originOffset = getOriginOffset(penWidth);


    CanvasMapper mapper = canvas.getMapper();

    Point2D offset = canvas.getSymbolOriginOffset(curve.getParent());

    AffineTransform offsetTransform = new AffineTransform();
    offsetTransform.setToTranslation(offset.getX(), offset.getY());
    // Shifts the shape by its parent's origin offset so its bounds are comparable with baseRect
    // and newRect.
    Shape tshape = offsetTransform.createTransformedShape(shape);

    Rectangle2D tShapeBounds = tshape.getBounds2D();

    // Resize ratios of the selection, e.g. base width 100 to new width 200 gives zoomWidth 2.
    double zoomWidth = newRect.getWidth() / baseRect.getWidth();
    double zoomHeight = newRect.getHeight() / baseRect.getHeight();


    double tx;
    if (leftRightReverse) {
      // When mirrored, the distance of the shape's right edge from the base's left side is scaled
      // and measured back from the new right edge: with base x 0 width 100, new x 0 width 200 and
      // shape x 10 width 20, tx = 200 - 30*2 = 140.
      tx = newRect.getX() + newRect.getWidth() - (tShapeBounds.getX() + tShapeBounds.getWidth() - baseRect.getX()) * zoomWidth;

    } else {
      // The same example without mirroring gives tx = 0 + 10*2 = 20, keeping the shape's relative
      // place.
      tx = newRect.getX() + (tShapeBounds.getX() - baseRect.getX()) * zoomWidth;
    }
    double ty;
    if (bottomTopReverse) {
      ty = newRect.getY() + newRect.getHeight() - (tShapeBounds.getY() + tShapeBounds.getHeight() - baseRect.getY()) * zoomHeight;

    } else {
      ty = newRect.getY() + (tShapeBounds.getY() - baseRect.getY()) * zoomHeight;
    }

    double deltaTx = 0;
    double deltaTy = 0;

    if (!curve.isResizable()) {//如果shape不需要伸缩，就需要计算shape处于画布中的中间位置
      // A shape 20 wide at zoom 2 gets a slot 40 wide, so deltaTx 10 puts it in the middle of the
      // slot.
      deltaTx = tShapeBounds.getWidth() * (zoomWidth - 1) / 2;
      deltaTy = tShapeBounds.getHeight() * (zoomHeight - 1) / 2;
    }
    //使用curve的自定义偏移量
    Point2D t2d = getCustomOffset(curve, deltaTx, deltaTy);
    // A non-null custom offset replaces the centring delta; the hook here returns null.
    if (t2d != null) {
      tx += t2d.getX();
      ty += t2d.getY();
    } else {
      tx += deltaTx;
      ty += deltaTy;
    }

    int itx = mapper.convertLengthToPixels(canvas, tx);
    int ity = mapper.convertLengthToPixels(canvas, ty);

    AffineTransform scaleTransform = new AffineTransform();
    // Non-resizable curves are scaled by the canvas zoom alone, so their size does not follow the
    // drag.
    scaleTransform.scale(scaleFactor * (curve.isResizable() ? zoomWidth : 1), scaleFactor * (curve.isResizable() ? zoomHeight : 1));

    Shape scaledShapeAtOrigin = scaleTransform.createTransformedShape(ogShape);


    //在画布中，原点在最左上角，因此需要经过上述的缩放，再进行移动，潜在移动到画布中正确的位置
    AffineTransform originTranslateTransform = new AffineTransform();
    originTranslateTransform.setToTranslation(itx, ity);

    // This positioned copy only yields the component's bounds; the drawn shape stays at the origin
    // and is placed inside the component further down.
    Shape atShape = originTranslateTransform.createTransformedShape(scaledShapeAtOrigin);

    Rectangle2D r2 = atShape.getBounds2D();

    Rectangle rect = new Rectangle((int) Math.round(r2.getX()), (int) Math.round(r2.getY()), (int) Math.round(r2.getWidth()), (int) Math.round(r2.getHeight()));


    BasicCurveMediator mediator = (BasicCurveMediator) canvas.getSymbolMediator(curve);

    // get origin offset and margin
    int symbolActualOffset = mediator.getActualOriginOffset(canvas, curve);
    int symbolActualMargin = mediator.getActualMargin(canvas, curve);

    // The larger of the pen-based value and the mediator's value wins, so both the ghost pen and
    // the symbol's own extent fit.
    originOffset = Math.max(originOffset, symbolActualOffset);
    int margin = Math.max(penWidth, symbolActualMargin);

    Point2D fixedPoint = curve.getFixedPoint();
    int bx = 0;
    int by = 0;
    if (curve.isRotateEnabled() && curve.getRotationAngle() != 0) {
      // calculate location and size shift caused by rotation

      AffineTransform t = new AffineTransform();
      // The pivot is scaled because the rotation acts on the already zoomed shape.
      t.setToRotation(curve.getRotationAngle(Angle.RADIAN), fixedPoint.getX() * scaleFactor, fixedPoint.getY() * scaleFactor);

      int px = (int) rect.getX();
      int py = (int) rect.getY();
      rect.setLocation(0, 0);
      // Rotating the box placed at (0,0) gives the corner shift bx, by and the rotated size, which
      // then move and resize rect.
      r2 = t.createTransformedShape(rect).getBounds2D();
      bx = (int) Math.round(r2.getX());
      by = (int) Math.round(r2.getY());

      rect = new Rectangle(px + bx, py + by, (int) Math.round(r2.getWidth()), (int) Math.round(r2.getHeight()));
    }

    // The component starts originOffset before the box and is margin larger, leaving room for the
    // stroke.
    renderer.setLocation(rect.x - originOffset, rect.y - originOffset);
    renderer.setSize(rect.width + margin, rect.height + margin);

    // calculate translation deltas for shape
    scaleTransform.setToTranslation(originOffset - bx, originOffset - by);
    // operations must be done in reverse order
    if (curve.isRotateEnabled() && curve.getRotationAngle() != 0) {
      scaleTransform.rotate(curve.getRotationAngle(Angle.RADIAN), fixedPoint.getX() * scaleFactor, fixedPoint.getY() * scaleFactor);
    }
    // Translating by originOffset minus bx and by puts the rotated shape's box corner at
    // originOffset inside the component.
    atShape = scaleTransform.createTransformedShape(scaledShapeAtOrigin);

    renderer.setShape(atShape);
    renderer.setPenWidth(penWidth);
  }

  protected Point2D getCustomOffset(Curve curve, double dx, double dy) {
    return null;
  }

  /**
   * The ghost outline is drawn one pixel wide whatever the curve's own pen.
   */
  protected int getPenWidth() {
    return 1;
  }

  protected int getPenWidth(Canvas canvas, Curve curve) {
    // Zero when the curve is not outlined; otherwise its pen width at canvas zoom, rounded, e.g. 3
    // at scale 1.5 gives 5.
    int penWidth = 0;
    if (curve.isOutlined()) {

      double scaleFactor = canvas.getScaleFactor();

      penWidth = (int) Math.round(curve.getPenWidth() * scaleFactor);
    }
    return penWidth;
  }


  protected int getOriginOffset(int penWidth) {
    // A stroke is centred on the path, so half its width reaches outward; integer division gives 0
    // for a 1-pixel pen and 1 for a 3-pixel pen.
    return penWidth / 2;
  }

  @Override
  public void prepareCanvasGhostRenderer(Canvas canvas, Object symbol,
                                         Component renderer, Shape baseRect, Shape newRect, boolean asMaster) {


    // Same guard and cast as the rectangle variant.
    if (canvas.getModel().isSymbol(symbol) && symbol instanceof AbstractCurve) {
      Curve curve = (Curve) symbol;

      BasicCurveWireframeRenderer wrenderer = (BasicCurveWireframeRenderer) renderer;
      prepareRenderer(canvas, curve, wrenderer, baseRect, newRect, asMaster);

    }


  }

  public void prepareRenderer(Canvas canvas, Curve curve, BasicCurveWireframeRenderer renderer, Shape baseRect, Shape newRect, boolean asMaster) {

    if (!asMaster) {
      // Non-master ghosts reuse the rectangle path with the shapes' bounds and no mirroring.
      prepareRenderer(canvas, curve, renderer, baseRect.getBounds2D(), newRect.getBounds2D(), false, false);
      return;
    }

    canvas.getMapper();

    double scaleFactor = canvas.getScaleFactor();


    Rectangle2D r2d = newRect.getBounds2D();
    AffineTransform scaleTransform = new AffineTransform();
    scaleTransform.setToScale(scaleFactor, scaleFactor);
    // As master, the ghost outlines newRect itself, scaled by the canvas zoom and moved so its
    // bounds start at (0,0), while rect holds its scaled canvas bounds.
    scaleTransform.translate(-r2d.getX(), -r2d.getY());

    Shape atShape = scaleTransform.createTransformedShape(newRect);
    Rectangle rect = new Rectangle((int) Math.round(r2d.getX() * scaleFactor), (int) Math.round(r2d.getY() * scaleFactor), (int) Math.round(r2d.getWidth() * scaleFactor), (int) Math.round(r2d.getHeight() * scaleFactor));
    // get the pen width and calculate the origin offset
    int penWidth = getPenWidth();
    int originOffset = getOriginOffset(penWidth);

    int margin = penWidth;


    BasicCurveMediator mediator = (BasicCurveMediator) canvas.getSymbolMediator(curve);

    // get origin offset and margin
    int symbolActualOffset = mediator.getActualOriginOffset(canvas, curve);
    int symbolActualMargin = mediator.getActualMargin(canvas, curve);

    originOffset = Math.max(originOffset, symbolActualOffset);
    margin = Math.max(penWidth, symbolActualMargin);

    int xOffset = 0;
    int yOffset = 0;

    renderer.setLocation(rect.x - originOffset + xOffset, rect.y - originOffset + yOffset);
    renderer.setSize(rect.width + margin, rect.height + margin);

    // calculate translation deltas
    scaleTransform.setToTranslation(originOffset, originOffset);

    // Shifts the outline by originOffset so its stroke fits inside the component.
    atShape = scaleTransform.createTransformedShape(atShape);

    renderer.setShape(atShape);

    renderer.setPenWidth(penWidth);
  }


}
