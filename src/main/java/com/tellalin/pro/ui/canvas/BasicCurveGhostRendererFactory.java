/*
 * Supplies a wireframe renderer in a fixed outline colour for curve symbols, and null for any
 * other object.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Color;
import java.awt.Component;

/**
 * canvas ghost 渲染工厂的基本曲线实现
 */
public class BasicCurveGhostRendererFactory implements CanvasGhostRendererFactory {

  private Color outlineColor;

  public BasicCurveGhostRendererFactory() {
    super();
    // One colour shared by every renderer this factory creates.
    outlineColor = new Color(76, 130, 252);
  }

  /**
   * 为曲线symbol创建一个轮廓线形的ghost渲染器，其他对象返回null
   */
  @Override
  public Component createCanvasGhostRenderer(Canvas canvas, Object object) {
    CanvasModel model = canvas.getModel();
    if (model.isSymbol(object) && (object instanceof AbstractCurve)) {
      return new BasicCurveWireframeRenderer(outlineColor);
    }
    return null;
  }

}
