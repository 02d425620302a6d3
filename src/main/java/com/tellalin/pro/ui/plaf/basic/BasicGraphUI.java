package com.tellalin.pro.ui.plaf.basic;

import com.tellalin.pro.ui.SelectionEvent;
import com.tellalin.pro.ui.SelectionListener;
import com.tellalin.pro.ui.graph.GraphModel;
import com.tellalin.pro.ui.graph.GraphModelEvent;
import com.tellalin.pro.ui.graph.GraphModelListener;
import com.tellalin.pro.ui.graph.graph2d.Graph2D;
import com.tellalin.pro.ui.graph.graph2d.GraphDragModel;
import com.tellalin.pro.ui.graph.graph2d.GraphDragModelEvent;
import com.tellalin.pro.ui.graph.graph2d.GraphDragModelListener;
import com.tellalin.pro.ui.graph.graph2d.GraphEdgeRendererMediator;
import com.tellalin.pro.ui.graph.graph2d.GraphGhostRendererFactory;
import com.tellalin.pro.ui.graph.graph2d.GraphLayoutManager;
import com.tellalin.pro.ui.graph.graph2d.GraphNodeRendererMediator;
import com.tellalin.pro.ui.graph.graph2d.GraphSelectionModel;
import com.tellalin.pro.ui.plaf.GraphUI;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JLayeredPane;
import javax.swing.plaf.ComponentUI;

/**
 * This class is the delegate for all graph types.
 * The delegate is responsible for being the bridge
 * between the functional control of the graph type
 * and the view interface that presents it to the user.
 */
public class BasicGraphUI extends GraphUI {
    //--------------------------------------------------------------------+
    // FIELDS                                                             |
    //--------------------------------------------------------------------+
    /**
     * A reference to the Graph2D that contains this UI.
     */
    protected Graph2D graph;

    /**
     * Listens for element addition, removal.
     */
    private GraphModelListener modelListener;

    /**
     * Maps graph elements to the view components that represent them.
     */
    protected Hashtable graphElementTable;

    /**
     * Maps graph elements to the view components that represent their
     * selection mechanisms.
     */
    private Hashtable selectionTable;

    /**
     * Maps graph elements to the view components that represent their
     * "ghosts."
     */
    private Hashtable ghostTable;

    /**
     * Maps view components to the graph elements for which they represent
     * a view.
     */
    protected Hashtable viewTable;

    /**
     * Handles events that are common to all view components.
     */
    protected BasicGraphController controller;

    /**
     * Handles events that are common to all selection mechanisms.
     */
    protected BasicGraphSelectionController selectionController;

    /**
     * Handles property change events for this UI.
     */
    private PropertyChangeListener propertyChangeListener;

    /**
     * Handles selection change events for this UI.
     */
    private SelectionListener selectionListener;

    /**
     * Handles graph dragging events for this UI.
     */
    private GraphDragModelListener dragModelListener;

    private ComponentListener componentListener;

    //--------------------------------------------------------------------+
    // GraphUI INTERFACE IMPLEMENTATION                                   |
    //--------------------------------------------------------------------+
    public static ComponentUI createUI(JComponent c) {
        return new BasicGraphUI();
    }

    /**
     * Configures the specified component appropriate for the
     * look and feel.  This method is invoked when the <code>ComponentUI</code>
     * instance is being installed as the UI delegate on the specified
     * component.  This method should completely configure the component
     * for the look and feel, including the following:
     * <ol>
     * <li>Install any default property values for color, fonts, borders,
     * icons, opacity, etc. on the component.  Whenever possible,
     * property values initialized by the client program should <i>not</i>
     * be overridden.
     * <li>Install a <code>LayoutManager</code> on the component if necessary.
     * <li>Create/add any required sub-components to the component.
     * <li>Create/install event listeners on the component.
     * <li>Create/install a <code>PropertyChangeListener</code> on the component in order
     * to detect and respond to component property changes appropriately.
     * <li>Install keyboard UI (mnemonics, traversal, etc.) on the component.
     * <li>Initialize any appropriate instance data.
     * </ol>
     *
     * @param c the component where this UI delegate is being installed
     * @see #uninstallUI
     * @see javax.swing.JComponent#setUI
     * @see javax.swing.JComponent#updateUI
     */
    public void installUI(JComponent c) {
        // The field is set first because installDefaults, installComponents and createController
        // read the field, not the argument.
        graph = (Graph2D)c;

        installDefaults(graph);
        installKeyboardActions(graph);

        // Each install starts with fresh, empty tables, and they must exist before
        // installComponents fills graphElementTable and viewTable.
        graphElementTable = new Hashtable();
        selectionTable = new Hashtable();
        ghostTable = new Hashtable();
        viewTable = new Hashtable();
        // Listeners are installed before the views are built, so the controller exists when
        // each view is initialised.
        installListeners(graph);
        installComponents();

    }

    /**
     * Returns the "view" component for a given object (node or edge).
     * If the given object does not have an associated component,
     * null is returned.
     */
    public Component getComponent(Object nodeOrEdge) {
        // Hashtable rejects null keys, so a null argument throws NullPointerException instead of
        // returning null.
        return (Component)graphElementTable.get(nodeOrEdge);
    }

    /**
     * Returns the "selection" component for a given object (node or edge).
     * If the given object does not have an associated selection
     * component, null is returned.
     *
     * @param nodeOrEdge
     */
    public Component getSelectionComponent(Object nodeOrEdge) {
        return (Component)selectionTable.get(nodeOrEdge);
    }

    /**
     * Returns the "ghost" component for a given object (node or edge).
     * If the given object does not have an associated ghost
     * component, null is returned.
     *
     * @param nodeOrEdge
     */
    public Component getGhostComponent(Object nodeOrEdge) {
        return (Component)ghostTable.get(nodeOrEdge);
    }

    /**
     * Get the graph element (node or edge) for which
     * the given component is a view.
     * If there is no graph element in the graph for
     * the given view, null will be returned
     *
     * @param view
     */
    public Object getElement(Component view) {
        // viewTable holds selection components as well as element views, so a selection handle
        // also resolves to its element.
        return viewTable.get(view);
    }

    //--------------------------------------------------------------------+
    // OTHER PUBLIC AND PROTECTED METHODS                                 |
    //--------------------------------------------------------------------+
    /**
     * Configures the specified graph appropriate for the
     * look and feel.
     *
     * @param graph
     */
    protected void installDefaults(Graph2D graph) {
    }

    /**
     * Attaches listeners to the specified graph.
     *
     * @param graph
     */
    protected void installListeners(Graph2D graph) {
        // The controller comes from an overridable factory; the selection controller is always a
        // BasicGraphSelectionController.
        controller = createController();
        selectionController = new BasicGraphSelectionController(graph);

        // One controller instance is shared by the graph and every element view, so uninstalling
        // can remove it by reference.
        graph.addMouseListener(controller);
        graph.addMouseMotionListener(controller);
        graph.addKeyListener(controller);
        propertyChangeListener = new PropertyChangeAdapter();
        graph.addPropertyChangeListener(propertyChangeListener);
        GraphModel model = graph.getModel();
        // Each model listener is created only when its model exists; otherwise the field stays
        // null, which uninstallListeners checks.
        if (model != null) {
            modelListener = new ModelAdapter();
            model.addGraphModelListener(modelListener);
        }
        GraphSelectionModel selectionModel = graph.getSelectionModel();
        if (selectionModel != null) {
            selectionListener = new SelectionAdapter();
            selectionModel.addSelectionListener(selectionListener);
        }
        GraphDragModel dragModel = graph.getDragModel();
        if (dragModel != null) {
            dragModelListener = new DragModelAdapter();
            dragModel.addGraphDragModelListener(dragModelListener);
        }

        // Every resize of the graph leads to a full relayout through this handler.
        componentListener = new ComponentEventHandler(this);
        graph.addComponentListener(componentListener);

    }

    /**
     * Subclasses override this to supply their own controller; installListeners calls it on every
     * install.
     */
    protected BasicGraphController createController() {
        return new BasicGraphController(graph);
    }

    /**
     * Installs any keyboard actions for the specified graph.
     *
     * @param graph
     */
    protected void installKeyboardActions(Graph2D graph) {
    }

    /**
     * Installs components necessary for this UI's components to
     * be displayed on the graph.
     */
    protected void installComponents() {
        // Nodes are added before edges, so all node views exist before any edge view is prepared.
        GraphModel model = graph.getModel();
        if (model != null) {
            Object[] nodes = model.getNodes();
            if (nodes != null) {
                addNodes(nodes);
            }
            Object[] edges = model.getEdges();
            if (edges != null) {
                addEdges(edges);
            }
        }

        // Invalidated once, after every view exists, so the next layout sees the full set.
        graph.getGraphLayoutManager().invalidateLayout(graph);
    }

    /**
     * Reinstall all components installed by installComponents()
     */
    protected void reinstallComponents() {
        // The tables are cleared and refilled, not replaced; listeners on the models stay
        // attached.
        uninstallComponents();
        installComponents();
    }

    //--------------------------------------------------------------------+
    // PRIVATE METHODS                                                    |
    //--------------------------------------------------------------------+

    /**
     * Add components relevant to the specified nodes to the graph.
     *
     * @param nodes
     */
    private void addNodes(Object[] nodes) {
        // For each element the order is create, prepare through the mediator, register in the
        // tables with listeners, then add to the layer pane. A null element throws from
        // Hashtable.put.
        for (int i = 0; i < nodes.length; i++) {
            Component view = createNodeView(nodes[i]);
            prepareNodeView(view, nodes[i]);
            initializeNodeView(view, nodes[i]);
            addView(view, nodes[i]);
        }
    }

    /**
     * Creates a component relevant to the given node.
     *
     * @param node
     */
    protected Component createNodeView(Object node) {
        return graph.getNodeRendererFactory()
                    .createGraphNodeRendererComponent(graph, node);
    }

    /**
     * Initialize the given node component.
     *
     * @param nodeView
     * @param node
     */
    protected void initializeNodeView(Component nodeView, Object node) {
        // Both tables get the pair together so that each stays the inverse of the other.
        graphElementTable.put(node, nodeView);
        viewTable.put(nodeView, node);
        nodeView.addMouseListener(controller);
        nodeView.addMouseMotionListener(controller);
        nodeView.addKeyListener(controller);
    }

    /**
     * Prepare the given node view.
     * This should query the mediator for the node and
     * call the mediator's prepareNodeRenderer method.
     *
     * @param nodeView
     * @param node
     */
    protected void prepareNodeView(Component nodeView, Object node) {
        GraphNodeRendererMediator nodeMediator
            = graph.getNodeRendererMediator(node);
        // With no mediator the view is used as the factory produced it.
        if (nodeMediator != null) {
            nodeMediator.prepareNodeRenderer(graph, nodeView, node);
        }
    }

    /**
     * Adds the specified view to the graph.
     *
     * @param c
     */
    protected void addView(Component c, Object nodeOrEdge) {
        // With no layer constraint the view goes to its own layer, DEFAULT_LAYER unless set, which
        // is below the DRAG_LAYER used for selection and ghost components. nodeOrEdge is unused
        // here; overriders can use it to pick a layer.
        graph.getLayerPane().add(c);
    }

    /**
     * Add components relevant to the specified edges to the graph.
     *
     * @param edges
     */
    private void addEdges(Object[] edges) {
        for (int i = 0; i < edges.length; i++) {
            Component view = createEdgeView(edges[i]);
            prepareEdgeView(view, edges[i]);
            initializeEdgeView(view, edges[i]);
            addView(view, edges[i]);
        }
    }

    /**
     * Creates a component relevant to the specified edge.
     *
     * @param edge
     */
    protected Component createEdgeView(Object edge) {
        return graph.getEdgeRendererFactory()
                    .createGraphEdgeRendererComponent(graph, edge);
    }

    /**
     * Initialize the given edge component.
     *
     * @param edgeView
     * @param edge
     */
    protected void initializeEdgeView(Component edgeView, Object edge) {
        // Edge views get mouse and motion listeners but no key listener; removing a key listener
        // in uninstallComponents has no effect on them.
        edgeView.addMouseListener(controller);
        edgeView.addMouseMotionListener(controller);
        graphElementTable.put(edge, edgeView);
        viewTable.put(edgeView, edge);
    }

    /**
     * Prepare the given edge view.
     * This should query the mediator for the edge and
     * call the mediator's prepareEdgeRenderer method.
     *
     * @param edgeView
     * @param edge
     */
    protected void prepareEdgeView(Component edgeView, Object edge) {
        GraphEdgeRendererMediator edgeMediator
            = graph.getEdgeRendererMediator(edge);
        if (edgeMediator != null) {
            edgeMediator.prepareEdgeRenderer(graph, edgeView, edge);
        }
    }

    /**
     * Reverses configuration which was done on the component during
     * installUI
     *
     * @param c the component from which this UI delegate is being removed.
     *          this argument is often ignored, but might be used if the UI
     *          object is stateless and shared by multiple components
     * @see #installUI
     */
    public void uninstallUI(JComponent c) {
        // This local shadows the field; uninstallComponents still works on the field.
        Graph2D graph = (Graph2D)c;

        // Listeners are removed before the components, so model events stop before the tables are
        // cleared.
        uninstallDefaults(graph);
        uninstallListeners(graph);
        uninstallKeyboardActions(graph);
        uninstallComponents();

    }

    /**
     * Reverses configuration which was done on the Graph2D
     * in installDefaults.
     *
     * @param graph
     */
    protected void uninstallDefaults(Graph2D graph) {
    }

    /**
     * Reverses configuration which was done on the Graph2D
     * in installListeners.
     *
     * @param graph
     */
    protected void uninstallListeners(Graph2D graph) {
        // The controller is null if installListeners never ran.
        if (controller != null) {
            graph.removeMouseListener(controller);
            graph.removeMouseMotionListener(controller);
            graph.removeKeyListener(controller);
        }

        if (propertyChangeListener != null) {
            graph.removePropertyChangeListener(propertyChangeListener);
        }

        // Removal is from the graph's current model; the property change handler moves the
        // listener whenever the model is replaced.
        if (modelListener != null) {
            graph.getModel().removeGraphModelListener(modelListener);
        }

        if (selectionListener != null) {
            graph.getSelectionModel().removeSelectionListener(selectionListener);
        }

        if (dragModelListener != null) {
            graph.getDragModel().removeGraphDragModelListener(dragModelListener);
        }

        if (componentListener != null) {
            graph.removeComponentListener(componentListener);
        }

    }

    protected void uninstallKeyboardActions(Graph2D graph) {
    }

    /**
     * Reverses configuration which was done on the component during
     * installComponents.
     */
    protected void uninstallComponents() {
        // Views are only detached while a controller exists, but the tables are cleared in every
        // case.
        if (controller != null) {
            Enumeration views = graphElementTable.elements();
            while (views.hasMoreElements()) {
                Component view = (Component)views.nextElement();
                view.removeMouseListener(controller);
                view.removeMouseMotionListener(controller);
                view.removeKeyListener(controller);
                graph.getLayerPane().remove(view);
            }
        }
        Enumeration selectionViews = selectionTable.elements();
        while (selectionViews.hasMoreElements()) {
            Component selectionView = (Component)selectionViews.nextElement();
            selectionView.removeMouseListener(selectionController);
            selectionView.removeMouseMotionListener(selectionController);
            graph.getLayerPane().remove(selectionView);
        }
        graphElementTable.clear();
        viewTable.clear();
        ghostTable.clear();
        selectionTable.clear();
    }

    /**
     * The preferred size is taken entirely from the layout manager.
     */
    public Dimension getPreferredSize(JComponent target) {
        return graph.getGraphLayoutManager().getPreferredLayoutSize((Graph2D)target);
    }
    //--------------------------------------------------------------------+
    // INNER CLASSES                                                      |
    //--------------------------------------------------------------------+
    class PropertyChangeAdapter implements PropertyChangeListener {
        public void propertyChange (PropertyChangeEvent event) {
            String propertyName = event.getPropertyName();
            if (propertyName.equals("model")) {
                GraphModel oldModel = (GraphModel)event.getOldValue();
                GraphModel newModel = (GraphModel)event.getNewValue();
                // The listener is detached from the old model before the rebuild and is reused for
                // the new one.
                if ((oldModel != null) && (modelListener != null)) {
                    oldModel.removeGraphModelListener(modelListener);
                }
                // By the time this event fires, graph.getModel() returns the new model, so the
                // views are rebuilt from it.
                reinstallComponents();
                if (newModel != null) {
                    if (modelListener == null) {
                        modelListener = new ModelAdapter();
                    }
                    newModel.addGraphModelListener(modelListener);
                }

                // installComponents has already invalidated the layout; the layout is only redone
                // here when auto-layout is on.
                if (graph.isAutoLayoutEnabled()) {
                    graph.layoutGraph();
                }

            } else if (propertyName.equals("selectionModel")) {
                GraphSelectionModel oldModel
                    = (GraphSelectionModel)event.getOldValue();
                GraphSelectionModel newModel
                    = (GraphSelectionModel)event.getNewValue();
                // Only the listener moves to the new model.
                if ((oldModel != null) && (selectionListener != null)) {
                    oldModel.removeSelectionListener(selectionListener);
                }
                if (newModel != null) {
                    if (selectionListener == null) {
                        selectionListener = new SelectionAdapter();
                    }
                    newModel.addSelectionListener(selectionListener);
                }
            } else if (propertyName.equals("nodeRendererFactory")
                    || propertyName.equals("edgeRendererFactory")) {
                // Every view is recreated so that it comes from the new factory.
                reinstallComponents();
            } else if (propertyName.equals("selectionRendererFactory")) {
                // Two passes are needed: select reuses any component already in selectionTable, so
                // each element must be unselected first or it would keep its old renderer.
                if (!graph.getSelectionModel().isSelectionEmpty()) {
                    // change the selection rendering mechanism for
                    // all elements currently selected
                    Object[] selection = graph.getSelectedObjects();
                    // unselect
                    for (int i = 0; i < selection.length; i++) {
                        unselect(selection[i]);
                    }
                    // select
                    for (int i = 0; i < selection.length; i++) {
                        select(selection[i]);
                    }
                    // layout selection elements
                    GraphLayoutManager layoutManager
                        = graph.getGraphLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.layoutSelection(graph);
                    }
                }
            }
        }
    }

    /**
     * Remove the given graph elements from the graph.
     *
     * @param elements
     */
    private void removeGraphElements(Object[] elements) {
        // Removing any selected element clears the whole selection, not just that element.
        GraphSelectionModel selectionModel = graph.getSelectionModel();
        for (int i = 0; i < elements.length; i++) {
            if (selectionModel.isSelected(elements[i])) {
                selectionModel.clearSelection();
            }
            // find component
            Component view = (Component)graphElementTable.get(elements[i]);
            view.removeMouseListener(controller);
            view.removeMouseMotionListener(controller);
            view.removeKeyListener(controller);
            // remove from element->component table
            graphElementTable.remove(elements[i]);
            viewTable.remove(view);
            // remove component from graph
            graph.getLayerPane().remove(view);
        }

        // One full repaint after all removals, not one per element.
        graph.repaint();
    }

    /**
     * Installs the selection component for the given graph element.
     *
     * @param element
     */
    private void select(Object element) {
        // Selecting an element that already has a selection component does nothing.
        Component selectionView = (Component)selectionTable.get(element);
        if (selectionView == null) {
            selectionView = graph.getSelectionRendererFactory()
                                 .createGraphSelectionRendererComponent(graph, element);

            selectionView.addMouseListener(selectionController);
            selectionView.addMouseMotionListener(selectionController);
            // DRAG_LAYER keeps selection components above the element views in the default layer.
            graph.getLayerPane()
                 .add(selectionView,
                      JLayeredPane.DRAG_LAYER);
            selectionTable.put(element, selectionView);
            // This entry lets getElement resolve the selection component to its element.
            viewTable.put(selectionView, element);
        }
    }

    /**
     * Uninstalls the selection component for the given graph element
     * and repaints the graph.
     *
     * @param element
     */
    private void unselect(Object element) {
        // Unselecting an element with no selection component does nothing.
        Component selectionView = (Component)selectionTable.get(element);
        if (selectionView != null) {
            selectionTable.remove(element);
            graph.getLayerPane().remove(selectionView);
            selectionView.removeMouseListener(selectionController);
            selectionView.removeMouseMotionListener(selectionController);
            // Removing a component keeps its bounds, so they still give the area to repaint.
            Point p = selectionView.getLocation();
            Dimension d = selectionView.getSize();
            graph.repaint(p.x, p.y, d.width, d.height);
        }
    }

    /**
     * Additions, removals and whole-graph changes invalidate the layout, while changed elements
     * are only re-prepared in place.
     */
    class ModelAdapter implements GraphModelListener {
        public void nodesAdded(GraphModelEvent event) {
            addNodes(event.getNodes());
            // Invalidated after the new views exist, so a layout includes them.
            graph.getGraphLayoutManager().invalidateLayout(graph);
            if (isAutoLayout()) {
                graph.layoutGraph();
            }
        }

        public void nodesRemoved(GraphModelEvent event) {
            removeGraphElements(event.getNodes());
            graph.getGraphLayoutManager().invalidateLayout(graph);
            if (isAutoLayout()) {
                graph.layoutGraph();
            }
        }

        public void edgesAdded(GraphModelEvent event) {
            addEdges(event.getEdges());
            graph.getGraphLayoutManager().invalidateLayout(graph);
            if (isAutoLayout()) {
                graph.layoutGraph();
            }
        }

        public void edgesRemoved(GraphModelEvent event) {
            removeGraphElements(event.getEdges());
            graph.getGraphLayoutManager().invalidateLayout(graph);
            if (isAutoLayout()) {
                graph.layoutGraph();
            }
        }

        public void nodesChanged(GraphModelEvent event) {
            Object[] nodes = event.getNodes();
            for (int i = 0; i < nodes.length; i++) {
                // Changed elements keep their view; only the mediator's preparation is redone,
                // with no relayout.
                Component view = graph.getComponent(nodes[i]);
                if (view != null) {
                    prepareNodeView(view, nodes[i]);
                } else {
                    System.out.println("Warning: com.tellalin.pro.ui.plaf.basic.BasicGraphUI: nodesChanged but the view is null");
                }
            }
        }

        public void edgesChanged(GraphModelEvent event) {
            Object[] edges = event.getEdges();
            for (int i = 0; i < edges.length; i++) {
                Component view = graph.getComponent(edges[i]);
                if (view != null) {
                    prepareEdgeView(view, edges[i]);
                } else {
                    System.out.println("Warning: com.tellalin.pro.ui.plaf.basic.BasicGraphUI: edgesChanged but the view is null");
                }
            }
        }

        public void graphChanged(GraphModelEvent event) {
            // A whole-graph change rebuilds every view from the current model.
            reinstallComponents();
            graph.getGraphLayoutManager().invalidateLayout(graph);
            if (isAutoLayout()) {
                graph.layoutGraph();
            }
        }

        private boolean isAutoLayout() {
            return graph.isAutoLayoutEnabled();
        }
    }

    /**
     * Each element in the event is checked against the model's current state, so one event can
     * both select and unselect elements.
     */
    class SelectionAdapter implements SelectionListener {
        public void selectionChanged(SelectionEvent event) {
            Object[] elements = event.getElements();
            GraphSelectionModel selectionModel = graph.getSelectionModel();
            for (int i = 0; i < elements.length; i++) {
                if (selectionModel.isSelected(elements[i])) {
                    select(elements[i]);
                } else {
                    unselect(elements[i]);
                }
            }

            // layout selection elements
            GraphLayoutManager layoutManager = graph.getGraphLayoutManager();
            // The layout manager is null-checked here, unlike in ModelAdapter.
            if (layoutManager != null) {
                layoutManager.layoutSelection(graph);
            }
        }
    }

    class DragModelAdapter implements GraphDragModelListener {
        /**
         * Ghosts go only into ghostTable and the layer pane, never into viewTable, so getElement
         * returns null for a ghost.
         */
        public void dragStarted(GraphDragModelEvent event) {
            // create a "ghost" for each selected element
            Object[] selection = graph.getSelectedObjects();
            GraphGhostRendererFactory factory = graph.getGhostRendererFactory();
            for (int i = 0; i < selection.length; i++) {
                Component ghost
                    = factory.createGraphGhostRendererComponent(graph,
                                                                selection[i]);
                // Ghosts share DRAG_LAYER with the selection components, above the element views.
                graph.getLayerPane().add(ghost, JLayeredPane.DRAG_LAYER);
                ghostTable.put(selection[i], ghost);
            }
            // layout the ghosts.
            graph.getGraphLayoutManager().layoutGhosts(graph);
        }

        public void dragged(GraphDragModelEvent event) {
            // During a drag only the ghosts move; the elements are updated in dragEnding.
            graph.getGraphLayoutManager().layoutGhosts(graph);
        }

        public void dragEnding(GraphDragModelEvent event) {
            // remove ghosts
            Object[] selection = graph.getSelectedObjects();
            // Ghosts are looked up through the current selection, so the selection must match the
            // one used in dragStarted.
            for (int i = 0; i < selection.length; i++) {
                Component ghost = (Component)ghostTable.get(selection[i]);
                graph.getLayerPane().remove(ghost);
                graph.repaint(ghost.getBounds());
            }
            ghostTable.clear();

            // update elements
            GraphDragModel dragModel = graph.getDragModel();
            // The same delta is applied to every selected element.
            int deltaX = dragModel.getDeltaX();
            int deltaY = dragModel.getDeltaY();
            graph.getGraphLayoutManager().move(graph, selection, deltaX, deltaY);
            // mode 1: the drag also resizes the element
            if (dragModel.getMode() == 1) {
                // The resize comes after the move and applies the size deltas to the element being
                // dragged and to the selection.
                graph.getGraphLayoutManager()
                     .resize(graph, dragModel.getElement(), selection,
                             dragModel.getDeltaWidth(),
                             dragModel.getDeltaHeight());
            }
        }

        /**
         * Nothing is left to do here, because dragEnding has already removed the ghosts and
         * updated the elements.
         */
        public void dragEnded(GraphDragModelEvent event) {
        }
    }

  /**
   * A static class holding an explicit reference to the UI, rather than an inner class.
   */
  static class ComponentEventHandler extends ComponentAdapter {
    private final BasicGraphUI basicGraphUI;

    ComponentEventHandler(BasicGraphUI basicGraphUI) {
      this.basicGraphUI = basicGraphUI;
    }
    /**
     * The graph is laid out again on every resize, whether or not auto-layout is enabled.
     */
    public void componentResized(ComponentEvent e) {
        basicGraphUI.graph.getGraphLayoutManager().invalidateLayout(basicGraphUI.graph);
        basicGraphUI.graph.layoutGraph();
    }
  }
}
