/*
 * Makes a DefaultSourceSymbolRenderer for any object that the canvas model treats as a symbol and
 * that is a DefaultSourceSymbol.
 */
package com.tellalin.pro.sitelayout;

import com.tellalin.pro.ui.canvas.Canvas;
import com.tellalin.pro.ui.canvas.CanvasModel;
import com.tellalin.pro.ui.canvas.CanvasSymbolRendererFactory;

import java.awt.Component;

public class DefaultSourceSymbolRendererFactory
  implements CanvasSymbolRendererFactory
{
  public Component createCanvasSymbolRenderer(Canvas canvas, Object symbol)
  {
    CanvasModel model = canvas.getModel();
    if ((model.isSymbol(symbol)) && ((symbol instanceof DefaultSourceSymbol))) {
      return new DefaultSourceSymbolRenderer();
    }
    // Returns null for anything else, including non-symbols of the right class.
    return null;
  }
}
