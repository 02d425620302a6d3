/*
 * Extends the basic graph UI so that expandable nodes get an extra expander component, and node
 * and edge views start hidden when the graph reports them as not visible. Expanders sit on the
 * layer pane's popup layer and are recorded both in expanderTable, from node to component, and in
 * the inherited viewTable, from component to node. A NodeExpansionAdapter registered in
 * installListeners turns each expand or collapse event into a recursive visibility update over the
 * node's descendants, followed by a call to the expandable layout manager. uninstallComponents
 * takes the expanders off the layer pane again.
 */
package com.tellalin.pro.ui.plaf.basic;

import com.tellalin.pro.ui.graph.GraphModel;
import com.tellalin.pro.ui.graph.graph2d.ExpandableGraph;
import com.tellalin.pro.ui.graph.graph2d.ExpandableGraphModel;
import com.tellalin.pro.ui.graph.graph2d.Graph2D;
import com.tellalin.pro.ui.graph.graph2d.NodeExpansionEvent;
import com.tellalin.pro.ui.graph.graph2d.NodeExpansionListener;
import com.tellalin.pro.ui.plaf.ExpandableGraphUI;

import java.awt.Component;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.plaf.ComponentUI;

/**
 * Basic 2D graph UI that supports expandable nodes.
 *
 */
public class BasicExpandableGraphUI extends BasicGraphUI implements ExpandableGraphUI {
    /**
     * Maps each expandable node to its expander component; a new table is made in every installUI
     * and emptied in uninstallComponents.
     */
    private Hashtable expanderTable;
    /**
     * One controller instance serves as the mouse listener of every expander created in
     * initializeNodeView.
     */
    private BasicExpandableGraphController expanderController;
    private NodeExpansionListener nodeExpansionListener;

    public static ComponentUI createUI(JComponent c) {
        return new BasicExpandableGraphUI();
    }

    public void installUI(JComponent c) {
        // Created before the superclass installs, because initializeNodeView and
        // uninstallComponents both read the table.
        expanderTable = new Hashtable();
        super.installUI(c);
    }

    /**
     * Returns null for a node that is not expandable or whose view has not been initialized yet.
     */
    public Component getExpanderComponent(Object node) {
        return (Component)expanderTable.get(node);
    }

    protected void installListeners(Graph2D graph) {
        super.installListeners(graph);
        // The graph must be an ExpandableGraph; any other Graph2D fails here with a
        // ClassCastException.
        expanderController = new BasicExpandableGraphController((ExpandableGraph)graph);
        nodeExpansionListener = new NodeExpansionAdapter();
        ((ExpandableGraph)graph).addNodeExpansionListener(nodeExpansionListener);
    }

    protected void uninstallListeners(Graph2D graph) {
        // Removes the same adapter instance stored by installListeners, so this only detaches it
        // if installListeners ran first.
        super.uninstallListeners(graph);
        ((ExpandableGraph)graph).removeNodeExpansionListener(nodeExpansionListener);
    }

    protected void initializeNodeView(Component nodeView, Object node) {
        super.initializeNodeView(nodeView, node);

        ExpandableGraph expandableGraph = (ExpandableGraph)graph;
        ExpandableGraphModel model = expandableGraph.getExpandableGraphModel();

        // Only expandable nodes get an expander; other nodes have no entry in expanderTable.
        if(model.isExpandable(node)) {
            Component expander = expandableGraph.getExpanderRendererFactory().
                createExpanderRendererComponent(expandableGraph, node);
            // POPUP_LAYER lies above the default layer of a JLayeredPane, so an expander is
            // painted over the node and edge views.
            graph.getLayerPane().add(expander, JLayeredPane.POPUP_LAYER);
            expanderTable.put(node, expander);
            viewTable.put(expander, node);
            expander.addMouseListener(expanderController);
        }

        // Set visibility of node view
        if(!expandableGraph.isVisible(node)) {
            // This only hides; for a visible node the view keeps whatever visibility the
            // superclass gave it.
            nodeView.setVisible(false);
        }
    }

    protected Component createEdgeView(Object edge) {
        Component edgeView = super.createEdgeView(edge);

        // Set visibility of edge view
        if(!((ExpandableGraph)graph).isVisible(edge)) {
            edgeView.setVisible(false);
        }

        return edgeView;
    }

    protected void uninstallComponents() {
        super.uninstallComponents();

        // Each expander added to the layer pane in initializeNodeView is removed before the table
        // is emptied.
        Enumeration expanders = expanderTable.elements();
        while(expanders.hasMoreElements()) {
            Component expander = (Component)expanders.nextElement();
            graph.getLayerPane().remove(expander);
        }
        expanderTable.clear();
    }

    private void expandOrCollapseNode(Object node, boolean expand) {
        ExpandableGraph expandableGraph = (ExpandableGraph)graph;
        // Visibility is updated before the layout manager is told, so the layout sees the new
        // visible set.
        updateVisibilityOfChildren(node, expand,
                                   expandableGraph.getExpandableGraphModel().getExpansionType());
        if (expand) {
            expandableGraph.getExpandableLayoutManager().
                nodeExpanded(graph, node);
        }
        else {
            expandableGraph.getExpandableLayoutManager().
                nodeCollapsed(graph, node);
        }
    }

    /**
     * Utility method that recurses through the children of the given node
     * and sets their visibility.
     *
     * @param visible The visibility value of the children.
     * @param type 0 to follow the output edges of the node, any other value
     *        to follow its input edges.
     */
    private void updateVisibilityOfChildren(Object node, boolean visible, int type) {
        GraphModel model = graph.getModel();

        // Type 0 walks downstream along output edges; any other value walks upstream along input
        // edges.
        Object[] edges = (type == 0) ? model.getOutputEdges(node)
                                     : model.getInputEdges(node);

        // Worked example with A→B→C, where B is expandable and collapsed: collapsing A hides edge
        // A-B, B and B's expander, then stops at B, so C is not touched. Expanding A later shows
        // them again, and C stays hidden.
        for (int i = 0; i < edges.length; i++) {
            // Set visibility of edge
            Component view = (Component)graphElementTable.get(edges[i]);
            // Every edge and node reached must have a view in graphElementTable.
            view.setVisible(visible);

            // Set visibility of node
            Object childNode = (type == 0) ? model.getOutputNode(edges[i])
                                           :  model.getInputNode(edges[i]);
            view = (Component)graphElementTable.get(childNode);
            view.setVisible(visible);
            ExpandableGraph expandableGraph = (ExpandableGraph)graph;
            if(expandableGraph.getExpandableGraphModel().isExpandable(childNode)) {
                // Set visibility of expander object
                Component expander = (Component)expanderTable.get(childNode);
                // Every expandable node reached must have an expander entry, made in
                // initializeNodeView.
                expander.setVisible(visible);
                // Only recurse into children of expanded nodes
                if (expandableGraph.isExpanded(childNode)) {
                    // Recurse down to children
                    updateVisibilityOfChildren(childNode, visible, type);
                }
            }
            else {
                // Recurse down to children
                updateVisibilityOfChildren(childNode, visible, type);
            }
        }
    }

    /**
     * Expand events call expandOrCollapseNode with true, and collapse events call it with false.
     */
    class NodeExpansionAdapter implements NodeExpansionListener {
        public void nodeExpanded(NodeExpansionEvent event) {
            expandOrCollapseNode(event.getNode(), true);
        }

        public void nodeCollapsed(NodeExpansionEvent event) {
            expandOrCollapseNode(event.getNode(), false);
        }
    }
}
