/*
 * Draws a one-pixel dome, the upper half of an ellipse, over the component in the border's line
 * color with antialiasing on, and reports fixed four-pixel insets on every side.
 */
package com.tellalin.pro.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.geom.Arc2D;

import javax.swing.border.LineBorder;

public class DomeBorder extends LineBorder {
    public DomeBorder() {
        super(Color.gray, 1);
    }

    public DomeBorder(Color color) {
        super(color, 1);
    }

    public Insets getBorderInsets(Component c) {
        return new Insets(4, 4, 4, 4);
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        Graphics2D g2d = (Graphics2D)g;
        Object antiAliasing = g2d.getRenderingHint(RenderingHints.KEY_ANTIALIASING);
        Object rendering = g2d.getRenderingHint(RenderingHints.KEY_RENDERING);
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
        g.setColor(lineColor);

        // The ellipse is twice the height, so its top half spans exactly the component's height. A
        // 40 by 20 area gives a 39 by 40 ellipse whose 0 to 180 degree arc runs from the right
        // edge over the top to the left edge.
        Arc2D arc = new Arc2D.Double(x, y, width - 1, height * 2, 0, 180, Arc2D.OPEN);

        g2d.draw(arc);

        // Restores the caller's hints so that later painting with the same Graphics is unaffected.
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, antiAliasing);
        g2d.setRenderingHint(RenderingHints.KEY_RENDERING, rendering);
    }
}
