package com.tellalin.pro.ui.canvas;

import java.awt.Component;

/**
 * BasicTextSymbolRendererFactory is a renderer-factory that creates Basic renderers of BasicTextSymbols and those that subclass it.
*/
public class BasicTextSymbolRendererFactory
   implements CanvasSymbolRendererFactory {


   /**
    * createCanvasSymbolRenderer
    *
    * @param   canvas
    * @param   symbol
    * @return  a Component
    */
   public Component createCanvasSymbolRenderer(Canvas canvas, Object symbol) {
      // A renderer is created only for model symbols that are AbstractTextSymbol. Others get null.
      CanvasModel model = canvas.getModel();
      if (model.isSymbol(symbol) && symbol instanceof AbstractTextSymbol ) {
         return new BasicTextSymbolRenderer();
      }
      return (Component)null;
   }
}
