package com.tellalin.pro.ui.canvas;

import com.tellalin.pro.sitelayout.DefaultLoudspeakerSymbolRenderer;
import com.dautelle.quantity.Angle;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A basic implementation of the {@link CanvasSymbolMediator} for
 * {@link Curve} on the {@link Canvas} screen.
 *
 */
public class BasicCurveMediator implements CanvasSymbolMediator {

    /**
     * For anti-aliasing.
     */
    public static final int ANTIALIASING_MARGIN = 2;

    /**
     * Acts only on symbols of the canvas model. A curve needs the component to be a
     * BasicCurveRenderer, or the cast throws ClassCastException. A composite does no layout of its
     * own. Each child that is a model symbol is prepared by the mediator and renderer the canvas
     * holds for that child, and that mediator need not be this class.
     */
    @Override
    public void prepareCanvasSymbolRenderer(
            final Canvas canvas, final Object symbol, final Component component) {
        if (canvas.getModel().isSymbol(symbol)) {
            if (symbol instanceof AbstractCurve) {
                final Curve curve = (Curve) symbol;
                final BasicCurveRenderer renderer = (BasicCurveRenderer) component;
                // Prepare the curve energy model renderer.
                prepareRenderer(canvas, renderer, curve);
            }
            if (symbol instanceof CompositeSymbol) {
                final CompositeSymbol composite = (CompositeSymbol) symbol;
                final Object[] symbols = composite.getSymbols();
                for (int i = 0; i < symbols.length; i++) {
                    final Object child = symbols[i];
                    if (canvas.getModel().isSymbol(child)) {
                        final Component renderer = canvas.getSymbolRenderer(child);
                        final CanvasSymbolMediator mediator = canvas.getSymbolMediator(child);
                        mediator.prepareCanvasSymbolRenderer(canvas, child, renderer);
                    }
                }
                return;
            }
        }
    }

    /**
     * Only curves in the canvas model are updated; any other symbol is left unchanged.
     */
    @Override
    public void updateCanvasSymbolBounds(final Canvas canvas,
                                         final Object symbol,
                                         final Rectangle2D br2d,
                                         final Rectangle2D r2d,
                                         final boolean mirrorX,
                                         final boolean mirrorY) {
        if (canvas.getModel().isSymbol(symbol)) {
            if (symbol instanceof AbstractCurve) {
                final Curve curve = (Curve) symbol;
                updateSymbolBounds(canvas, curve, br2d, r2d, mirrorX, mirrorY);
            }
        }
    }

    /**
     * Same filter as above; the shape update itself is done by updateSymbolShape.
     */
    @Override
    public void updateCanvasSymbolShape(final Canvas canvas,
                                        final Object symbol,
                                        final Shape baseShape,
                                        final Shape shape) {
        if (canvas.getModel().isSymbol(symbol)) {
            if (symbol instanceof AbstractCurve) {
                final Curve curve = (Curve) symbol;
                updateSymbolShape(canvas, curve, baseShape, shape);
            }
        }
    }

    /**
     * The box is the bounds of the shaping box. It includes rotation and the canvas origin offset
     * but not the canvas scale. Non-curve symbols give null.
     */
    @Override
    public Rectangle2D getBoundingBox(final Canvas canvas, final Object symbol) {
        if (symbol instanceof AbstractCurve) {
            final Shape boundingBox = getShapingBox(canvas, symbol);
            return boundingBox.getBounds2D();
        }
        return null;
    }

    /**
     * The result is in canvas world units: the curve shape rotated about its pivot, then moved by
     * the parent's origin offset. Non-curve symbols give null.
     */
    @Override
    public Shape getShapingBox(final Canvas canvas, final Object symbol) {
        if (symbol instanceof AbstractCurve) {
            final Curve curve = (Curve) symbol;

            // Get the curve shape in world coordinates.
            final Shape worldShape = curve.getShape();

            // Prepare the offset. This accounts for canvas origin.
            final Point2D offset = canvas.getSymbolOriginOffset(curve.getParent());

            // Start transform, offsetting with canvas origin.
            final AffineTransform transform = new AffineTransform();
            // rotate() below concatenates after this translation, so each point is rotated first
            // and translated second. The pivot is therefore in untranslated world coordinates.
            transform.setToTranslation(offset.getX(), offset.getY());

            // Apply the rotation, if any.
            if (curve.isRotateEnabled() && (curve.getRotationAngle() != 0)) {
                // Get the fixed point.
                final Point2D fixedPoint = curve.getFixedPoint();

                // Apply rotation, about the fixed point.
                final AffineTransform affineTransform = new AffineTransform();
                // The pivot is the curve position plus its fixed point, so the fixed point is
                // relative to the curve's x and y.
                transform.rotate(
                        curve.getRotationAngle(Angle.RADIAN),
                        curve.getX() + fixedPoint.getX(), curve.getY() + fixedPoint.getY());
            }

            // Transform the shape in one shot, to maintain precision.
            final Shape shapingBox = transform.createTransformedShape(worldShape);

            // Return the transformed box.
            return shapingBox;
        }
        return null;
    }

    // Prepares the model renderer - a BasicCurveRenderer.
    protected void prepareRenderer(
            final Canvas canvas, final BasicCurveRenderer renderer, Curve curve) {

        // Check the component type. Special hack for loudspeaker symbols.
        boolean isLoudspeaker = false;
        if (renderer instanceof DefaultLoudspeakerSymbolRenderer) {
            isLoudspeaker = true;
        }

        // Get the curve shape in world coordinates.
        Shape worldShape = curve.getShape();

        // Get the canvas scale factor.
        final double scaleFactor = canvas.getScaleFactor();

        // Curve origin offset.
        final int offset = getActualOriginOffset(canvas, curve);

        // Margin. To accomodate anti-aliasing.
        final int margin = getActualMargin(canvas, curve);

        // Prepare the offset. This accounts for canvas origin.
        final Point2D offset2D = canvas.getSymbolOriginOffset(curve.getParent());

        // Start transform, offsetting with canvas origin.
        AffineTransform transform = new AffineTransform();
        transform.setToTranslation(offset2D.getX(), offset2D.getY());

        // Transform the shape in one shot, to maintain precision.
        Shape canvasWorldShape = transform.createTransformedShape(worldShape);

        // Scale to canvas pixel coordinates.
        final AffineTransform toCanvasPixelTransform = new AffineTransform();
        toCanvasPixelTransform.setToScale(scaleFactor, scaleFactor);
        // The pixel position is (world + origin offset) × scale; for example, world x 10, offset 5
        // and scale 2 give 30. Each rectangle field below is rounded on its own, so the rounded
        // right edge can differ by one pixel from the true edge. For example, x 0.5 and width 0.5
        // give 1 + 1 = 2, against a true edge of 1.
        Shape shape = toCanvasPixelTransform.createTransformedShape(canvasWorldShape);

        // Prepare to calculate the bounds of the curve shape in the canvas coordinate
        // system, with dimensions adjusted for the current scale factor.
        Rectangle2D r2 = shape.getBounds2D();
        // Convert the rectangular bounding rect to a pixel-based Rect.
        Rectangle pixelRect = new Rectangle(
                (int) Math.round(r2.getX()),
                (int) Math.round(r2.getY()),
                (int) Math.round(r2.getWidth()),
                (int) Math.round(r2.getHeight()));

        // Get the customized curve, if any.
        final Curve customCurve =
                getCustomizedCurve(canvas, curve, r2);
        // The hook receives the unrounded pixel bounds of the original curve. A replacement shape
        // goes through the same translate and scale, so it must be in world coordinates. From here
        // on the replacement curve is used for size, rotation and painting.
        if (customCurve != null) {
            // Replace the original curve with the custom curve.
            curve = customCurve;

            // Recalculate shape and pixel rectangle.
            worldShape = curve.getShape();
            canvasWorldShape = transform.createTransformedShape(worldShape);
            shape = toCanvasPixelTransform.createTransformedShape(canvasWorldShape);
            r2 = shape.getBounds2D();
            pixelRect = new Rectangle(
                    (int) Math.round(r2.getX()),
                    (int) Math.round(r2.getY()),
                    (int) Math.round(r2.getWidth()),
                    (int) Math.round(r2.getHeight()));
        }

        // Get the local shape, in pixel coordinates at the origin.
        // Rotation transform is done to the local shape.
        final Shape worldShapeAtOrigin = curve.getShapeAtOrigin();

        // Get the fixed point.
        final Point2D fixedPoint = curve.getFixedPoint();

        // Rotation transform is done to the local shape.
        int rotationOffsetX = 0;
        int rotationOffsetY = 0;
        // Rotation only widens the pixel frame; the curve's own position is untouched. The raw
        // angle is tested for zero, and the radian value is used for the rotation.
        if (curve.isRotateEnabled() && curve.getRotationAngle() != 0) {

            if (isLoudspeaker) {

                int boo = 0;

            }

            // Apply rotation, about the fixed point.
            final AffineTransform affineTransform = new AffineTransform();
            // The fixed point is scaled to pixels here because the rectangle being rotated is
            // already in pixels.
            affineTransform.setToRotation(
                    curve.getRotationAngle(Angle.RADIAN),
                    fixedPoint.getX() * scaleFactor,
                    fixedPoint.getY() * scaleFactor);

            // Remember x and y.
            final int px = (int) pixelRect.getX();
            final int py = (int) pixelRect.getY();

            // Position at the origin.
            pixelRect.setLocation(0, 0);

            // Rotate.
            final Shape fshape = affineTransform.createTransformedShape(pixelRect);
            // The rectangle is rotated at 0,0, so the origin of its bounds is the offset relative
            // to the unrotated origin. Example: a 20 x 10 rectangle with pivot 0,0 at 90 degrees
            // gives bounds x -10, y 0 and size 10 x 20. The offsets are then -10 and 0, and the
            // frame becomes 10 x 20.
            final Rectangle2D prect = fshape.getBounds2D();

            // Remember the offets.
            rotationOffsetX = (int) Math.round(prect.getX());
            rotationOffsetY = (int) Math.round(prect.getY());

            // Reassign the pixel surface, with offsets.
            pixelRect = new Rectangle(
                    px + rotationOffsetX,
                    py + rotationOffsetY,
                    (int) Math.round(prect.getWidth()),
                    (int) Math.round(prect.getHeight()));
        }

        // Prepare to set the renderer location and size.
        final int x = pixelRect.x - offset;
        final int y = pixelRect.y - offset;
        // The frame grows by the origin offset on the left and top, and by the rest of the margin
        // on the right and bottom. For a 3-pixel pen the offset is 1 + 2 = 3 and the margin is 3 +
        // 4 = 7, so 3 pixels are added before and 4 after.
        final int width = pixelRect.width + margin;
        final int height = pixelRect.height + margin;

        // Set the renderer location and size.
        renderer.setLocation(x, y);
        renderer.setSize(width, height);

        // Build the renderer transform.
        // Keep in mind that the renderer is relative to the component, NOT the symbol origin.
        transform = new AffineTransform();

        // Compensate for the body offset and rotation offset.
        // This offsets to the shape origin, from the location x & y of the container.
        transform.setToTranslation(offset - rotationOffsetX, offset - rotationOffsetY);

        // Scale the shape.
        transform.scale(scaleFactor, scaleFactor);

        // Rotate the shape, as needed.
        if (curve.isRotateEnabled() && curve.getRotationAngle() != 0) {
            // The transform is translate, then scale, then rotate. A point is therefore rotated in
            // world units about the unscaled fixed point, then scaled, then shifted by offset
            // minus rotation offset, e.g. 3 - (-10) = 13. That shift places the rotated shape
            // inside the frame set above. The shape comes from getShapeAtOrigin, so its canvas
            // position comes only from setLocation.
            transform.rotate(curve.getRotationAngle(Angle.RADIAN), fixedPoint.getX(), fixedPoint.getY());
        }

        // Transform the shape in one shot, to maintain precision.
        shape = transform.createTransformedShape(worldShapeAtOrigin);

        // Update the renderer.
        renderer.setCurveAndShape(curve, shape, scaleFactor);

        // Customize the renderer.
        customizeRenderer(canvas, curve, renderer);

    }

    /**
     * Gets the customized curve, if any, from the source curve.
     * Intended only for {@link #prepareRenderer}.
     *
     * @param canvas      the canvas.
     * @param sourceCurve the source curve.
     * @param bounds2d    the 2-d bounds in pixel coordinates.
     * @return the customized shape, if any, or null to use the source
     * shape instead. Note that any custom shape is in world coordinates,
     * NOT pixel coordinates.
     */
    protected Curve getCustomizedCurve(
            final Canvas canvas, final Curve sourceCurve, final Rectangle2D bounds2d) {
        // The base class never customizes. A subclass returns a curve whose shape is in world
        // coordinates.
        return null;
    }

    /**
     * Customizes the renderer, if needed.
     *
     * @param canvas   the canvas.
     * @param curve    the curve.
     * @param renderer the curve renderer component.
     */
    protected void customizeRenderer(
            final Canvas canvas, final Curve curve, final Component renderer) {
        // Intentionally blank.
        // Subclasses add code here.
    }

    // Gets the pen width.
    protected int getPenWidth(final Canvas canvas, final Curve curve) {
        // Only outlined curves count. The width is rounded after scaling, e.g. 1.5 × 2 = 3, while
        // 0.2 × 2 = 0.4 rounds to 0.
        int penWidth = 0;
        if (curve.isOutlined()) {
            final double scaleFactor = canvas.getScaleFactor();
            penWidth = (int) Math.round(curve.getPenWidth() * scaleFactor);
        }
        return penWidth;
    }

    // Gets the origin offset of the pen. Overridable.
    protected int getOriginOffset(final int penWidth) {
        // Integer halving rounds down, e.g. 3 gives 1.
        return penWidth / 2;
    }

    /**
     * Gets the energy point as the center of the given rectangle and pen width.
     * This is the spot used between symbols.
     *
     * @param r        a rectangle in PIXEL coordinates.
     * @param penWidth the pen width of the draw pen, in PIXEL coordinates.
     * @return the center point.
     */
    public Point getCenter(final Rectangle r, final int penWidth) {
        if (r == null) {
            throw new IllegalArgumentException("Null rectangle.");
        }
        if (penWidth < 0) {
            throw new IllegalArgumentException("Negative pen width.");
        }
        // An odd pen adds one before halving, which moves the center right and down when the size
        // is odd. Example: width 11 with pen 1 gives x + 6, and with pen 2 gives x + 5.
        final int offset = penWidth % 2;
        return new Point(
                r.x + ((r.width + offset) / 2),
                r.y + ((r.height + offset) / 2));
    }

    /**
     * Gets the effective origin offset, in canvas pixel coordinates.
     * This is the amount BELOW the selection frame origin where painting should start.
     *
     * @param canvas the canvas.
     * @param curve  the curve energy model symbol.
     * @return the effective origin offset, in pixels.
     */
    public int getActualOriginOffset(final Canvas canvas, final Curve curve) {
        final int penWidth = getPenWidth(canvas, curve);
        // Example: a 3-pixel pen gives 3 / 2 + 2 = 3.
        return getOriginOffset(penWidth) + ANTIALIASING_MARGIN;
    }

    /**
     * Gets the effective margin, in canvas pixel coordinates.
     * This is the total margin for painting.
     *
     * @param canvas the canvas.
     * @param curve  the curve energy model symbol.
     * @return the effective, in pixels.
     */
    public int getActualMargin(final Canvas canvas, final Curve curve) {
        final int penWidth = getPenWidth(canvas, curve);
        // This covers the pen plus the anti-aliasing margin on both sides, e.g. a 3-pixel pen
        // gives 3 + 4 = 7.
        return penWidth + (ANTIALIASING_MARGIN * 2);
    }

    // Updates the symbol bounds. This is called on completion of resizing.
    protected void updateSymbolBounds(
            final Canvas canvas,
            final Curve curve,
            final Rectangle2D br2d,
            final Rectangle2D r2d,
            final boolean mirrorX,
            final boolean mirrorY) {

        // Prepare the offset. This accounts for canvas origin.
        final Point2D offset = canvas.getSymbolOriginOffset(curve.getParent());

        // Get the updated translation and scale, in world coordinates.
        final double[] ts = getUpdatedTranslationAndScale(
                canvas, curve, br2d, r2d, mirrorX, mirrorY, offset);

        // Check the curve type.
        if (curve instanceof AbstractRectangularCurve) {
            // Rectangular curves take the new position directly and multiply their world size by
            // the scale factors.
            final AbstractRectangularCurve rectCurve =
                    (AbstractRectangularCurve) curve;

            // Assign updated x: translated position, in world coordinates.
            rectCurve.setX(ts[0]);
            // Assign updated y: translated position, in world coordinates.
            rectCurve.setY(ts[1]);
            // Assign new width in world coordinates.
            rectCurve.setWidth(rectCurve.getWidth() * ts[2]);
            // Assign new height in world coordinates.
            rectCurve.setHeight(rectCurve.getHeight() * ts[3]);
        } else {
            // Curves that are neither rectangular nor Shapable are left unchanged.
            if (curve instanceof Shapable) {
                final Shapable shapable = (Shapable) curve;

                // Create a new general path from the original shape.
                final GeneralPath newShape = new GeneralPath(curve.getShape());

                // Prepare the transform.
                AffineTransform transform = new AffineTransform();
                // Scaling about the world origin also moves the shape. So the scaled bounds are
                // read first, and the translation brings their top-left to ts[0], ts[1].
                // setToTranslation then replaces this scale, so the second transform is a pure
                // move.
                transform.setToScale(ts[2], ts[3]);

                // Scale the shape.
                newShape.transform(transform);

                // Get the bounds of the scaled shape.
                final Rectangle2D bbox = newShape.getBounds2D();

                // Prepare the translation transform. Set position accordingly.
                transform.setToTranslation(ts[0] - bbox.getX(), ts[1] - bbox.getY());

                // Position the shape at the translated location.
                newShape.transform(transform);

                // Update the shape.
                shapable.setShape(newShape);
            }
        }
    }

    // Gets the updated translation and scale.
    protected double[] getUpdatedTranslationAndScale(
            final Canvas canvas,
            final Curve curve,
            final Rectangle2D br2d,
            final Rectangle2D r2d,
            final boolean mirrorX,
            final boolean mirrorY,
            final Point2D offset) {


        // Get the curve shape in world coordinates.
        final Shape worldShape = curve.getShape();

        // Get the shape bounding box.
        Rectangle2D shapebb = null;

        // Apply the offset, if any. This accounts for canvas origin.
        if (offset != null) {
            // Start transform, offsetting with canvas origin.
            AffineTransform transform = new AffineTransform();
            // This moves the shape into the same canvas frame as br2d and r2d. A null offset means
            // they share world coordinates.
            transform.setToTranslation(offset.getX(), offset.getY());

            // Transform the shape in one shot, to maintain precision.
            final Shape canvasWorldShape =
                    transform.createTransformedShape(worldShape);

            // Get the bounds rect.
            shapebb = canvasWorldShape.getBounds2D();
        } else {
            shapebb = worldShape.getBounds2D();
        }

        // Prepare the horizontal and vertical scale-up factors,
        // to apply to each point in the curve shape.
        final double factorX = r2d.getWidth() / br2d.getWidth();
        final double factorY = r2d.getHeight() / br2d.getHeight();

        // Adjust the horizontal position, centered at the respective point.
        // Do this in world coordinates.
        double tx;
        // When mirrored, the distance of the shape's right edge from the old frame's left is
        // measured back from the new frame's right edge. Example: old frame x 100 width 50, new
        // frame x 200 width 100, shape x 110 width 20. The factor is 2 and tx = 300 - 30 × 2 =
        // 240.
        if (mirrorX) {
            // Adjust for mirror.
            tx = r2d.getX() + r2d.getWidth()
                    - ((shapebb.getX() + shapebb.getWidth() - br2d.getX()) * factorX);
        } else {
            // Unmirrored, the shape keeps its scaled distance from the left edge; the same numbers
            // give tx = 200 + 10 × 2 = 220.
            tx = r2d.getX() + ((shapebb.getX() - br2d.getX()) * factorX);
        }

        // Adjust the vertical position, centered at the respective point.
        // Do this in world coordinates.
        double ty;
        // The vertical case follows the horizontal one, using y and height.
        if (mirrorY) {
            // Adjust for mirror.
            ty = r2d.getY() + r2d.getHeight()
                    - ((shapebb.getY() + shapebb.getHeight() - br2d.getY()) * factorY);
        } else {
            ty = r2d.getY() + ((shapebb.getY() - br2d.getY()) * factorY);
        }
        // The layout is x, y, scale x, scale y. The origin offset is taken back off the position
        // so it returns to world coordinates; a null offset counts as zero.
        final double[] ts = new double[4];
        // Compensate for any canvas origin offset.
        ts[0] = tx - (offset == null ? 0d : offset.getX());
        ts[1] = ty - (offset == null ? 0d : offset.getY());
        ts[2] = factorX;
        ts[3] = factorY;
        return ts;
    }

    // Updates the symbol shape. This is called on completion of resizing.
    protected void updateSymbolShape(
            final Canvas canvas,
            final Curve curve,
            final Shape bs,
            final Shape s) {

        // Avoid scaling, if the same unrotated size.
        // Prepare the offset. This accounts for canvas origin.
        final Point2D offset = canvas.getSymbolOriginOffset(curve.getParent());

        // Get the bound rectangles.
        final Rectangle2D br2d = bs.getBounds2D();
        // Both frames come from the shapes before and after the edit; no mirroring applies here.
        final Rectangle2D r2d = s.getBounds2D();

        // Get the updated translation, and scale.
        final double[] ts = getUpdatedTranslationAndScale(
                canvas, curve, br2d, r2d, false, false, offset);

        // Compute scaled.
        final boolean notScaled = (ts[2] == 1) && (ts[3] == 1);

        // Compute translated.
        final boolean translated = (ts[0] != 0) && (ts[1] != 0);

        // Check the curve type.
        if (curve instanceof AbstractRectangularCurve) {
            // Rectangular curves are updated as in updateSymbolBounds.
            final AbstractRectangularCurve rectCurve =
                    (AbstractRectangularCurve) curve;

            // Assign updated x: translated position, in world coordinates.
            rectCurve.setX(ts[0]);
            // Assign updated y: translated position, in world coordinates.
            rectCurve.setY(ts[1]);
            // Assign new width in world coordinates.
            rectCurve.setWidth(rectCurve.getWidth() * ts[2]);
            // Assign new height in world coordinates.
            rectCurve.setHeight(rectCurve.getHeight() * ts[3]);
        } else {
            if (curve instanceof Shapable) {
                final Shapable shapable = (Shapable) curve;

                // Prepare to detect shape change due to stretching. In such a case,
                // the shape should not be scaled.
                boolean insideStretched = false;

                // Only an exact factor of 1 counts as unscaled. Even then the outline may have
                // changed within the same bounds, so both areas are moved to 0,0 and compared; any
                // difference marks a stretch.
                if (notScaled) {
                    final Area ba = new Area(bs);
                    ba.transform(AffineTransform.getTranslateInstance(-br2d.getX(), -br2d.getY()));
                    final Area a = new Area(s);
                    a.transform(AffineTransform.getTranslateInstance(-r2d.getX(), -r2d.getY()));
                    insideStretched = !ba.equals(a);
                }

                // Size and outline are unchanged, so the curve keeps its own shape, moved so that
                // its top-left is at ts[0], ts[1].
                if (notScaled && !insideStretched) {

                    // Create a new general path from the original shape.
                    final GeneralPath newShape = new GeneralPath(curve.getShape());

                    // Prepare the transform.
                    AffineTransform transform = new AffineTransform();

                    // Get the bounds of the shape.
                    final Rectangle2D bbox = newShape.getBounds2D();

                    // Prepare the translation transform. Set position accordingly.
                    transform.setToTranslation(ts[0] - bbox.getX(), ts[1] - bbox.getY());

                    // Position the shape at the translated location.
                    newShape.transform(transform);

                    // Update the shape.
                    shapable.setShape(newShape);
                } else {
                    // The shape was scaled or stretched, so the supplied shape replaces the curve
                    // shape as given.
                    shapable.setShape(s);
                }
            }
        }
    }

}
