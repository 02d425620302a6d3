package com.tellalin.pro.sitelayout;

import com.tellalin.pro.ui.canvas.Canvas;
import com.tellalin.pro.ui.canvas.CanvasModel;
import com.tellalin.pro.ui.canvas.CanvasSymbolRendererFactory;

import java.awt.Component;

/**
 *
 *  Vends Renderer for the Mic symbol on demand.
 *
 *  This means a new renderer instance is created every time it is required.
 */
public class DefaultSenseMicSymbolRendererFactory implements CanvasSymbolRendererFactory {

    /**
     *  Ask the factory to create and return a renderer for a specified symbol
     */
    public Component createCanvasSymbolRenderer(Canvas canvas, Object symbol) {
        // Returns a new renderer on every call, with no symbol attached. It returns null for
        // anything that is not a sense-mic symbol in the model.
        CanvasModel model = canvas.getModel();
        if (model.isSymbol(symbol) && symbol instanceof DefaultSenseMicSymbol) {
            return new DefaultSenseMicSymbolRenderer();
        }
        return (Component)null;
    }

}
