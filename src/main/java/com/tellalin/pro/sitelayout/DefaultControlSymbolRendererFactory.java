package com.tellalin.pro.sitelayout;

import com.tellalin.pro.ui.canvas.Canvas;
import com.tellalin.pro.ui.canvas.CanvasModel;
import com.tellalin.pro.ui.canvas.CanvasSymbolRendererFactory;

import java.awt.Component;

/**
 * DefaultControlSymbolRendererFactory is a <code>CanvasSymbolRendererFactory</code>
 * associated with <code>DefaultControlSymbol</code>. The factory
 * creates <code>DefaultControlSymbolRenderer</code>.
 */
public class DefaultControlSymbolRendererFactory implements CanvasSymbolRendererFactory {

    // --- DefaultControlSymbolRendererFactory METHODS --- //

    /**
     * Returns a <code>DefaultControlSymbolRenderer</code> rendering <i>symbol</i>
     * drawn in <i>canvas</i>.
     */
    public Component createCanvasSymbolRenderer(Canvas canvas, Object symbol) {
        // get canvas model
        CanvasModel model = canvas.getModel();

        // check if symbol is a symbol
        if ( model.isSymbol(symbol) && (symbol instanceof DefaultControlSymbol) ) {
            // create a new symbol renderer to render the symbol
            return new DefaultControlSymbolRenderer();
        }
        // return null when could not return a valid renderer
        return null;
    }
}
