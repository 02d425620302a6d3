/*
 * Swing graph component that holds the model, selection model, layout manager, drag model and
 * renderer factories, and looks up per-class renderer mediators and anchorers. The constructor
 * first registers the default mediators and then installs each collaborator through its setter,
 * calling a createDefault* method whenever the argument is null. After that it builds the
 * JLayeredPane that fills the component and installs the UI delegate last. Each collaborator
 * setter fires a property change. Mediator lookups walk the superclass chain of an element's
 * class, and anchorer lookups try implemented interfaces before classes. View lookups such as
 * getComponent are handed to the GraphUI.
 */
package com.tellalin.pro.ui.graph.graph2d;

import com.tellalin.pro.ui.graph.AbstractGraph;
import com.tellalin.pro.ui.graph.GraphModel;
import com.tellalin.pro.ui.plaf.GraphUI;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JLayeredPane;
import javax.swing.UIManager;

public class Graph2D extends AbstractGraph {

    /**
     * Fills the whole component through BorderLayout.CENTER; it is created in the constructor
     * after the setters have run, so it is still null while they fire their events.
     */
    private JLayeredPane              layerPane;
    private GraphSelectionModel       selectionModel;
    private GraphSelectionRendererFactory selectionRendererFactory;
    /**
     * Each mediator table maps a Class to a mediator; lookups fall back through superclasses and
     * end at the Object entry that registerDefaultMediators adds.
     */
    private java.util.Hashtable           selectionMediatorTable = new java.util.Hashtable();
    private GraphDragModel            dragModel;
    private GraphGhostRendererFactory ghostRendererFactory;
    private java.util.Hashtable           ghostMediatorTable = new java.util.Hashtable();
    private GraphNodeRendererFactory  nodeRendererFactory;
    private java.util.Hashtable           nodeMediatorTable = new java.util.Hashtable();
    private GraphEdgeRendererFactory  edgeRendererFactory;
    private java.util.Hashtable           edgeMediatorTable = new java.util.Hashtable();
    /**
     * Maps a class or interface to an Anchorer; it starts empty because registerDefaultAnchorers
     * adds nothing, so getAnchorer can return null.
     */
    private java.util.Hashtable           anchorerTable     = new java.util.Hashtable();
    private GraphLayoutManager        graphLayoutManager;
    /**
     * Stored only; layoutGraph lays out whether or not this is set.
     */
    private boolean                   autoLayoutEnabled;
    private double                    zoomLevel = 1.0;

    public static final String SELECTION_MODEL_PROPERTY = "selectionModel";
    public static final String LAYOUT_MANAGER_PROPERTY = "layoutManager";
    public static final String NODE_RENDERER_FACTORY_PROPERTY = "nodeRendererFactory";
    public static final String EDGE_RENDERER_FACTORY_PROPERTY = "edgeRendererFactory";
    public static final String SELECTION_RENDERER_FACTORY_PROPERTY = "selectionRendererFactory";
    public static final String GHOST_RENDERER_FACTORY_PROPERTY = "ghostRendererFactory";
    public static final String ZOOM_LEVEL_PROPERTY = "zoomLevel";
    public static final String DRAG_MODEL = "dragModel";

    static {
        // Registers the default delegate for the "GraphUI" ID when the class loads, before any
        // constructor reaches updateUI.
        UIManager.put("GraphUI", "com.tellalin.pro.ui.plaf.basic.BasicGraphUI");
    }

    public Graph2D() {
        this(null, null, null, null, null, null, null, null);
    }

    public Graph2D(GraphModel model, GraphSelectionModel selectionModel, GraphLayoutManager layoutManager,
                   GraphNodeRendererFactory nodeRendererFactory,
                   GraphEdgeRendererFactory edgeRendererFactory,
                   GraphSelectionRendererFactory selectionRendererFactory,
                   GraphGhostRendererFactory ghostRendererFactory,
                   GraphDragModel dragModel) {
        // These overridable calls run before any subclass constructor body, so an override cannot
        // rely on the subclass's own field initializers having run.
        registerDefaultMediators();
        registerDefaultAnchorers();
        // Each null argument is replaced by the matching createDefault* result, so a subclass can
        // change a default by overriding that factory method.
        if (model == null)
            setModel(createDefaultGraphModel());
        else
            setModel(model);
        if (selectionModel == null)
            setSelectionModel(createDefaultSelectionModel());
        else
            setSelectionModel(selectionModel);
        if (layoutManager == null)
            setGraphLayoutManager(createDefaultGraphLayoutManager());
        else
            setGraphLayoutManager(layoutManager);
        if (nodeRendererFactory == null)
            setNodeRendererFactory(createDefaultNodeRendererFactory());
        else
            setNodeRendererFactory(nodeRendererFactory);
        if (edgeRendererFactory == null)
            setEdgeRendererFactory(createDefaultEdgeRendererFactory());
        else
            setEdgeRendererFactory(edgeRendererFactory);
        if (selectionRendererFactory == null)
            setSelectionRendererFactory(createDefaultSelectionRendererFactory());
        else
            setSelectionRendererFactory(selectionRendererFactory);
        if (ghostRendererFactory == null)
            setGhostRendererFactory(createDefaultGhostRendererFactory());
        else
            setGhostRendererFactory(ghostRendererFactory);
        if (dragModel == null)
            setDragModel(createDefaultDragModel());
        else
            setDragModel(dragModel);

        // The layer pane is added and updateUI called only after every collaborator is set, so the
        // delegate is installed on a fully configured component.
        layerPane = new JLayeredPane();
        setOpaque(true);
        setBackground(Color.white);
        // A null background makes the layer pane inherit the graph's white background from its
        // parent.
        layerPane.setBackground(null);
        setLayout(new BorderLayout());
        add( layerPane, BorderLayout.CENTER);
        updateUI();
    }

    /**
     * This method is called from the constructor to
     * initialize the defaultSelectionModel.
     */
    protected GraphSelectionModel createDefaultSelectionModel() {
        return new DefaultGraphSelectionModel();
    }

    /**
     * This method is called from the constructor to
     * initialize the the defaultModel.
     */
    protected GraphModel createDefaultGraphModel() {
        return new DefaultGraphModel();
    }

    /**
     * This method is called from the constructor to
     * initialize the the defaultLayoutManager.
     */
    protected GraphLayoutManager createDefaultGraphLayoutManager() {
        return new DefaultGraphLayoutManager();
    }

    /**
     * This method is called from the constructor to
     * initialize the the defaultNodeRendererFactory.
     */
    protected GraphNodeRendererFactory createDefaultNodeRendererFactory() {
        return new DefaultGraphNodeRendererFactory();
    }

    /**
     * This method is called from the constructor to
     * initialize the the defaultEdgeRendererFactory.
     */
    protected GraphEdgeRendererFactory createDefaultEdgeRendererFactory() {
        return new DefaultGraphEdgeRendererFactory();
    }

    /**
     * This method is called from the constructor to
     * initialize the the defaultSelectionRendererFactory.
     */
    protected GraphSelectionRendererFactory createDefaultSelectionRendererFactory() {
        return new DefaultGraphSelectionRendererFactory();
    }

    /**
     * This method is called from the constructor to
     * initialize the the defaultGhostRendererFactory.
     */
    protected GraphGhostRendererFactory createDefaultGhostRendererFactory() {
        return new DefaultGraphGhostRendererFactory();
    }

    /**
     * This method is called from the constructor to
     * initialize the the defaultDragModel.
     */
    protected GraphDragModel createDefaultDragModel() {
        return new DefaultGraphDragModel();
    }


    /**
     * Keys every table by Object, so getMediator finds a default for any class unless that entry
     * is later removed; the first put fills the objectClass cache.
     */
    public void registerDefaultMediators() {
        selectionMediatorTable.put(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass,
                                   new DefaultGraphSelectionRendererMediator());
        ghostMediatorTable.put(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass,
                               new DefaultGraphGhostRendererMediator());
        nodeMediatorTable.put(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass,
                              new DefaultGraphNodeRendererMediator());
        edgeMediatorTable.put(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass,
                              new DefaultGraphEdgeRendererMediator());
    }

    public void registerDefaultAnchorers() {

    }

    public void layoutGraph() {
        // revalidate and repaint follow the layout so the new positions are laid out and drawn.
        graphLayoutManager.layout(this);
        revalidate();
        repaint();
    }

    /**
     * Returns the pane where we place all our
     * stuff.
     * @return a JLayeredPane
     */
    public JLayeredPane getLayerPane() {
        return layerPane;
    }

    public void setGraphLayoutManager(GraphLayoutManager layoutManager) {
        Object oldValue = graphLayoutManager;
        graphLayoutManager = layoutManager;
        // As with every firePropertyChange call here, no event fires when the old and new values
        // are equal.
        firePropertyChange(LAYOUT_MANAGER_PROPERTY, oldValue, graphLayoutManager);
    }


    public GraphLayoutManager getGraphLayoutManager() {
        return graphLayoutManager;
    }

    public boolean isAutoLayoutEnabled() {
        return autoLayoutEnabled;
    }

    public void setAutoLayoutEnabled(boolean enabled) {
        autoLayoutEnabled = enabled;
    }

    public double getZoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(double zoomLevel) {
        double oldValue = this.zoomLevel;
        this.zoomLevel = zoomLevel;
        // An unchanged zoom level fires no event.
        firePropertyChange(ZOOM_LEVEL_PROPERTY, oldValue, zoomLevel);
    }


    public void setSelectionModel(GraphSelectionModel selectionModel) {

        Object oldValue = this.selectionModel;

        // Unlike the other setters, this one replaces null with a new DefaultGraphSelectionModel,
        // so getSelectionModel never returns null once the constructor has run.
        if (selectionModel == null){
            selectionModel = new DefaultGraphSelectionModel();
        }

        this.selectionModel = selectionModel;

        firePropertyChange(SELECTION_MODEL_PROPERTY, oldValue,
                           selectionModel );
    }

    public GraphSelectionModel getSelectionModel() {
        return selectionModel;
    }

    public Object[] getSelectedObjects() {
        if (selectionModel != null) {
            return selectionModel.getSelection();
        }
        return null;
    }

    public void setDragModel(GraphDragModel dragModel) {
        Object oldValue = this.dragModel;
        this.dragModel = dragModel;
        firePropertyChange(DRAG_MODEL, oldValue, dragModel);
    }

    public GraphDragModel getDragModel() {
        return dragModel;
    }

    public void setNodeRendererFactory(GraphNodeRendererFactory factory) {
        Object oldValue = nodeRendererFactory;
        nodeRendererFactory = factory;
        firePropertyChange(NODE_RENDERER_FACTORY_PROPERTY, oldValue, factory);
    }

    public GraphNodeRendererFactory getNodeRendererFactory() {
        return nodeRendererFactory;
    }

    /**
     * A null mediator removes the class's entry, after which lookups for that class fall through
     * to its superclass's entry; the other set*Mediator methods work the same way.
     */
    public void setNodeRendererMediator(Class nodeClass, GraphNodeRendererMediator mediator) {
        if (mediator != null) {
            nodeMediatorTable.put(nodeClass, mediator);
        } else {
            nodeMediatorTable.remove(nodeClass);
        }
    }

    public GraphNodeRendererMediator getNodeRendererMediator(Object node) {
        // node must be non-null; getMediator explains how the class chain is searched.
        return (GraphNodeRendererMediator) getMediator(node.getClass(), nodeMediatorTable);
    }

    public void setEdgeRendererFactory(GraphEdgeRendererFactory factory) {
        Object oldValue = edgeRendererFactory;
        edgeRendererFactory = factory;
        firePropertyChange(EDGE_RENDERER_FACTORY_PROPERTY, oldValue, factory);
    }

    public GraphEdgeRendererFactory getEdgeRendererFactory() {
        return edgeRendererFactory;
    }

    public void setEdgeRendererMediator(Class edgeClass, GraphEdgeRendererMediator mediator) {
        if (mediator != null) {
            edgeMediatorTable.put(edgeClass, mediator);
        } else {
            edgeMediatorTable.remove(edgeClass);
        }
    }

    public GraphEdgeRendererMediator getEdgeRendererMediator(Object edge) {
        return (GraphEdgeRendererMediator) getMediator(edge.getClass(), edgeMediatorTable);
    }

    public void setSelectionRendererFactory(GraphSelectionRendererFactory factory) {
        Object oldValue = selectionRendererFactory;
        selectionRendererFactory = factory;
        firePropertyChange(SELECTION_RENDERER_FACTORY_PROPERTY, oldValue, factory);
    }

    public GraphSelectionRendererFactory getSelectionRendererFactory() {
        return selectionRendererFactory;
    }

    public void setSelectionRendererMediator(Class selectionElementClass,
                                             GraphSelectionRendererMediator mediator) {
        if (mediator != null) {
            selectionMediatorTable.put(selectionElementClass, mediator);
        } else {
            selectionMediatorTable.remove(selectionElementClass);
        }
    }

    public GraphSelectionRendererMediator getSelectionRendererMediator(Object element) {
        return (GraphSelectionRendererMediator) getMediator(element.getClass(), selectionMediatorTable);
    }

    public void setGhostRendererFactory(GraphGhostRendererFactory factory) {
        Object oldValue = ghostRendererFactory;
        ghostRendererFactory = factory;
        firePropertyChange(GHOST_RENDERER_FACTORY_PROPERTY, oldValue, factory);
    }

    public GraphGhostRendererFactory getGhostRendererFactory() {
        return ghostRendererFactory;
    }

    public void setGhostRendererMediator(Class ghostElementClass, GraphGhostRendererMediator mediator) {
        if (mediator != null) {
            ghostMediatorTable.put(ghostElementClass, mediator);
        } else {
            ghostMediatorTable.remove(ghostElementClass);
        }
    }

    public GraphGhostRendererMediator getGhostRendererMediator(Object element) {
        return (GraphGhostRendererMediator) getMediator(element.getClass(), ghostMediatorTable);
    }


    /**
     * Recursive search: the exact class first, then each superclass in turn; null means the walk
     * went past Object. Example: for a node of class Circle extends Shape with only Object
     * registered, both Circle and Shape miss and the Object default is returned. Interfaces are
     * never consulted, and an interface's superclass is null, so for an interface only an exact
     * entry is found.
     */
    protected Object getMediator(Class clazz, java.util.Hashtable table) {

        //Walked past java.lang.Object?
        if (clazz == null) return null;

        //Lookup to see if the Class is registered.
        Object mediator = table.get(clazz);

        //If the class is registered return it.
        if (mediator != null)
            return mediator;

        return getMediator(clazz.getSuperclass(), table);
    }

    public void setAnchorer(Class nodeClass, Anchorer anchorer) {

        if(anchorer != null){
            anchorerTable.put(nodeClass, anchorer);
        }else{
            anchorerTable.remove(nodeClass);
        }
    }

    public Anchorer getAnchorer(Object node) {
        // Interface entries win over class entries: an interface registered anywhere up the
        // hierarchy is returned before the class chain is searched, even if the node's exact class
        // is registered.
        Anchorer anchorer = getAnchorerByInterface(node.getClass(), anchorerTable);
        if (anchorer == null) {
            anchorer = getAnchorer(node.getClass(), anchorerTable);
        }
        return anchorer;
    }

    /**
     * Lookup and return a Anchorer by class.
     */
    private Anchorer getAnchorer(Class clazz, java.util.Hashtable table) {

        //Walked past java.lang.Object?
        if (clazz == null) return null;

        //Lookup to see if the Class is registered.
        Anchorer anchorer = (Anchorer) table.get(clazz);

        //If the class is registered return it.
        if (anchorer != null)
            return anchorer;

        // Falls back to the superclass and ends with null past Object, the same walk as
        // getMediator.
        return getAnchorer(clazz.getSuperclass(), table);
    }

    /**
     * Lookup and return a Anchorer by the interfaces of a class.
     */
    private Anchorer getAnchorerByInterface(Class clazz, java.util.Hashtable table) {

        //Walked past java.lang.Object?
        if (clazz == null) return null;

        //Lookup to see if one of the directly implemented interfaces is registered.

        Class[] clazzes = clazz.getInterfaces();

        Object o;

        // getInterfaces lists only the interfaces this class declares directly, in declaration
        // order, so the first registered one wins and their superinterfaces are not checked;
        // interfaces of ancestors are reached through the superclass recursion below.
        for (int i = 0; i < clazzes.length; i++) {

            o = table.get(clazzes[i]);

            if (o != null) return (Anchorer) o;
        }

        //Otherwise try the interfaces of the superclass.
        return getAnchorerByInterface(clazz.getSuperclass(), table);

    }

    /**
     * These view lookups go to the installed GraphUI, so they return whatever mapping that
     * delegate keeps.
     */
    public java.awt.Component getComponent(Object nodeOrEdge) {
        return getUI().getComponent(nodeOrEdge);
    }

    public Object getElement(java.awt.Component view) {
        return getUI().getElement(view);
    }

    public java.awt.Component getSelectionComponent(Object nodeOrEdge) {
        return getUI().getSelectionComponent(nodeOrEdge);
    }

    public java.awt.Component getGhostComponent(Object nodeOrEdge) {
        return getUI().getGhostComponent(nodeOrEdge);
    }


    /**
     * Resets the UI property to a value from the current look and feel.
     *
     * @see JComponent#updateUI
     */
    public void updateUI() {
        // UIManager.getUI picks the delegate class by getUIClassID, which subclasses override; the
        // static block registers the class for "GraphUI".
        setUI((GraphUI) UIManager.getUI(this));
    }

    /**
     * Sets the current UI object which implements the look and feel of this component.
     */
    public void setUI(GraphUI newUI) {
        super.setUI(newUI);
    }

    /**
     * Returns the UI objects which implements the look and feel of this component.
     *
     * @return a GraphUI object
     */
    public GraphUI getUI() {
        // ui is the inherited delegate field; the cast relies on setUI having installed a GraphUI.
        return (GraphUI) ui;
    }

    /**
     * @see JComponent#getUIClassID
     * @see UIDefaults#getUI
     */
    public String getUIClassID() {
        return "GraphUI";
    }

    /**
     * Caches Object's Class; registerDefaultMediators fills it on first use.
     */
    static Class objectClass;

    /**
     * Wraps ClassNotFoundException in the unchecked NoClassDefFoundError so the caching
     * expressions in registerDefaultMediators need no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }



}
