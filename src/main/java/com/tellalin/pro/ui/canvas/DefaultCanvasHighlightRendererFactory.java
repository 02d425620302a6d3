/*
 * Builds highlight renderers for canvas symbols by forwarding to per-class factories kept by the
 * inherited renderer-factory lookup. The constructor maps java.lang.Object to this factory and
 * AbstractCurve and AbstractTextSymbol to their own highlight factories.
 */
package com.tellalin.pro.ui.canvas;

import java.awt.Component;

public class DefaultCanvasHighlightRendererFactory extends AbstractCanvasRendererFactory implements CanvasHighlightRendererFactory {

    public DefaultCanvasHighlightRendererFactory() {
        registerDefaultFactories();
    }

    public Component createCanvasHighlightRenderer(Canvas canvas, Object canvasSymbol) {
        if (canvasSymbol != null) {
            CanvasHighlightRendererFactory factory = (CanvasHighlightRendererFactory) getRendererFactory(canvasSymbol);
            // When the lookup returns this factory itself, the symbol gets no highlight renderer
            // and null is returned. Forwarding would call this method again without end.
            if (factory != this) {
                return factory.createCanvasHighlightRenderer(canvas, canvasSymbol);
            }
            else {
                return null;
            }
        }
        else {
            throw new IllegalArgumentException("Null symbol.");
        }
    }

    private void registerDefaultFactories() {
        Class cl;

        cl = objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass;
        setDefaultRendererFactory(cl, this);

        cl = abstractCurveClass == null ? (abstractCurveClass = loadClass("com.tellalin.pro.ui.canvas.AbstractCurve")) : abstractCurveClass;
        setDefaultRendererFactory(cl, new BasicCurveHighlightRendererFactory());

        cl = abstractTextSymbolClass == null ? (abstractTextSymbolClass = loadClass("com.tellalin.pro.ui.canvas.AbstractTextSymbol")) : abstractTextSymbolClass;
        setDefaultRendererFactory(cl, new BasicTextSymbolHighlightRendererFactory());
    }

    /**
     * ClassNotFoundException is wrapped in NoClassDefFoundError, so the constructor declares no
     * checked exception. The results are cached in the static fields below, which all instances
     * share.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    static Class objectClass;
    static Class abstractCurveClass;
    static Class abstractTextSymbolClass;
}
