package com.tellalin.pro.ui.canvas;

import com.tellalin.pro.math.MyMath;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

import javax.swing.JComponent;

/**
 * The basic curve renderer.
 *
 */
public class BasicCurveRenderer extends JComponent {

    /**
     * The curve.
     */
    protected Curve curve = null;

    /**
     * The shape.
     */
    protected Shape shape = null;

    /**
     * The scale factor.
     */
    protected double scaleFactor = 1;

    /**
     * The default constructor.
     */
    public BasicCurveRenderer() {
        // Not opaque, so pixels outside the shape, including the anti-aliasing margin, show what
        // lies beneath.
        setOpaque(false);
    }

    /**
     * Gets the curve.
     *
     * @return the curve.
     */
    public Curve getCurve() {
        return this.curve;
    }

    /**
     * Gets the shape.
     *
     * @return the shape, in PIXEL coordinates.
     */
    public Shape getShape() {
        return shape;
    }

    /**
     * Sets the curve and shape.
     *
     * @param curve       the curve.
     * @param shape       the shape, in PIXEL coordinates.
     * @param scaleFactor the scale factor.
     */
    public void setCurveAndShape(
            final Curve curve, final Shape shape, final double scaleFactor) {
        this.curve = curve;
        this.shape = shape;
        this.scaleFactor = scaleFactor;
    }

    /**
     * Hit testing follows the shape, in this component's pixel coordinates, not the rectangular
     * bounds. With no shape set, nothing is hit.
     */
    @Override
    public boolean contains(final int x, final int y) {
        return (shape == null ? false : shape.contains(x, y));
    }

    /**
     * Nothing is painted until both the curve and the shape are set.
     */
    @Override
    public void paint(final Graphics g) {
        if ((curve == null) || (shape == null)) {
            return;
        }
        // Prepare the g2d.
        final Graphics2D g2d = (Graphics2D) g;

        // Turn on anti-aliasing.
        g2d.setRenderingHint(
                RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        g2d.setRenderingHint(
                RenderingHints.KEY_RENDERING,
                RenderingHints.VALUE_RENDER_QUALITY);

        // The stroke.
        final Stroke stroke = curve.getStroke(scaleFactor);

        // The fill comes before the outline, so the outline is drawn over the fill edge.
        if (curve.isFilled()) {
            // Set the fill color.
            g2d.setPaint(curve.getFillPaint());

            // Draw the fill color.
            drawFill(g2d, shape);
        }

        // The stroke is taken with the scale factor, and a null stroke falls back to a default
        // BasicStroke. drawExtra runs after both, whatever the fill and outline flags.
        if (curve.isOutlined()) {

            // Set the color.
            g2d.setPaint(curve.getOutlinePaint());

            // The stroke.
            // Fall back to the basic stroke, if none.
            final Stroke mystroke =
                    (stroke == null ? new BasicStroke() : stroke);

            // Set the stroke.
            g2d.setStroke(mystroke);

            // Draw outline of the shape.
            drawCurve(g2d, shape);
        }
        // Draw any extra stuff.
        drawExtra(g2d, shape);
    }

    /**
     * Draws the curve.
     *
     * @param g2d   the graphics context.
     * @param shape the shape.
     */
    protected void drawCurve(final Graphics2D g2d, final Shape shape) {
        // Draw the shape in general.
        g2d.draw(shape);
    }

    /**
     * Draws the fill.
     *
     * @param g2d   the graphics context.
     * @param shape the shape.
     */
    protected void drawFill(final Graphics2D g2d, final Shape shape) {
        // Fill the shape in general.
        g2d.fill(shape);
    }

    /**
     * Draws extra stuff, if any.
     * (e.g., energy point markers).
     *
     * @param g2d   the graphics context.
     * @param shape the shape.
     */
    protected void drawExtra(final Graphics2D g2d, final Shape shape) {
        // Intentionally blank.
        // Subclasses override this method.
    }


    // Dump.
    protected void dump() {
        // Requires a shape. The bounds are printed multiplied by the scale factor.
        final Rectangle2D r2 = shape.getBounds2D();
        System.out.println("\n\nRectangular Shape, Scaled:");
        System.out.println(
                "  Top, Left (" + MyMath.format(r2.getX() * scaleFactor)
                        + ", " + MyMath.format(r2.getY() * scaleFactor) + ")");
        System.out.println(
                "  Width, Heigt (" + MyMath.format(r2.getWidth() * scaleFactor)
                        + ", " + MyMath.format(r2.getHeight() * scaleFactor) + ")");
    }


}
