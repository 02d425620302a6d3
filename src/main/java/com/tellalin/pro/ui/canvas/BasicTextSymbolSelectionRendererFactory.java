package com.tellalin.pro.ui.canvas;

import java.awt.Component;

/**
 * BasicTextSymbolSelectionRendererFactory is a renderer-factory that creates Basic selection renderers of BasicTextSymbols and those that subclass it.
 *
 * @see BasicTextSymbolSelectionRenderer
 */
public class BasicTextSymbolSelectionRendererFactory
   implements CanvasSelectionRendererFactory {


   /**
    * createCanvasSelectionRenderer
    *
    * @param   canvas
    * @param   symbol
    * @return  a Component
    */
   public Component createCanvasSelectionRenderer(Canvas canvas, Object symbol) {
      // A new selection renderer is returned only for model symbols that are AbstractTextSymbol.
      // Everything else gets null, which callers must handle.
      CanvasModel model = canvas.getModel();
      if (model.isSymbol(symbol) && symbol instanceof AbstractTextSymbol ) {
         return new BasicTextSymbolSelectionRenderer();
      }
      return (Component)null;
   }
}
