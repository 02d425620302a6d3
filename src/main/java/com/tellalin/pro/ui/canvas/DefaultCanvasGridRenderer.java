/*
 * Paints a grid over its own bounds: light major lines every five spacing steps, then short dots
 * at every minor grid point in the fill paint. Spacing is in pixels and stays at 72 until a
 * mediator sets it. Both spacings must be positive for the paint loops to advance.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;

import javax.swing.JComponent;

public class DefaultCanvasGridRenderer extends JComponent {

    public DefaultCanvasGridRenderer() {
        this(DOT_GRID_COLOR, DEFAULT_STROKE_WIDTH);
    }

    public DefaultCanvasGridRenderer(Paint fillPaint, int strokeWidth) {
        this.fillPaint = fillPaint;
        this.strokeWidth = strokeWidth;

        horizontalSpacing = 72;
        verticalSpacing = 72;
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public void paint(Graphics g) {
        Graphics2D g2d = (Graphics2D) g;

        g2d.setStroke(new BasicStroke(strokeWidth));

        int width = getWidth();
        int height = getHeight();

        // draw the major lines first

        g2d.setPaint(LINE_GRID_COLOR);

        // With spacing 15, major lines fall at x = 0, 75, 150 and so on, so the left and top edges
        // always get a line.
        for (int i = 0; i < width; i += 5 * horizontalSpacing) {
            g.drawLine(i, 0, i, height - 1);
        }

        for (int j = 0; j < height; j += 5 * verticalSpacing) {
            g.drawLine(0, j, width - 1, j);
        }

        // draw the minor grid lines, which is usually done with dots

        g2d.setPaint(fillPaint);

        for (int i = 0; i < width; i += horizontalSpacing) {
            for (int j = 0; j < height; j += verticalSpacing) {
                // A line from (i, j) to (i + 1, j) marks each grid point with a two-pixel dash.
                // The dashes are drawn after the major lines, so they sit on top of them.
                g.drawLine(i, j, i + 1, j);
            }
        }
    }

    public static final Color LINE_GRID_COLOR = new Color(219, 219, 255);
    public static final Color DOT_GRID_COLOR = new Color(186, 186, 210);

    public static final int DEFAULT_STROKE_WIDTH = 1;
    public static final int DEFAULT_LINE_STEP = 5;

    private int horizontalSpacing;
    private int verticalSpacing;

    protected Paint fillPaint;
    protected int strokeWidth;
}
