/*
 * Gives curve symbols a wireframe highlight renderer with its default settings, and returns null
 * for any other object.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;

public class BasicCurveHighlightRendererFactory implements CanvasHighlightRendererFactory {

  @Override
  public Component createCanvasHighlightRenderer(Canvas canvas, Object object) {
    CanvasModel model = canvas.getModel();
    if (model.isSymbol(object) && (object instanceof AbstractCurve)) {
      return new BasicCurveWireframeRenderer();
    }
    return null;
  }
}
