/*
 * Graph2D subclass that tracks which nodes are expanded, hides the children of collapsed nodes,
 * and tells listeners about each change. expand and collapse update a lazily created list of
 * expanded nodes and fire NodeExpansionEvents. isVisible walks from a node or edge back through
 * its single parent link, which the model's expansion type selects, until it reaches an expandable
 * ancestor. The model and layout-manager setters accept only the expandable variants, and the UI
 * delegate registered under "ExpandableGraphUI" supplies the expander components.
 */
package com.tellalin.pro.ui.graph.graph2d;

import com.tellalin.pro.ui.graph.GraphModel;
import com.tellalin.pro.ui.plaf.ExpandableGraphUI;

import java.awt.Component;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.UIManager;
import javax.swing.event.EventListenerList;

public class ExpandableGraph extends Graph2D {

    private EventListenerList listenerList;
    private Vector expandedNodes;
    private ExpanderRendererFactory expanderRendererFactory;
    /**
     * Maps a node class to its expander mediator; lookups climb the superclass chain, with the
     * Object entry as the fallback.
     */
    private Hashtable expanderMediatorTable;

    static {
        // Runs when the class is initialized, before any constructor reaches updateUI, so
        // UIManager can resolve this component's UI class ID.
        UIManager.put("ExpandableGraphUI", "com.tellalin.pro.ui.plaf.basic.BasicExpandableGraphUI");
    }
    
    public ExpandableGraph() {
	this(null, null, null, null, null, null, null, null);
    }

    public ExpandableGraph(GraphModel model,
			   GraphSelectionModel selectionModel,
			   ExpandableGraphLayoutManager layoutManager,
			   GraphNodeRendererFactory nodeRendererFactory,
			   GraphEdgeRendererFactory edgeRendererFactory,
			   GraphSelectionRendererFactory selectionRendererFactory,
			   GraphGhostRendererFactory ghostRendererFactory,
			   GraphDragModel dragModel) {
	// An expandable model is substituted here because the Graph2D constructor passes its model to
	// the overridden setModel, which rejects any other kind.
	super(model == null ? new DefaultExpandableGraphModel() : model, selectionModel, layoutManager,
	      nodeRendererFactory, edgeRendererFactory, selectionRendererFactory, ghostRendererFactory,
	      dragModel);
    }

    public void registerDefaultMediators() {
	super.registerDefaultMediators();
	// The Graph2D constructor calls this before this class's constructor body runs, so the table
	// has to be created here on demand.
	if (expanderMediatorTable == null)
	    expanderMediatorTable = new Hashtable();
	// Registering under Object lets getExpanderRendererMediator find this default for any node
	// class that has no closer entry.
	expanderMediatorTable.put(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass,
			new DefaultGraphExpanderRendererMediator());
    }


    public Component getExpanderComponent(Object node) {
	// Throws ClassCastException if the installed UI is not an ExpandableGraphUI.
	return ((ExpandableGraphUI) getUI()).getExpanderComponent(node);
    }

    public void setModel(GraphModel model) {
	if (!(model instanceof ExpandableGraphModel))
	    throw new IllegalArgumentException("model must be an ExpandableGraphModel");
	super.setModel(model);
    }

    public ExpandableGraphModel getExpandableGraphModel() {
	return (ExpandableGraphModel) getModel();
    }

    public void setGraphLayoutManager(GraphLayoutManager layoutManager) {
	if (!(layoutManager instanceof ExpandableGraphLayoutManager))
	    throw new IllegalArgumentException("layoutManager must be an ExpandableLayoutManager");
	super.setGraphLayoutManager(layoutManager);
    }

    public ExpandableGraphLayoutManager getExpandableLayoutManager() {
	return (ExpandableGraphLayoutManager) getGraphLayoutManager();
    }

    public void setExpanderRendererFactory(ExpanderRendererFactory factory) {
	if (factory == null)
	    throw new IllegalArgumentException("renderer can not be null");
	expanderRendererFactory = factory;
    }

    public ExpanderRendererFactory getExpanderRendererFactory() {
	// Installs the default factory on first read, so this never returns null.
	if (expanderRendererFactory == null)
	    setExpanderRendererFactory(new DefaultExpanderRendererFactory());
	return expanderRendererFactory;
    }

    public void setExpanderRendererMediator(Class nodeClass, GraphExpanderRendererMediator mediator) {
	if (expanderMediatorTable == null)
	    expanderMediatorTable = new Hashtable();
	if (mediator != null)
	    expanderMediatorTable.put(nodeClass, mediator);
	else
	    expanderMediatorTable.remove(nodeClass);
    }

    public GraphExpanderRendererMediator getExpanderRendererMediator(Object node) {
	// node must be non-null; the search climbs node's superclasses until one of them has an entry.
	return (GraphExpanderRendererMediator) getMediator(node.getClass(), expanderMediatorTable);
    }

    public void expand(Object node) {
	// A node that is already in the list returns without firing, so listeners hear one
	// nodeExpanded for each actual change.
	if (expandedNodes == null) {
	    expandedNodes = new Vector();
	} else if (expandedNodes.contains(node)) {
	    return;
	}
	expandedNodes.addElement(node);
	fireNodeExpanded(node);
    }

    public void collapse(Object node) {
	// Before the first expand this does nothing; after that, nodeCollapsed fires even when the
	// node was not in the list.
	if (expandedNodes != null) {
	    expandedNodes.removeElement(node);
	    fireNodeCollapsed(node);
	}
    }

    public boolean isExpanded(Object node) {
	// Until some node has been expanded this is false for every node; after that, a node the model
	// calls non-expandable counts as expanded.
	return expandedNodes != null && (!(getExpandableGraphModel().isExpandable(node)) || expandedNodes.contains(node));
    }

    public boolean isCollapsed(Object node) {
	return expandedNodes != null && !expandedNodes.contains(node);
    }

    public boolean isVisible(Object nodeOrEdge) {
	// Example with OUTPUT_EXPANSION: node C, whose only input edge comes from B, is visible
	// exactly when B is expanded if B is expandable; if B is not expandable, C takes B's own
	// visibility. A node with no single parent link is always visible.
	Object parentNode = getParentNode(nodeOrEdge);
	if (parentNode != null) {
	    if (getExpandableGraphModel().isExpandable(parentNode))
		return isExpanded(parentNode);
	    else
		return isVisible(parentNode);
	} else
	    return true;
    }

    private Object getParentNode(Object nodeOrEdge) {
	// Reads the inherited model field directly; the cast relies on setModel having enforced the
	// expandable type.
	int expansionType = ((ExpandableGraphModel) model).getExpansionType();
	Object edge = null;
	if (model.isNode(nodeOrEdge)) {
	    Object edges[] = expansionType == ExpandableGraphModel.OUTPUT_EXPANSION ?
	                            model.getInputEdges(nodeOrEdge) : model.getOutputEdges(nodeOrEdge);
	    // A node has a parent only if it has exactly one input edge (or output edge, for
	    // INPUT_EXPANSION); zero or several edges give null, so the node is treated as a root.
	    if (edges != null && edges.length == 1)
		edge = edges[0];
	} else
	    edge = nodeOrEdge;
	// For an edge, or for a node's lone edge, the parent is the edge's input node under
	// OUTPUT_EXPANSION and its output node otherwise.
	if (edge != null)
	    return expansionType == ExpandableGraphModel.OUTPUT_EXPANSION ?
			 model.getInputNode(edge) : model.getOutputNode(edge);
	else
	    return null;
    }

    public void addNodeExpansionListener(NodeExpansionListener listener) {
	if (listenerList == null)
	    listenerList = new EventListenerList();
	// EventListenerList stores a class key with each listener; the key is resolved once and then
	// cached in a static field.
	listenerList.add(nodeExpansionListenerClass == null ?
			   (nodeExpansionListenerClass = classForName("com.tellalin.pro.ui.graph.graph2d.NodeExpansionListener")) :
			   	  nodeExpansionListenerClass, listener);
    }

    public void removeNodeExpansionListener(NodeExpansionListener listener) {
	if (listenerList != null)
	    listenerList.remove(nodeExpansionListenerClass == null ?
				  (nodeExpansionListenerClass = classForName("com.tellalin.pro.ui.graph.graph2d.NodeExpansionListener")) :
				  	  nodeExpansionListenerClass, listener);
    }


    protected void fireNodeExpanded(Object node) {
	if (listenerList == null)
	    return;
	NodeExpansionEvent e = new NodeExpansionEvent(this, node);
	Object[] listeners = listenerList.getListenerList();
	// The array holds flat pairs of class then listener, so stepping back by two from length-2
	// visits every listener, the most recently added first.
	for (int i = listeners.length - 2; i >= 0; i -= 2) {
	    if ((nodeExpansionListenerClass == null ?
		   (nodeExpansionListenerClass = classForName("com.tellalin.pro.ui.graph.graph2d.NodeExpansionListener")) :
		   	  nodeExpansionListenerClass).isAssignableFrom((Class) listeners[i]))
		((NodeExpansionListener) listeners[i + 1]).nodeExpanded(e);
	}
    }

    protected void fireNodeCollapsed(Object node) {
	if (listenerList == null)
	    return;
	NodeExpansionEvent e = new NodeExpansionEvent(this, node);
	Object[] listeners = listenerList.getListenerList();
	for (int i = listeners.length - 2; i >= 0; i -= 2) {
	    if ((nodeExpansionListenerClass == null ?
	           (nodeExpansionListenerClass = classForName("com.tellalin.pro.ui.graph.graph2d.NodeExpansionListener")) :
		   	  nodeExpansionListenerClass).isAssignableFrom((Class) listeners[i]))
	 ((NodeExpansionListener) listeners[i + 1]).nodeCollapsed(e);
	}
    }

    public String getUIClassID() {
	return "ExpandableGraphUI";
    }

    static Class objectClass;

    /**
     * Converts ClassNotFoundException into the unchecked NoClassDefFoundError, so the lazy
     * class-caching expressions need no try blocks.
     */
    static Class classForName(String className) {
	try {
	    return Class.forName(className);
	} catch (ClassNotFoundException e) {
	    throw new NoClassDefFoundError(e.getMessage());
	}
    }

    static Class nodeExpansionListenerClass;
}
