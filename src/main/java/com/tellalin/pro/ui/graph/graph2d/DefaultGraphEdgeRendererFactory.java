/*
 * Picks an edge renderer by the edge's runtime class. Factories are registered per Class in a
 * table, and lookup walks up the superclass chain until it finds a registered class. The
 * constructor registers a default factory for Object, so any edge gets a black EdgeRenderer unless
 * a more specific factory is registered.
 */
package com.tellalin.pro.ui.graph.graph2d;

import java.awt.Color;
import java.awt.Component;
import java.util.Hashtable;

public class DefaultGraphEdgeRendererFactory
        implements GraphEdgeRendererFactory
{
    public DefaultGraphEdgeRendererFactory() {
        factoryTable = new Hashtable();
        registerDefaultFactories();
    }//end DefaultGraphEdgeRendererFactory()

    public Component createGraphEdgeRendererComponent(Graph2D graph, Object edge) {
        // Throws IllegalStateException only if the Object entry was removed and no superclass of
        // the edge matches.
        GraphEdgeRendererFactory factory = getEdgeRendererFactory(edge.getClass());
        if(factory != null)
            return factory.createGraphEdgeRendererComponent(graph, edge);
        else
            throw new IllegalStateException("No registered factory");
    }//end createGraphEdgeRendererComponent(Graph2D, Object)

    protected void registerDefaultFactories() {
        setEdgeRendererFactory(com.tellalin.pro.ui.graph.graph2d.DefaultGraphEdgeRendererFactory.class$java$lang$Object == null ? (com.tellalin.pro.ui.graph.graph2d.DefaultGraphEdgeRendererFactory.class$java$lang$Object = com.tellalin.pro.ui.graph.graph2d.DefaultGraphEdgeRendererFactory.class$("java.lang.Object")) : com.tellalin.pro.ui.graph.graph2d.DefaultGraphEdgeRendererFactory.class$java$lang$Object, new DefaultFactory());
    }//end registerDefaultFactories()

    /**
     * A null factory removes the entry, so lookup then falls back to the nearest registered
     * superclass.
     */
    public void setEdgeRendererFactory(Class edgeClass, GraphEdgeRendererFactory factory) {
        if(factory != null)
            factoryTable.put(edgeClass, factory);
        else
            factoryTable.remove(edgeClass);
    }//end setEdgeRendererFactory(Class, GraphEdgeRendererFactory)

    public GraphEdgeRendererFactory getEdgeRendererFactory(Class edgeClass) {
        return getRendererFactory(edgeClass, factoryTable);
    }//end getEdgeRendererFactory(Class)

    /**
     * Recursive; a null class ends the walk once past Object. E.g. an edge of class B extends A,
     * with only A registered, gets A's factory.
     */
    private GraphEdgeRendererFactory getRendererFactory(Class clazz, Hashtable table) {
        if(clazz == null)
            return null;
        Object factory = table.get(clazz);
        if(factory != null)
            return (GraphEdgeRendererFactory)factory;
        else
            return getRendererFactory(clazz.getSuperclass(), table);
    }//end getRendererFactory(Class, Hashtable)

    static Class class$(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }//end class$(String)

    private Hashtable factoryTable;

    static Class class$java$lang$Object; /* synthetic field */

    /**
     * Returns a new EdgeRenderer built with 0, black and null for every edge.
     */
    class DefaultFactory
            implements GraphEdgeRendererFactory   {

        public Component createGraphEdgeRendererComponent(Graph2D graph, Object edge)
        {
            return new EdgeRenderer(0,Color.black,null);
        }//end createGraphEdgeRendererComponent(Graph2D, Object)
    }

}
