package com.tellalin.pro.ui.graph.graph2d;

import com.tellalin.pro.ui.graph.GraphModel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.JLayeredPane;

/**
 * Lays out a Graph2D. It runs the GraphLayoutAlgorithm into a fresh GraphLayoutModel, then sizes
 * and places each renderer component through its mediator. A full layout runs only after
 * invalidateLayout; move and resize update just the affected elements in the current model.
 */
public class DefaultGraphLayoutManager implements ExpandableGraphLayoutManager {

    private GraphLayoutModel layoutModel;
    private GraphLayoutAlgorithm algorithm;
    private boolean centered;
    private Rectangle2D bounds;
    private boolean invalid = true;
    private boolean invalidBounds = true;

    public DefaultGraphLayoutManager() {
        this(null, false);
    }

    public DefaultGraphLayoutManager(final GraphLayoutAlgorithm algorithm) {
        this(algorithm, false);
    }

    /**
     * A null algorithm is replaced by createDefaultAlgorithm(). That method can be overridden and
     * runs during construction, so an override runs before the subclass's own fields are
     * initialised.
     */
    public DefaultGraphLayoutManager(final GraphLayoutAlgorithm algorithm, final boolean centered) {
        if (algorithm == null) {
            this.algorithm = createDefaultAlgorithm();
        } else {
            this.algorithm = algorithm;
        }
        this.centered = centered;
    }

    protected GraphLayoutAlgorithm createDefaultAlgorithm() {
        return new DefaultGraphLayoutAlgorithm();
    }

    public GraphLayoutAlgorithm getAlgorithm() {
        return algorithm;
    }

    public boolean isCentered() {
        return centered;
    }

    public void setCentered(final boolean centered) {
        this.centered = centered;
    }

    /**
     * Each full layout uses a new layout model, so positions set by earlier move or resize calls
     * are dropped. The invalid flag is cleared even when the graph has no nodes, so an empty graph
     * is not laid out again until invalidateLayout is called.
     */
    public void layout(final Graph2D graph) {
        if (this.invalid && graph.getModel().getNodes().length > 0) {
            layoutModel = createDefaultGraphLayoutModel();
            layout(graph, layoutModel);
        }
        this.invalid = false;
    }

    /**
     * Lay out the graph's nodes and edges with the specified layout model on
     * the specified graph. Does not invalidate the layout.
     * 
     * @param graph
     *            The graph to layout.
     * @param layoutModel
     *            The layout model attached to the layout.
     */
    private void layout(final Graph2D graph, final GraphLayoutModel layoutModel) {
        // Caching the bounds here lets getPreferredLayoutSize skip a second algorithm run. The
        // translation must come before the node and edge passes, because those passes read
        // locations back from the model.
        if (algorithm != null) {
            bounds = this.algorithm.layout(graph, layoutModel);
            this.invalidBounds = false;
            // translate layout back to top left
            translate(graph, layoutModel, bounds);
        }

        // layout all nodes
        final Object[] nodes = graph.getModel().getNodes();
        for (int i = 0; i < nodes.length; i++) {
            layoutNode(graph, nodes[i]);
        }

        // layout all edges
        final Object[] edges = graph.getModel().getEdges();
        for (int i = 0; i < edges.length; i++) {
            layoutEdge(graph, edges[i]);
        }
    }

    /**
     * Translate the layout such that the nodes remain at the same relative
     * position to one another and the top left of the layout is at (0,0).
     * Allows for negative coordinates to be used in layout while still
     * translating the layout so a scroll pane's viewport remains sane (If
     * negative coords are never used then it should be a NOOP).
     * 
     * @param graph
     *            the graph on which to layout the element.
     * @param layoutModel
     *            the GraphLayoutModel attached to the layout
     * @param bounds
     *            the bounds of the layout
     */
    protected void translate(final Graph2D graph, final GraphLayoutModel layoutModel, final Rectangle2D bounds) {
        // Example with centering on: bounds at (-20,-10), size 200x100, pane 300x100 gives tx = 20
        // + 50 = 70 and ty = 10 + 0 = 10. An axis is centred only when the pane is larger than the
        // bounds on that axis.
        double tx = -bounds.getX();
        double ty = -bounds.getY();

        final Dimension size = graph.getLayerPane().getSize();
        // centre the graph if required
        if (this.centered) {
            if (size.width > bounds.getWidth()) {
                tx += (size.width - bounds.getWidth()) / 2;
            }
            if (size.height > bounds.getHeight()) {
                ty += (size.height - bounds.getHeight()) / 2;
            }
        }

        // Exact zero offsets mean nothing moves, so the walk over the model is skipped.
        if (tx == 0 && ty == 0) {
            return;
        }

        // translate nodes
        final GraphModel model = graph.getModel();
        final Object[] nodes = model.getNodes();
        for (int i = 0; i < nodes.length; i++) {
            // The location is read, shifted and written back with setGraphElementLocation;
            // DefaultGraphLayoutModel hands out copies, so changing the returned point alone would
            // not stick. Elements with no location are left out.
            final Point2D location = layoutModel.getGraphElementLocation(nodes[i]);
            if (location != null) {
                layoutModel.setGraphElementLocation(nodes[i], location.getX() + tx, location.getY() + ty);
            }
        }

        // translate edges
        final Object[] edges = model.getEdges();
        // Edge locations get the same offset as node locations.
        for (int i = 0; i < edges.length; i++) {
            final Point2D location = layoutModel.getGraphElementLocation(edges[i]);
            if (location != null) {
                layoutModel.setGraphElementLocation(edges[i], location.getX() + tx, location.getY() + ty);
            }
        }
    }

    /**
     * Creates a <CODE>GraphLayoutModel</CODE> (<CODE>DefaultGraphLayoutModel</CODE>)
     * that maintains layout information for a graph.
     * 
     * @return A new graph layout model.
     */
    protected GraphLayoutModel createDefaultGraphLayoutModel() {
        return new DefaultGraphLayoutModel();
    }

    /**
     * Lay out a single node on the graph.
     * 
     * @param graph
     *            the graph on which to layout the node.
     * @param node
     *            the graph's node to layout.
     */
    private void layoutNode(final Graph2D graph, final Object node) {
        // A renderer is placed only when the element has a location, a size and a component. The
        // expander is prepared after its node and uses the same location and size.
        final GraphNodeRendererMediator nodeMediator = graph.getNodeRendererMediator(node);
        final Point2D location = layoutModel.getGraphElementLocation(node);
        final Dimension2D size = layoutModel.getGraphElementSize(node);
        final Component component = graph.getComponent(node);
        if ((location != null) & (size != null) && (component != null)) {
            nodeMediator.prepareNodeRenderer(graph, component, node, location.getX(), location.getY(),
                    size.getWidth(), size.getHeight());

            // layout the node's expander if required
            if (graph instanceof ExpandableGraph) {
                layoutExpander((ExpandableGraph) graph, node);
            }

        }
    }

    /**
     * Lay out a single edge on the graph.
     * 
     * @param graph
     *            the graph on which to layout the edge.
     * @param edge
     *            the graph's edge to layout.
     */
    private void layoutEdge(final Graph2D graph, final Object edge) {
        final GraphEdgeRendererMediator edgeMediator = graph.getEdgeRendererMediator(edge);
        final Point2D location = layoutModel.getGraphElementLocation(edge);
        final Dimension2D size = layoutModel.getGraphElementSize(edge);
        final Component component = graph.getComponent(edge);
        if ((location != null) & (size != null) && (component != null)) {
            // Edges without vertices are not prepared. The vertices are copied into new
            // Point2D.Double objects, so the renderer never holds point objects owned by the
            // layout model.
            final Point2D[] vertices = layoutModel.getEdgeVertices(edge);
            if (vertices != null) {
                final Point2D[] verticesCopy = new Point2D[vertices.length];
                for (int i = 0; i < vertices.length; i++) {
                    verticesCopy[i] = new Point2D.Double(vertices[i].getX(), vertices[i].getY());
                }
                edgeMediator.prepareEdgeRenderer(graph, component, edge, location.getX(), location.getY(),
                        size.getWidth(), size.getHeight(), verticesCopy);
            }
        }
    }

    /**
     * Lay out graph selection.
     * 
     * @param graph
     *            the graph whose selection will be laid out.
     */
    public void layoutSelection(final Graph2D graph) {
        // Positions each selection component over its element using the current layout model.
        // Vertices are passed for edges and null for nodes.
        final Object[] selection = graph.getSelectedObjects();
        for (int i = 0; i < selection.length; i++) {
            final GraphSelectionRendererMediator selectionMediator = graph.getSelectionRendererMediator(selection[i]);
            final Point2D location = layoutModel.getGraphElementLocation(selection[i]);
            final Dimension2D size = layoutModel.getGraphElementSize(selection[i]);

            if (location != null & size != null) {
                selectionMediator.prepareSelectionRenderer(graph, graph.getSelectionComponent(selection[i]),
                        selection[i], location.getX(), location.getY(), size.getWidth(), size.getHeight(),
                        (graph.getModel().isEdge(selection[i])) ? layoutModel.getEdgeVertices(selection[i]) : null);
            }
        }
    }

    /**
     * Lay out the graph element.
     * 
     * @param graph
     *            the graph on which to layout the element.
     * @param element
     *            the graph element to layout.
     */
    private void layoutElement(final Graph2D graph, final Object element) {
        // Anything the model does not report as a node is laid out as an edge.
        if (graph.getModel().isNode(element)) {
            layoutNode(graph, element);
        } else {
            layoutEdge(graph, element);
        }
    }

    /**
     * Lay out a node expander on the graph.
     * 
     * @param graph
     *            the graph whose expander will be laid out.
     * @param node
     *            the graph node whose expander will be laid out.
     */
    private void layoutExpander(final ExpandableGraph graph, final Object node) {
        // Only expandable nodes get an expander. It takes the node's own bounds and the graph's
        // current expanded state for that node.
        if (graph.getExpandableGraphModel().isExpandable(node)) {
            final GraphExpanderRendererMediator mediator = graph.getExpanderRendererMediator(node);
            final Point2D location = layoutModel.getGraphElementLocation(node);
            final Dimension2D size = layoutModel.getGraphElementSize(node);
            if (location != null & size != null) {
                mediator.prepareExpanderRenderer(graph, graph.getExpanderComponent(node), node, graph.isExpanded(node),
                        location.getX(), location.getY(), size.getWidth(), size.getHeight());
            }
        }
    }

    /**
     * Lay out graph ghosts.
     * 
     * @param graph
     *            the graph whose ghosts will be laid out.
     */
    public void layoutGhosts(final Graph2D graph) {
        final GraphDragModel dragModel = graph.getDragModel();
        // The scale factors stay 1 unless the drag mode is 1. Example: master width 100 with
        // deltaWidth 20 gives sx = 1.2, so a selected element 50 wide gets a ghost 60 wide. Every
        // ghost is also offset by deltaX and deltaY.
        double sx = 1, sy = 1;
        // compute scale factors (ghost size / selected graph element size)
        if (dragModel.getMode() == 1) {
            final Dimension2D originalSize = layoutModel.getGraphElementSize(dragModel.getElement());
            if (originalSize != null) {
                sx = (originalSize.getWidth() + dragModel.getDeltaWidth()) / originalSize.getWidth();
                sy = (originalSize.getHeight() + dragModel.getDeltaHeight()) / originalSize.getHeight();
            }
        }

        final Object[] selection = graph.getSelectedObjects();
        for (int i = 0; i < selection.length; i++) {
            final GraphGhostRendererMediator mediator = graph.getGhostRendererMediator(selection[i]);
            final Point2D location = layoutModel.getGraphElementLocation(selection[i]);
            final Dimension2D size = layoutModel.getGraphElementSize(selection[i]);

            if (location != null && size != null) {
                mediator.prepareGhostRenderer(graph, graph.getGhostComponent(selection[i]), selection[i], location
                        .getX()
                        + dragModel.getDeltaX(), location.getY() + dragModel.getDeltaY(), size.getWidth() * sx, size
                        .getHeight() * sy, (graph.getModel().isEdge(selection[i])) ? layoutModel
                        .getEdgeVertices(selection[i]) : null);
            }
        }
    }

    /**
     * Invoke the algorithm's <CODE>move</CODE> to layout graph selection
     * while it moves over the graph.
     * 
     * @param graph
     *            the graph whose selection will be moved.
     * @param elements
     *            the graph elements to move.
     * @param deltaX
     *            the x offset in 2D-space.
     * @param deltaY
     *            the y offset in 2D-space.
     */
    public void move(final Graph2D graph, final Object[] elements, final int deltaX, final int deltaY) {
        // Only the elements the algorithm returns are laid out again. The selection goes last so
        // its handles follow the new positions.
        final Object[] movedElements = this.algorithm.move(graph, elements, deltaX, deltaY, layoutModel);
        // layout modified elements
        for (int i = 0; i < movedElements.length; i++) {
            layoutElement(graph, movedElements[i]);
        }
        layoutSelection(graph);
    }

    /**
     * Invoke the algorithm's <CODE>resize</CODE> to layout graph selection
     * while it resizes over the graph.
     * 
     * @param graph
     *            the graph whose selection will be resized.
     * @param master
     *            the selected graph element to resize.
     * @param elements
     *            the graph elements to resize.
     * @param deltaWidth
     *            the relative width offset in 2D-space.
     * @param deltaHeight
     *            the relative height offset in 2D-space.
     */
    public void resize(final Graph2D graph, final Object master, final Object[] elements, final int deltaWidth,
            final int deltaHeight) {
        // Converts the pixel deltas into scale ratios of the master element. Example: master 80x40
        // with deltas +20 and -10 gives sw = 1.25 and sh = 0.75, applied to every element. If the
        // master has no size, nothing changes.
        final Dimension2D originalSize = layoutModel.getGraphElementSize(master);
        if (originalSize == null) {
            return;
        }
        final double sw = (originalSize.getWidth() + deltaWidth) / originalSize.getWidth();
        final double sh = (originalSize.getHeight() + deltaHeight) / originalSize.getHeight();

        final Object[] changedElements = algorithm.resize(graph, elements, sw, sh, layoutModel);
        // layout changed elements
        for (int i = 0; i < changedElements.length; i++) {
            layoutElement(graph, changedElements[i]);
        }

        layoutSelection(graph);
    }

    /**
     * Preferred size is the layout bounds, rounded, plus the insets. Example: width 199.6 with
     * 5-pixel left and right insets gives 210.
     */
    public Dimension getPreferredLayoutSize(final Graph2D graph) {
        final Insets insets = graph.getInsets();

        if (this.algorithm != null) {
            // Stale bounds are recomputed on a temporary model, so positions in the current
            // layoutModel are kept.
            if (this.invalidBounds) {
                // layout on new layout model to keep current model
                final GraphLayoutModel tempLayoutModel = createDefaultGraphLayoutModel();
                this.bounds = this.algorithm.layout(graph, tempLayoutModel);
                this.invalidBounds = false;
            }

            return new Dimension((int) Math.round(bounds.getWidth()) + insets.left + insets.right, (int) Math
                    .round(bounds.getHeight())
                    + insets.top + insets.bottom);
        } else { // if no algorithm, determine layout size based on 'manual'
            // layout
            synchronized (graph.getTreeLock()) {
                final JLayeredPane layeredPane = graph.getLayerPane();

                final int count = layeredPane.getComponentCount();
                int maxX = 0;
                int maxY = 0;
                Component c;
                for (int i = 0; i < count; i++) {
                    c = layeredPane.getComponent(i);
                    if (c.isVisible()) {
                        //
                        // All Components should start a 0 coordinates. The real
                        // size is computed by looking for the
                        // maximum bottom right coordinates of visible elements.
                        //
                        final int right = c.getX() + c.getWidth();
                        final int bottom = c.getY() + c.getHeight();
                        if (right > maxX) {
                            maxX = right;
                        }
                        if (bottom > maxY) {
                            maxY = bottom;
                        }
                    }
                }
                return new Dimension(maxX + insets.left + insets.right, maxY + insets.top + insets.bottom);
            }
        }
    }

    /**
     * Only marks the layout and the cached bounds as stale; the next layout or
     * getPreferredLayoutSize recomputes them.
     */
    public void invalidateLayout(final Graph2D graph) {
        this.invalid = true;
        this.invalidBounds = true;
    }

    /**
     * The container must be both a Graph2D and an ExpandableGraph, or the casts throw
     * ClassCastException. A full layout runs at once.
     */
    public void nodeExpanded(final Container graph, final Object node) {
        invalidateLayout((Graph2D) graph);
        layout((ExpandableGraph) graph);
    }

    public void nodeCollapsed(final Container graph, final Object node) {
        invalidateLayout((Graph2D) graph);
        layout((ExpandableGraph) graph);
    }

}
