/*
 * Places the selection bounding-box ghost renderer over the selection box scaled to screen pixels.
 * The component is padded so the outline stroke fits inside it.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;

public class DefaultCanvasSelectionBoundingBoxGhostMediator implements CanvasSelectionBoundingBoxGhostMediator {
    public DefaultCanvasSelectionBoundingBoxGhostMediator() {
    }

    public void prepareCanvasSelectionBoundingBoxGhostRenderer(Canvas canvas, Rectangle2D selectionBoundingBox, Component canvasSelectionBoundingBoxGhostRenderer) {
        // A null or empty box leaves the renderer unchanged.
        if (selectionBoundingBox == null) return;

        DefaultCanvasSelectionBoundingBoxGhostRenderer renderer = (DefaultCanvasSelectionBoundingBoxGhostRenderer) canvasSelectionBoundingBoxGhostRenderer;
        if (!selectionBoundingBox.isEmpty()) {
            prepareRenderer(canvas, selectionBoundingBox, renderer);
        }
    }

    protected void prepareRenderer(Canvas canvas, Rectangle2D selectionBoundingBox, DefaultCanvasSelectionBoundingBoxGhostRenderer renderer) {
        double scaleFactor = canvas.getScaleFactor();

        AffineTransform transform = new AffineTransform();
        transform.setToScale(scaleFactor, scaleFactor);
        Shape shape = transform.createTransformedShape(selectionBoundingBox);
        Rectangle2D rect2D = shape.getBounds2D();

        Rectangle bnds = new Rectangle((int) Math.round(rect2D.getX()), (int) Math.round(rect2D.getY()), (int) Math.round(rect2D.getWidth()), (int) Math.round(rect2D.getHeight()));

        int strokeWidth = renderer.getStrokeWidth();
        int strokeOffset = strokeWidth / 2;

        // The component grows by the stroke width and shifts by half of it. For example, box (10,
        // 20, 30, 40) at scale 2 becomes (20, 40, 60, 80); with stroke 3 the offset is 1, giving
        // location (19, 39), size 63 by 83, and the rectangle drawn at (1, 1).
        renderer.setLocation(bnds.x - strokeOffset, bnds.y - strokeOffset);
        renderer.setSize(bnds.width + strokeWidth, bnds.height + strokeWidth);

        bnds.setLocation(strokeOffset, strokeOffset);

        renderer.setRectangle(bnds);
    }
}
