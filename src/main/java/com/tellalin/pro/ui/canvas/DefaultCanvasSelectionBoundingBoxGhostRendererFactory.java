/*
 * Supplies a new ghost renderer with default colors and stroke width on each call, ignoring the
 * canvas argument.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;

public class DefaultCanvasSelectionBoundingBoxGhostRendererFactory implements CanvasSelectionBoundingBoxGhostRendererFactory {

  public Component createCanvasSelectionBoundingBoxGhostRenderer(Canvas canvas) {
    return new DefaultCanvasSelectionBoundingBoxGhostRenderer();
  }
}
