/*
 * Maps symbol classes to factory objects and finds the factory for a symbol by its runtime class.
 * When a class has no entry, the lookup moves up the superclass chain, so a factory registered for
 * a base class also serves its subclasses unless a closer class has its own.
 */
package com.tellalin.pro.ui.canvas;

import java.util.Hashtable;

public abstract class AbstractCanvasRendererFactory {
    
    public AbstractCanvasRendererFactory() {
    }
    
    public void setDefaultRendererFactory(Class symbolClass, Object factory) {
        // A null factory removes the entry, as a Hashtable cannot hold null values.
        if (factory != null) {
            rendererFactoryTable.put(symbolClass, factory);
        } else {
            rendererFactoryTable.remove(symbolClass);
        }
    }
    
    public Object getRendererFactory(Object symbol) {
        // The symbol must not be null, since its class is read directly.
        return getDefaultRendererFactory(symbol.getClass());
    }
    
    public Object getDefaultRendererFactory(Class symbolClass) {
        return getFactory(symbolClass, rendererFactoryTable);
    }
    
    /**
     * Only superclasses are searched, not interfaces: for C extends B with only B registered, C
     * misses, B hits; with nothing registered the walk passes Object and ends with null.
     */
    protected Object getFactory(Class clazz, Hashtable table) {
        if (clazz == null) {
            return null;
        } else {
            Object factory = table.get(clazz);
            if (factory != null) {
                return factory;
            } else {
                return getFactory(clazz.getSuperclass(), table);
            }
        }
    }
    
    private Hashtable rendererFactoryTable = new Hashtable();
    
}
