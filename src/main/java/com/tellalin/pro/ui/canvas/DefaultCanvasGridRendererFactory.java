/*
 * Supplies a new DefaultCanvasGridRenderer on every call, ignoring the canvas; the grid mediator
 * casts to that type.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;

public class DefaultCanvasGridRendererFactory implements CanvasGridRendererFactory {

    public DefaultCanvasGridRendererFactory() {
    }

    public Component createCanvasGridRenderer(Canvas canvas) {
        return new DefaultCanvasGridRenderer();
    }
}
