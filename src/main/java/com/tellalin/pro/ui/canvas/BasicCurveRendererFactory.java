package com.tellalin.pro.ui.canvas;

import java.awt.Component;

/**
 * The basic curve renderer factory.
 *
 */
public class BasicCurveRendererFactory implements CanvasSymbolRendererFactory {

    /**
     * The default constructor.
     */
    public BasicCurveRendererFactory() {
    }

    /**
     * Creates a symbol renderer for the given canvas and symbol.
     *
     * @param canvas the canvas.
     * @param symbol a symbol object. This must be a model symbol for the canvas.
     * @return a component containing the symbol, ready to be used by the canvas.
     */
    @Override
    public Component createCanvasSymbolRenderer(final Canvas canvas, final Object symbol) {
        final CanvasModel model = canvas.getModel();
        // Only curves in the canvas model get a BasicCurveRenderer, a new one on each call;
        // everything else gets null.
        if (model.isSymbol(symbol)) {
            if (symbol instanceof AbstractCurve) {
                return new BasicCurveRenderer();
            }
        }
        return (Component) null;
    }
}
