package com.tellalin.pro.ui.canvas;

import com.dautelle.quantity.Angle;

import java.awt.Component;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

/**
 * A basic implementation of the {@link CanvasSelectionMediator} for
 * {@link Curve}s.
 *
 */
public class BasicCurveSelectionMediator implements CanvasSelectionMediator {


    /**
     * Only curves in the canvas model are prepared. The component must be a
     * BasicCurveSelectionRenderer, or the cast throws.
     */
    @Override
    public void prepareCanvasSelectionRenderer(
            final Canvas canvas, final Object selection, final Component component) {
        if (canvas.getModel().isSymbol(selection)) {
            if (selection instanceof AbstractCurve) {
                final Curve curve = (Curve) selection;
                final BasicCurveSelectionRenderer renderer = (BasicCurveSelectionRenderer) component;
                // Prepare the curve renderer.
                prepareRenderer(canvas, curve, renderer);
            }
        }
    }

    /**
     * One inset is used on all four sides: the largest of half the handle width, half the
     * selection pen, and for curves the symbol's actual origin offset and half its actual margin.
     * Example: handle 7 and symbol pen 3 give 3, 0, 3 and 7 / 2 = 3, so the insets are 3.
     */
    public Insets getInsets(
            final Canvas canvas, final Object selection, final Component component) {
        // The component must be a BasicCurveSelectionRenderer, and for a curve the symbol mediator
        // must be a BasicCurveMediator, or a cast throws. Selections not in the model give null.
        if (canvas.getModel().isSymbol(selection)) {

            // Get the component.
            final BasicCurveSelectionRenderer renderer =
                    (BasicCurveSelectionRenderer) component;

            // Grab the handle width, in pixels. This is the main widget.
            final int handleWidth = renderer.getHandleWidth();

            // Handle offset: note that each handle is centered on the respective corner,
            // such that only 1/2 width is included in the calculated selection area.
            final int handleOffset = handleWidth / 2;

            // Grab the pen width, in pixel coordinates.
            final int penWidth = getPenWidth();

            // Body offset: note that each path is centered in the calculated selection,
            // such that only 1/2 width contributes to the calculated bounds.
            final int penOffset = getOriginOffset(penWidth);

            // Get the maximum of the two offsets.
            // This is an estimate and is good enough in most cases.
            int offset = Math.max(handleOffset, penOffset);

            // Adjust when we have a symbol.
            if (selection instanceof Curve) {

                // Get the symbol mediator.
                final BasicCurveMediator symbolMediator =
                        (BasicCurveMediator) canvas.getSymbolMediator(selection);

                // Get the actual offset. This is the offset from the selection frame origin where
                // painting should take place.
                final int symbolActualOffset =
                        symbolMediator.getActualOriginOffset(canvas, (Curve) selection);

                // Get the actual margin. Half of this must be left as an offset, to the right of the offset.
                // This is the overall margin size.
                final int symbolActualMargin =
                        symbolMediator.getActualMargin(canvas, (Curve) selection);

                // Adjust the offset if needed.
                offset = Math.max(offset, symbolActualOffset);

                // The remaining of the symbol margin to be left as an offset.
                offset = Math.max(offset, symbolActualMargin / 2);
            }

            // Construct the insets.
            final Insets selectionInsets = new Insets(offset, offset, offset, offset);

            // Return the selection insets.
            return selectionInsets;

        }
        return (Insets) null;
    }

    public int getSelectionHandleDirection(
            final Canvas canvas,
            final Object selection,
            final Component component,
            final int x,
            final int y) {
        // Returns the renderer's handle direction at x, y, or 0 for anything not in the model.
        if (canvas.getModel().isSymbol(selection)) {
            final BasicCurveSelectionRenderer renderer =
                    (BasicCurveSelectionRenderer) component;
            return renderer.getHandleDirectionIfAny(x, y);
        }
        return 0;
    }

    // Prepares the renderer.
    protected void prepareRenderer(
            final Canvas canvas, Curve curve, final BasicCurveSelectionRenderer renderer) {

        // Get the curve shape in world coordinates.
        Shape worldShape = curve.getShape();

        // Get the canvas scale factor.
        final double scaleFactor = canvas.getScaleFactor();

        // Prepare the offset. This accounts for canvas origin.
        final Point2D offset2D = canvas.getSymbolOriginOffset(curve.getParent());

        // Start transform, offsetting with canvas origin.
        AffineTransform transform = new AffineTransform();
        // This builds the same pixel frame as BasicCurveMediator.prepareRenderer, except that it
        // is padded by the selection insets instead of the pen margin. That way the selection
        // encloses the painted symbol and its handles.
        transform.setToTranslation(offset2D.getX(), offset2D.getY());

        // Transform the shape in one shot, to maintain precision.
        Shape canvasWorldShape = transform.createTransformedShape(worldShape);

        // Scale to canvas pixel coordinates.
        final AffineTransform toCanvasPixelTransform = new AffineTransform();
        toCanvasPixelTransform.setToScale(scaleFactor, scaleFactor);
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

        // Grab the symbol mediator.
        final BasicCurveMediator symbolMediator =
                (BasicCurveMediator) canvas.getSymbolMediator(curve);

        // Get the customized curve, if any.
        final Curve customCurve =
                symbolMediator.getCustomizedCurve(canvas, curve, r2);
        // The custom curve comes from the symbol mediator, so the selection follows the same
        // replacement shape as the symbol.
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
        // This origin shape has all transforms applied, except for rotation.
        final Shape worldShapeAtOrigin = curve.getShapeAtOrigin();

        // Get the selection insets.
        // Insets are in PIXEL coordinates.
        final Insets insets = getInsets(canvas, curve, renderer);

        // Prepare to offset for rotation, as needed. The offset calculation
        // needs to be done in pixels.
        final Point2D fixedPoint = curve.getFixedPoint();

        // Rotation transform is done to the local shape.
        int rotationOffsetX = 0;
        int rotationOffsetY = 0;
        // This uses the same rotated-frame math as the symbol. The frame is rotated at 0,0 about
        // the pixel-scaled fixed point, and the origin of its bounds becomes the rotation offset.
        if (curve.isRotateEnabled() && curve.getRotationAngle() != 0) {

            // Need to make the rotation offset determination based on an unrotated
            // rectangle, so that we produce a fixed-sized renderer, irregardless of
            // the current rotation angle.

            // Apply rotation, about the fixed point.
            final AffineTransform affineTransform = new AffineTransform();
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
        final int x = pixelRect.x - insets.left;
        final int y = pixelRect.y - insets.top;
        // The frame grows by the insets on every side. For example, 3-pixel insets turn a 40 x 20
        // frame into 46 x 26, starting 3 pixels up and to the left.
        final int width = pixelRect.width + insets.left + insets.right;
        final int height = pixelRect.height + insets.top + insets.bottom;

        // Set the renderer location and size.
        renderer.setLocation(x, y);
        renderer.setSize(width, height);

        // Build the renderer transform.
        // Keep in mind that the renderer is relative to the component, NOT the symbol origin.
        transform = new AffineTransform();

        // Compensate for the body offset and rotation offset.
        // This offsets to the shape origin, from the location x & y of the container.
        transform.setToTranslation(insets.left - rotationOffsetX, insets.top - rotationOffsetY);

        // Scale the shape.
        transform.scale(scaleFactor, scaleFactor);

        // Rotate the shape, as needed.
        if (curve.isRotateEnabled() && curve.getRotationAngle() != 0) {
            // As for the symbol, the shape is rotated about the unscaled fixed point, scaled, then
            // shifted by the insets minus the rotation offset. This lands it inside the padded
            // frame.
            transform.rotate(curve.getRotationAngle(Angle.RADIAN), fixedPoint.getX(), fixedPoint.getY());
        }

        // Transform the shape in one shot, to maintain precision.
        shape = transform.createTransformedShape(worldShapeAtOrigin);

        // Update the renderer with the shape.
        renderer.setShape(shape);

        // Adjust the renderer pen width, if needed.
        renderer.setPenWidth(getPenWidth());

        // Show the center.
        renderer.setShowCenter(true);

    }

    // Gets the pen width.
    protected int getPenWidth() {
        // A fixed 1-pixel selection pen, not scaled with the canvas; it feeds both the insets and
        // the renderer.
        return 1;
    }

    // Gets the origin offset of the pen. Overridable.
    protected int getOriginOffset(final int penWidth) {
        // Halving rounds down, so the default 1-pixel pen adds no offset.
        return penWidth / 2;
    }
}
