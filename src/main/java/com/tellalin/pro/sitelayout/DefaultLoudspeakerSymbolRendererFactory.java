package com.tellalin.pro.sitelayout;

import com.tellalin.pro.ui.canvas.Canvas;
import com.tellalin.pro.ui.canvas.CanvasModel;
import com.tellalin.pro.ui.canvas.CanvasSymbolRendererFactory;

import java.awt.Component;

/**
 *
 *  Vends Renderer for the loudspeaker symbol on demand.
 *
 *  This means a new renderer instance is created every time it is required.
 */
public class DefaultLoudspeakerSymbolRendererFactory implements CanvasSymbolRendererFactory {

    /**
     *  Ask the factory to create and return a renderer for a specified symbol
     */
    public Component createCanvasSymbolRenderer(Canvas canvas, Object symbol) {
        // Builds a new renderer bound to this symbol on every call. It returns null for objects
        // that are not model symbols or not loudspeaker symbols, so callers must handle null.
        CanvasModel model = canvas.getModel();
        if (model.isSymbol(symbol) && symbol instanceof DefaultLoudspeakerSymbol) {
            return new DefaultLoudspeakerSymbolRenderer((DefaultLoudspeakerSymbol)symbol);
        }
        return (Component)null;
    }

}
