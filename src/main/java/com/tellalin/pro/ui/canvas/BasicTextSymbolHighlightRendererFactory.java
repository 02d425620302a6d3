package com.tellalin.pro.ui.canvas;

import java.awt.Component;

/**
 * BasicTextSymbolHighlightRendererFactory is a renderer-factory that creates Basic selection renderers to highlight BasicTextSymbols and those that subclass it.
 *
 * @see BasicTextSymbolHighlightRenderer
 */
public class BasicTextSymbolHighlightRendererFactory
   implements CanvasHighlightRendererFactory {


   /**
    * createCanvasHighlightRenderer
    *
    * @param   canvas
    * @param   symbol
    * @return  a Component
    */
   public Component createCanvasHighlightRenderer( Canvas canvas, Object symbol ) {
      // A new renderer is returned only for model symbols that are AbstractTextSymbol. Everything
      // else gets null, which callers must handle.
      CanvasModel model = canvas.getModel();
      if ( model.isSymbol( symbol ) && symbol instanceof AbstractTextSymbol ) {
         return new BasicTextSymbolHighlightRenderer();
      }
      return (Component)null;
   }
}
