/*
 * Picks a factory by the node's runtime class and lets it build the renderer component. Factories
 * are registered per Class. Lookup first checks the interfaces declared on the class and then on
 * each superclass in turn. Only if none of those match does it walk the superclass chain looking
 * for an exact class entry. The constructor registers a fallback that builds labels under Object,
 * so every non-null node finds a factory unless that entry is removed.
 */
package com.tellalin.pro.ui.graph.graph2d;

import java.awt.Color;
import java.awt.Component;
import java.util.Hashtable;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

/**
 * Default graph node renderer factory.
 *
 */
public class DefaultGraphNodeRendererFactory implements
        GraphNodeRendererFactory {

    
    /**
     * Keys are Class objects and values are factories.
     */
    private Hashtable factoryTable = new Hashtable();

    /**
     * Static cache of the Object class, filled the first time registerDefaultFactories runs and
     * shared by all instances.
     */
    static Class cachedObjectClass;

    public DefaultGraphNodeRendererFactory() {
        registerDefaultFactories();
    }

    /**
     * The IllegalStateException is reached only when no entry matches up to Object. A null node
     * throws NullPointerException at getClass.
     */
    public Component createGraphNodeRendererComponent(final Graph2D graph,
            final Object node) {
        final GraphNodeRendererFactory factory = getNodeRendererFactory(node
                .getClass());
        if (factory != null)
            return factory.createGraphNodeRendererComponent(graph, node);
        else
            throw new IllegalStateException("No registered factory");
    }

    protected void registerDefaultFactories() {
        // initialize default factory
        setNodeRendererFactory(
                (cachedObjectClass == null) ? (cachedObjectClass = loadClass("java.lang.Object")) : cachedObjectClass, //$NON-NLS-1$
                new DefaultFactory());

    }
    
    /**
     * Passing a null factory unregisters the class.
     */
    public void setNodeRendererFactory(final Class nodeClass,
            final GraphNodeRendererFactory factory) {
        if (factory != null)
            factoryTable.put(nodeClass, factory);
        else
            factoryTable.remove(nodeClass);
    }

    /**
     * An interface match wins over a class match. For example, with factories registered for both
     * String and CharSequence, a String node gets the CharSequence factory.
     */
    public GraphNodeRendererFactory getNodeRendererFactory(final Class nodeClass) {
        GraphNodeRendererFactory factory = getRendererFactoryByInterface(
                nodeClass, factoryTable);
        if (factory == null)
            factory = getRendererFactory(nodeClass, factoryTable);
        return factory;
    }

    /**
     * The recursion ends when getSuperclass returns null, one step past Object.
     */
    private GraphNodeRendererFactory getRendererFactory(Class clazz,
            final Hashtable table) {
        if (clazz == null)
            return null;
        final Object factory = table.get(clazz);
        if (factory != null)
            return (GraphNodeRendererFactory) factory;
        else
            return getRendererFactory(clazz.getSuperclass(), table);
    }

    /**
     * getInterfaces lists only the interfaces this class declares directly, so super-interfaces
     * are never checked. Among the declared interfaces, the first match in declaration order wins.
     */
    private GraphNodeRendererFactory getRendererFactoryByInterface(
            final Class clazz, final Hashtable table) {
        if (clazz == null)
            return null;

        // does the node class offer an exact match for one of the factories
        final Class clazzes[] = clazz.getInterfaces();
        for (int i = 0; i < clazzes.length; i++) {
            final Object factory = table.get(clazzes[i]);
            if (factory != null)
                return (GraphNodeRendererFactory) factory;
        }

        // do not found any, go to the super class level
        return getRendererFactoryByInterface(clazz.getSuperclass(), table);
    }

    /*
     * Transform a ClassNotFoundException into NoClassDefFoundError.
     */
    static Class loadClass(final String className) {
        try {
            return Class.forName(className);
        } catch (final ClassNotFoundException e) {
            // Turns the checked exception into an error, so callers need no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     *  Default Graph Node Renderer Factory.
     */
    class DefaultFactory implements GraphNodeRendererFactory {
        public Component createGraphNodeRendererComponent(
                final Graph2D graph, final Object node) {
            // The node's toString text is padded with two spaces on each side, giving some room
            // inside the black border.
            final JLabel label = new JLabel("  " + node.toString() + "  ");
            label.setBorder(new LineBorder(Color.black));
            label.setHorizontalAlignment(SwingConstants.CENTER);
            return label;
        }
    }

}
