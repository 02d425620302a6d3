/*
 * Keeps a curve as a GeneralPath stored in pixels, with the inherited x and y kept equal to the
 * top-left corner of the path's bounding box. Setters that move or resize either rebuild the path
 * through setShape, which re-reads that corner, or update x and y and translate the path by the
 * same amount, so the two stay in step. Methods that take a unit convert through the size of one
 * pixel in that unit: they divide on the way in and multiply on the way out. Shapes handed out are
 * copies, and clone copies the path too.
 */
package com.tellalin.pro.ui.canvas;

import com.dautelle.quantity.Length;
import com.dautelle.units.Unit;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * <p><i>Graphics Editor</i> basic curve model implementation.</p>
 *
 * <p>This class supports basic composite paths ({@link Shape} instances). It extends the abstract curve class {@link AbstractCurve}.</p>
 */
public class BasicCurve extends AbstractCurve implements Shapable {

  /**
   * Geometry in pixels, owned by this object and replaced or transformed in place by the setters.
   */
  protected GeneralPath curve;

  public BasicCurve(Shape curve, Unit sizeUnit) {
    setShape(curve, sizeUnit);
  }

  public BasicCurve(Shape curve) {
    this(curve, Length.PIXEL);
  }

  public BasicCurve() {
    this(null);
  }

  @Override
  public Shape getShape() {
    return (Shape) curve.clone();
  }

  @Override
  public void setShape(Shape newShape) {
    // A null shape gives an empty path, whose bounds are all zero, so x and y become 0.
    if (newShape == null) curve = new GeneralPath();
    else curve = new GeneralPath(newShape);
    // Position comes from the shape, e.g. a path spanning (10,20)-(60,40) sets x=10 and y=20.
    Rectangle2D bbox = curve.getBounds2D();
    setXProperty(bbox.getX());
    setYProperty(bbox.getY());
  }

  /**
   * Stores a coordinate through the superclass only; used here when the path is already in place
   * or is moved separately afterwards.
   */
  protected void setXProperty(double x) {
    super.setX(x);
  }

  protected void setYProperty(double y) {
    super.setY(y);
  }

  @Override
  public void setX(double newX, Unit unit) {
    super.setX(newX, unit);
    // Translates horizontally so the box's left edge lands at newX in pixels, e.g. a left edge at
    // 10 px and newX 30 px moves the path by 20.
    Rectangle2D bbox = curve.getBounds2D();
    Length onePixel = new Length(1, Length.PIXEL);
    double factor = 1 / onePixel.in(unit).doubleValue();
    AffineTransform xform = new AffineTransform();
    xform.setToTranslation(newX * factor - bbox.getX(), 0);
    curve.transform(xform);
  }

  @Override
  public void setY(double newY, Unit sizeUnit) {
    super.setY(newY, sizeUnit);
    Rectangle2D bbox = curve.getBounds2D();
    new GeneralPath(curve);
    Length onePixel = new Length(1, Length.PIXEL);
    double factor = 1 / onePixel.in(sizeUnit).doubleValue();
    AffineTransform xform = new AffineTransform();
    xform.setToTranslation(0, newY * factor - bbox.getY());
    curve.transform(xform);
  }

  @Override
  public void setShape(Shape newShape, Unit sizeUnit) {
    if (newShape == null) {
      setShape(null);
    } else {
      GeneralPath shp = new GeneralPath(newShape);
      Length onePixel = new Length(1, Length.PIXEL);
      // Converts from sizeUnit to pixels: if one pixel equals 0.5 of sizeUnit, factor is 2 and
      // every coordinate doubles.
      double factor = 1 / onePixel.in(sizeUnit).doubleValue();
      AffineTransform xform = new AffineTransform();
      xform.setToScale(factor, factor);
      shp.transform(xform);
      setShape(shp);
    }
  }

  @Override
  public Shape getShapeAtOrigin() {
    GeneralPath shape = (GeneralPath) curve.clone();
    AffineTransform transform = new AffineTransform();
    // Because x and y are the bounding-box corner, the result's bounds start at (0,0).
    transform.setToTranslation(-getX(), -getY());
    shape.transform(transform);
    return shape;
  }

  @Override
  public Shape getShape(Unit sizeUnit) {
    GeneralPath shape = (GeneralPath) curve.clone();
    Length onePixel = new Length(1, Length.PIXEL);
    // Multiplies rather than divides, undoing the conversion done in setShape(Shape, Unit).
    double factor = onePixel.in(sizeUnit).doubleValue();
    AffineTransform xform = new AffineTransform();
    xform.setToScale(factor, factor);
    shape.transform(xform);
    return shape;
  }

  @Override
  public Shape getShapeAtOrigin(Unit sizeUnit) {
    GeneralPath shape = (GeneralPath) curve.clone();
    Length onePixel = new Length(1, Length.PIXEL);
    double factor = onePixel.in(sizeUnit).doubleValue();
    AffineTransform xform = new AffineTransform();
    xform.setToScale(factor, factor);
    // translate is concatenated after the scale, so points move to the origin first and are then
    // scaled.
    xform.translate(-getX(), -getY());
    shape.transform(xform);
    return shape;
  }

  public double getWidth() {
    return curve.getBounds2D().getWidth();
  }

  public double getWidth(Unit sizeUnit) {
    Length widthLength = new Length(getWidth(), Length.PIXEL);
    return widthLength.in(sizeUnit).doubleValue();
  }

  public void setWidth(double newWidth) {
    setWidth(newWidth, Length.PIXEL);
  }

  public void setWidth(double newWidth, Unit sizeUnit) {
    double x = getX();
    double y = getY();
    GeneralPath shape = (GeneralPath) getShapeAtOrigin();
    // Ratio of requested to current width in the same unit, e.g. 100 over 50 gives 2; scaling at
    // the origin and moving back to (x, y) keeps the left edge fixed while the right edge moves.
    double factor = newWidth / getWidth(sizeUnit);
    AffineTransform transform = new AffineTransform();
    transform.setToTranslation(x, y);
    transform.scale(factor, 1);
    shape.transform(transform);
    setShape(shape);
  }

  public double getHeight() {
    return curve.getBounds2D().getHeight();
  }

  public double getHeight(Unit sizeUnit) {
    Length heightLength = new Length(getHeight(), Length.PIXEL);
    return heightLength.in(sizeUnit).doubleValue();
  }

  public void setHeight(double newHeight) {
    setHeight(newHeight, Length.PIXEL);
  }

  public void setHeight(double newHeight, Unit sizeUnit) {
    double x = getX();
    double y = getY();
    GeneralPath shape = (GeneralPath) getShapeAtOrigin();
    // Vertical counterpart of setWidth: the top edge stays fixed and the bottom edge moves.
    double factor = newHeight / getHeight(sizeUnit);
    AffineTransform transform = new AffineTransform();
    transform.setToTranslation(x, y);
    transform.scale(1, factor);
    shape.transform(transform);
    setShape(shape);
  }

  public Point2D getCenter() {
    return new Point2D.Double(getX() + getWidth() / 2, getY() + getHeight() / 2);
  }

  public Point2D getCenter(Unit sizeUnit) {
    return new Point2D.Double(getX(sizeUnit) + getWidth(sizeUnit) / 2, getY(sizeUnit) + getHeight(sizeUnit) / 2);
  }

  public void centerAt(double x, double y) {
    double oldX = getX();
    double oldY = getY();
    // Puts the box centre at (x, y), e.g. width 40 and height 20 centred at (100, 50) give corner
    // (80, 40); the path is then moved by the change in corner.
    setXProperty(x - getWidth() / 2);
    setYProperty(y - getHeight() / 2);
    double deltaX = getX() - oldX;
    double deltaY = getY() - oldY;
    AffineTransform xform = new AffineTransform();
    xform.setToTranslation(deltaX, deltaY);
    curve.transform(xform);
  }

  public void centerAt(double x, double y, Unit sizeUnit) {
    // Converts both coordinates to pixels before centring.
    centerAt(new Length(x, sizeUnit).in(Length.PIXEL).doubleValue(), new Length(y, sizeUnit).in(Length.PIXEL).doubleValue());
  }

  @Override
  public Object clone() {
    BasicCurve clone = (BasicCurve) super.clone();
    // Copies the path so the clone and the original don't share geometry.
    clone.curve = (GeneralPath) curve.clone();
    return clone;
  }
}
