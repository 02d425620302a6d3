package com.tellalin.pro.hardwarediagram;

import com.tellalin.pro.ui.graph.GraphModel;
import com.tellalin.pro.ui.graph.graph2d.DefaultGraphLayoutAlgorithm;
import com.tellalin.pro.ui.graph.graph2d.DefaultLayeredGraphModel;
import com.tellalin.pro.ui.graph.graph2d.Graph2D;
import com.tellalin.pro.ui.graph.graph2d.GraphLayoutModel;
import com.tellalin.pro.ui.graph.graph2d.Layer;
import com.tellalin.pro.ui.graph.graph2d.LayeredGraphModel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.geom.Dimension2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.Vector;

/**
 * An algorithm for the hardware block diagram.
 */
class HardwareBlockDiagramLayoutAlgorithm extends DefaultGraphLayoutAlgorithm
{
    // attributes
    private double maxHeight = 0;       // the maximum height of a source or output
    private double maxWidth = 0;        // the maximum width of a source or output


    /**
     * Create a new HardwareBlockDiagramLayoutAlgorithm.
     */
    HardwareBlockDiagramLayoutAlgorithm()
    {
        // These spacings belong to this instance only. They are read by the base layout, by
        // getLayerHeight and by the source stacking below, so 23 is the vertical gap between
        // stacked nodes.
        DEFAULT_HORIZONTAL_SPACING = 5;
        DEFAULT_VERTICAL_SPACING = 23;
    }


    /**
     * @see com.tellalin.pro.ui.graph.graph2d.DefaultGraphLayoutAlgorithm#createLayeredGraphModel(GraphModel, int)
     */
    protected LayeredGraphModel createLayeredGraphModel(GraphModel model, int layeringAlgorithm)
    {
        // The layering argument is ignored and the model's own layers are used as given. Any model
        // that is not a HardwareBlockDiagramGraphModel throws ClassCastException.
        return new DefaultLayeredGraphModel(((HardwareBlockDiagramGraphModel)model).getLayers(), model);
    }


    /**
     * @see com.tellalin.pro.ui.graph.graph2d.DefaultGraphLayoutAlgorithm#sizeNodes(Graph2D, LayeredGraphModel, GraphLayoutModel)
     */
    protected void sizeNodes(Graph2D graph, LayeredGraphModel layeredGraphModel, GraphLayoutModel layoutModel)
    {
        // This pass runs before super.sizeNodes so that maxHeight already holds the tallest
        // preferred height when getSize is called. maxHeight is never reset, so it keeps the
        // largest height seen over all layouts on this instance.
        Object[] nodes = graph.getModel().getNodes();
        for (int i = 0; i < nodes.length; i++)
        {
            // This calls the superclass size directly, because the override below would return
            // maxHeight instead of the node's own height.
            Dimension2D size = super.getSize(graph, layeredGraphModel, nodes[i]);
            if (size.getHeight() > maxHeight)
            {
                maxHeight = size.getHeight();
            }
            if (size.getWidth() > maxWidth)
            {
                maxWidth = size.getWidth();
            }
        }

        super.sizeNodes(graph, layeredGraphModel, layoutModel);
    }


    /**
     * @see com.tellalin.pro.ui.graph.graph2d.DefaultGraphLayoutAlgorithm#getSize(Graph2D, LayeredGraphModel, Object)
     */
    protected Dimension2D getSize(Graph2D graph, LayeredGraphModel layeredGraphModel, Object node)
    {
        Dimension dim;
        Component component = graph.getComponent(node);
        // A node with no component gets a zero size. Otherwise the preferred width is kept and the
        // height becomes maxHeight, rounded (37.6 becomes 38).
        if (component == null)
        {
            dim = new Dimension();
        }
        else
        {
            // All source and output symbols are of uniform height.
            dim = component.getPreferredSize();
            dim.height = (int)Math.round(maxHeight);
        }
        return dim;
    }


    /**
     * @see DefaultGraphLayoutAlgorithm#locateNodesInLayer(Graph2D, GraphModel, Layer, Rectangle2D, int, GraphLayoutModel)
     */
    protected Rectangle2D locateNodesInLayer(Graph2D graph,
                                             GraphModel model,
                                             Layer layer,
                                             Rectangle2D nextLayerBounds,
                                             int nextLayerDirection,
                                             GraphLayoutModel layoutModel)
    {
        HardwareBlockDiagramGraphModel graphModel = (HardwareBlockDiagramGraphModel)graph.getModel();
        int nodeCnt = layer.getNodeCount();
        // Only the first node decides how the whole layer is handled, so a router layer is
        // recognised only when the router is at index 0.
        if (nodeCnt > 0 && graphModel.isRouterNode(layer.getNode(0)))
        {
            // This layer contains the router
            double maxRouteeDim = getMaxWidth(layer, layoutModel);
            // get the x coordinate
            double nodeX = getX(layer.getNode(0), nextLayerDirection, nextLayerBounds, maxRouteeDim, layoutModel);
            double minY = 0, maxY = 0;

            // loop for each node in layer
            for (int nodeCounter = 0; nodeCounter < nodeCnt; nodeCounter++)
            {
                // get the node
                Object node = layer.getNode(nodeCounter);
                // get the node size
                Dimension2D size = layoutModel.getGraphElementSize(node);

                // Right side
                // get the outward connected edges
                Object[] outwardConnectedEdges = model.getOutputEdges(node);
                // get the outward connected nodes
                Vector outwardConnectedNodes = new Vector();
                for (int i = 0; i < outwardConnectedEdges.length; i++)
                {
                    outwardConnectedNodes.addElement(model.getOutputNode(outwardConnectedEdges[i]));
                }
                // The router is sized to cover the larger of its two neighbour stacks, measured by
                // getLayerHeight. For example, two outputs of height 20 give 10 + 10 + 23 = 43.
                double totalRightShiftHeight = getLayerHeight(layoutModel, outwardConnectedNodes.toArray());

                // Left side
                // get the inward connected edges
                Object[] inwardConnectedEdges = model.getInputEdges(node);
                // get the inward connected nodes
                Vector inwardConnectedNodes = new Vector();
                for (int i = 0; i < inwardConnectedEdges.length; i++)
                {
                    inwardConnectedNodes.addElement(model.getInputNode(inwardConnectedEdges[i]));
                }
                double totalLeftShiftHeight = getLayerHeight(layoutModel, inwardConnectedNodes.toArray());

                totalRightShiftHeight = Math.max(totalRightShiftHeight, totalLeftShiftHeight);

                // get the top y position of the connected nodes
                double nodeLY = 0;      // the top of the connected nodes
                double rightY = 0;      // the bottom of the connected nodes
                // This reads the stored locations of the router's output nodes, so those nodes
                // must already have been placed before this layer.
                for (int i = 0; i < outwardConnectedEdges.length; i++)
                {
                    Object connectedNode = model.getOutputNode(outwardConnectedEdges[i]);
                    Point2D leftpoint = layoutModel.getGraphElementLocation(connectedNode);
                    Dimension2D dim = layoutModel.getGraphElementSize(connectedNode);
                    if (i == 0 || leftpoint.getY() < nodeLY)
                    {
                        nodeLY = leftpoint.getY();
                    }
                    // get the bottom y position
                    if (i == 0 || leftpoint.getY() + dim.getHeight() > rightY)
                    {
                        rightY = leftpoint.getY() + dim.getHeight();
                    }
                }

                if (nodeCounter == 0 || nodeLY < minY)
                {
                    minY = nodeLY;
                }
                if (nodeCounter == 0 || rightY > maxY)
                {
                    maxY = rightY;
                }

                double nodeY = (rightY - nodeLY - totalRightShiftHeight) / 2;

                // set the node location
                layoutModel.setGraphElementLocation(node, nodeX, nodeY);
                // set the node size
                layoutModel.setGraphElementSize(node, size.getWidth(), totalRightShiftHeight);
            }
            return new Rectangle2D.Double(nodeX, minY, maxRouteeDim, maxY - minY);
        }
        else if (nodeCnt > 0 && isInputToRouter(graph, layer.getNode(0)))
        {
            // This layer contains a source that connects to the router
            Object routerNode = getRouterNode(graphModel, layer.getNode(0));
            double maxRouterDim = getMaxWidth(layer, layoutModel);
            // get the x coordinate
            double nodeX = getX(layer.getNode(0), nextLayerDirection, nextLayerBounds, maxRouterDim, layoutModel);

            double startY = 0, endY = 0;

            // router location
            Point2D routerLocation = layoutModel.getGraphElementLocation(routerNode);
            // router dim
            Dimension2D routerDim = layoutModel.getGraphElementSize(routerNode);

            // output nodes of router
            Object[] outwardConnectedEdges = model.getOutputEdges(routerNode);
            // get the outward connected nodes
            Vector outwardConnectedNodes = new Vector();
            for (int i = 0; i < outwardConnectedEdges.length; i++)
            {
                outwardConnectedNodes.addElement(model.getOutputNode(outwardConnectedEdges[i]));
            }
            double totalHeightOutgoing = getLayerHeight(layoutModel, outwardConnectedNodes.toArray());

            // input nodes of router
            Object[] inwardConnectedEdges = model.getInputEdges(routerNode);
            // get the inward connected nodes
            Vector inwardConnectedNodes = new Vector();
            for (int i = 0; i < inwardConnectedEdges.length; i++)
            {
                inwardConnectedNodes.addElement(model.getInputNode(inwardConnectedEdges[i]));
            }
            double totalHeightIncoming = getLayerHeight(layoutModel, inwardConnectedNodes.toArray());

            // When the outputs span more height than the inputs, the sources are spread over the
            // router's height. Otherwise they are stacked from the router's top edge.
            if (totalHeightOutgoing > totalHeightIncoming)
            {
                // Align nodes to the outputs of the router (minimize line distance from router output to input)

                // get the height of single section of router height divided by number of sources
                double hght = routerDim.getHeight() / nodeCnt;

                // Each source is centred in its slice of the router height. For example, with a
                // router height of 120 and 3 sources, each slice is 40, and a source of height 20
                // at index 1 sits at routerY + 40 + 10.
                for (int i = 0; i < nodeCnt; i++)
                {
                    Object sourceNode = layer.getNode(i);
                    Dimension2D dim = layoutModel.getGraphElementSize(sourceNode);

                    // get y coordinate of node
                    double sourceY = routerLocation.getY() + hght * i + (hght - dim.getHeight()) / 2;
                    // The bounds run from the top of the first source to the bottom of the last
                    // one.
                    if (i == 0)
                    {
                        startY = sourceY;
                    }
                    endY = sourceY + dim.getHeight();

                    // set the node location
                    layoutModel.setGraphElementLocation(sourceNode, nodeX, sourceY);
                }
            }
            else
            {
                // Align nodes to the inputs of router (simplify childrens layout algorithms)
                // get the y position of the source
                double sourceY = routerLocation.getY();
                startY = sourceY;

                for (int i = 0; i < nodeCnt; i++)
                {
                    Object sourceNode = layer.getNode(i);
                    Dimension2D size = layoutModel.getGraphElementSize(sourceNode);

                    if (i == 0)
                    {
                        // The first source is raised by half its height, so its centre lines up
                        // with the router's top edge.
                        sourceY -= size.getHeight() / 2;
                    }

                    // set the node location
                    layoutModel.setGraphElementLocation(sourceNode, nodeX, sourceY);

                    // For example, with two sources of height 20 and router y = 100, they are
                    // placed at 90 and 133, and sourceY ends at 176.
                    sourceY += size.getHeight() + DEFAULT_VERTICAL_SPACING;
                }
                // The trailing gap after the last source is dropped, so endY is the bottom of the
                // last source: 153 in the example above.
                endY = sourceY - DEFAULT_VERTICAL_SPACING;
            }
            return new Rectangle2D.Double(nodeX, startY, maxRouterDim, endY - startY);

        }
        else
        {
            // Call the general routine
            return super.locateNodesInLayer(graph, model, layer, nextLayerBounds, nextLayerDirection, layoutModel);
        }
    }


    // Return the router reached by an output edge of the given node, or null if there is none
    private Object getRouterNode(HardwareBlockDiagramGraphModel graphModel, Object node)
    {
        Object[] outputEdges = graphModel.getOutputEdges(node);
        for (int i = 0; i < outputEdges.length; i++)
        {
            Object outputNode = graphModel.getOutputNode(outputEdges[i]);
            if (graphModel.isRouterNode(outputNode))
            {
                return outputNode;
            }
        }
        return null;
    }


    // If the given node is a source, return true if it has a connection to the router
    private boolean isInputToRouter(Graph2D graph, Object node)
    {
        // This returns true if any output edge reaches the router, and false for a node with no
        // output edges.
        return getRouterNode((HardwareBlockDiagramGraphModel)graph.getModel(), node) != null;
    }


    /**
     * This gives the distance from the centre of the first node to the centre of the last, with
     * one spacing between each pair. Heights 20, 30, 20 give 10 + (10 + 23) + (30 + 23) = 96. A
     * single node gives half its height, and an empty array gives 0.
     */
    private double getLayerHeight(GraphLayoutModel layoutModel, Object[] layerNodes)
    {
        double totalHeight = 0.0;

        int nodeCnt = layerNodes.length;

        if (nodeCnt > 0)
        {
            Object firstNode = layerNodes[0];
            totalHeight = layoutModel.getGraphElementSize(firstNode).getHeight() / 2;
        }

        if (nodeCnt > 1)
        {
            Object lastNode = layerNodes[nodeCnt - 1];
            totalHeight += layoutModel.getGraphElementSize(lastNode).getHeight() / 2 + DEFAULT_VERTICAL_SPACING;
        }

        for (int i = 1; i < nodeCnt - 1; i++)
        {
            Object node = layerNodes[i];
            Dimension2D size = layoutModel.getGraphElementSize(node);
            totalHeight += (size.getHeight() + DEFAULT_VERTICAL_SPACING);
        }
        return totalHeight;
    }
}
