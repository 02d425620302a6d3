/*
 * Supplies a new selection box renderer with default colors and sizes on each call, ignoring the
 * canvas.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;

public class DefaultCanvasSelectionBoundingBoxRendererFactory implements CanvasSelectionBoundingBoxRendererFactory {

  public Component createCanvasSelectionBoundingBoxRenderer(Canvas canvas) {
    return new DefaultCanvasSelectionBoundingBoxRenderer();
  }
}
