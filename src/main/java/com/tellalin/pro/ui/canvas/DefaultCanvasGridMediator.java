/*
 * Fits a grid renderer over the whole canvas and converts the grid spacing from model units to
 * screen pixels using the canvas scale factor.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;

public class DefaultCanvasGridMediator implements CanvasGridMediator {
    public DefaultCanvasGridMediator() {
    }

    public void prepareCanvasGridRenderer(Canvas canvas, int horizontalSpacing, int verticalSpacing, Component canvasGridRenderer) {
        // A zero spacing in either direction leaves the renderer as it was. The renderer passed in
        // must be a DefaultCanvasGridRenderer, or the cast throws.
        if (horizontalSpacing != 0 && verticalSpacing != 0) {
            DefaultCanvasGridRenderer renderer = (DefaultCanvasGridRenderer) canvasGridRenderer;
            prepareRenderer(canvas, horizontalSpacing, verticalSpacing, renderer);
        }
    }

    protected void prepareRenderer(Canvas canvas, int horizontalSpacing, int verticalSpacing, DefaultCanvasGridRenderer renderer) {
        double scaleFactor = canvas.getScaleFactor();

        renderer.setLocation(0, 0);
        // The renderer covers the canvas's preferred size, rounded to whole pixels, starting at
        // the top-left corner.
        renderer.setSize((int) Math.round(canvas.getPreferredSize().getWidth()),
                (int) Math.round(canvas.getPreferredSize().getHeight()));

        // Spacing is scaled to screen pixels, e.g. 10 at scale 1.5 gives 15, and is at least 1.
        renderer.setHorizontalSpacing((int) Math.max(1, Math.round(horizontalSpacing * scaleFactor)));
        renderer.setVerticalSpacing((int) Math.max(1, Math.round(verticalSpacing * scaleFactor)));
    }
}
