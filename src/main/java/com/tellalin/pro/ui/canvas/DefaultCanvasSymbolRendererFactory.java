package com.tellalin.pro.ui.canvas;

import java.awt.Component;

/**
 * A CanvasSymbolRendererFactory that extends the AbstractCanvasRendererFactory
 * to provide the basic implementation of a
 * CanvasSymbolRenderer... It registers the default renderer
 * implementations for the basic Canvas symbols.
 *
 */
public class DefaultCanvasSymbolRendererFactory extends AbstractCanvasRendererFactory
                                      implements CanvasSymbolRendererFactory
{
    public DefaultCanvasSymbolRendererFactory()
    {
        registerDefaultFactories();
    }

    /**
     * Create a CanvasSymbol renderer appropriate for the specified
     * Object given the specified Canvas.
     *
     * @param canvas the Canvas onwhich the symbol is to be rendered.
     * @param symbol the Object for whom a renderer must be created.
     * @return a Component capable of rendering the specified symbol on
     * the specified Canvas.
     */
    public Component createCanvasSymbolRenderer(Canvas canvas, Object symbol)
    {
        CanvasSymbolRendererFactory factory = (CanvasSymbolRendererFactory) getRendererFactory(symbol);
        // A symbol that resolves to this factory, the fallback registered for Object, gets null.
        // Calling the factory again would recurse into this same method.
        return (factory != this) ? factory.createCanvasSymbolRenderer(canvas,symbol) : null;
    }

    /**
     * These are shared by all instances and looked up on first registration only.
     */
    static Class objectClass;
    static Class abstractCurveClass;
    static Class abstractTextSymbolClass;

    private void registerDefaultFactories()
    {
        // Object maps to this factory itself, so every symbol resolves to some factory.
        setDefaultRendererFactory((objectClass == null) ? (objectClass=loadClass("java.lang.Object")) : objectClass,
                                  this);

        setDefaultRendererFactory((abstractCurveClass == null) ?
                                  (abstractCurveClass=loadClass("com.tellalin.pro.ui.canvas.AbstractCurve")) :
                                  abstractCurveClass,
                                  new BasicCurveRendererFactory());
        setDefaultRendererFactory((abstractTextSymbolClass == null) ?
                                  (abstractTextSymbolClass=loadClass("com.tellalin.pro.ui.canvas.AbstractTextSymbol")) :
                                  abstractTextSymbolClass,
                                  new BasicTextSymbolRendererFactory());
    }

    /**
     * A missing class becomes an unchecked NoClassDefFoundError, so the constructor declares no
     * checked exception.
     */
    static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
