/*
 * Reduces edge crossings in a layered graph model with the barycenter heuristic. minimizeCrossings
 * creates a weight table shared by the private helpers, then layerByLayerSweep repeatedly sweeps
 * down and then up over clones of the model. In each sweep, calculateWeights stores every
 * target-layer node's barycenter against the neighbouring fixed layer, and sortByWeight then
 * reorders the target layer by those weights, so weights must be filled for a layer before it is
 * sorted. A sweep's clone replaces the model only when it has strictly fewer crossings.
 */
package com.tellalin.pro.ui.graph.graph2d;

import java.util.Hashtable;

public class DefaultCrossingMinimizer implements CrossingMinimizer
{
    /**
     * Maps each node to its Double weight; written by calculateWeights, read by sortByWeight, and
     * rebuilt on every minimizeCrossings call.
     */
    private Hashtable weightTable;

    public DefaultCrossingMinimizer()
    {
    }//end DefaultCrossingMinimizer()

    public LayeredGraphModel minimizeCrossings(LayeredGraphModel layeredGraphModel)
    {
        weightTable = new Hashtable();
        layeredGraphModel = layerByLayerSweep(layeredGraphModel);
        // Drops the node references once the sweep has finished.
        weightTable.clear();
        return layeredGraphModel;
    }//end minimizeCrossings(LayeredGraphModel)

    private LayeredGraphModel layerByLayerSweep(LayeredGraphModel layeredGraphModel) {
        int crossingCount = DefaultHierarchicalGraphLayoutAlgorithm.getCrossingCount(layeredGraphModel);
        boolean changed = true;
        // Stops when no crossings remain or neither sweep lowered the count; each accepted copy
        // strictly lowers a non-negative count, so the loop always ends.
        while (crossingCount > 0 && changed) {
            changed = false;
            int layerCount = layeredGraphModel.getLayerCount();
            // Works on a clone so that a sweep which does not help leaves the current model
            // untouched.
            LayeredGraphModel copy = (LayeredGraphModel) layeredGraphModel.clone();
            // Downward sweep: layer i+1 is ordered by the positions of its successors in layer i,
            // which was itself reordered one step earlier; with one layer there are no iterations.
            for (int i = 0; i <= layerCount - 2; i++) {
                calculateWeights(copy, i + 1, i, false);
                sortByWeight(copy, i + 1);
            }

            int newCrossingCount = DefaultHierarchicalGraphLayoutAlgorithm.getCrossingCount(copy);
            // An equal crossing count is discarded, so only real improvements are kept.
            if (newCrossingCount < crossingCount) {
                layeredGraphModel = copy;
                changed = true;
                crossingCount = newCrossingCount;
            }
            if (crossingCount > 0) {
                // The upward sweep starts from whichever model is now best and orders each layer i
                // by its predecessors in layer i+1, from the bottom pair upward.
                copy = (LayeredGraphModel) layeredGraphModel.clone();
                for (int i = layerCount - 2; i >= 0; i--) {
                    calculateWeights(copy, i, i + 1, true);
                    sortByWeight(copy, i);
                }

                newCrossingCount = DefaultHierarchicalGraphLayoutAlgorithm.getCrossingCount(copy);
                if (newCrossingCount < crossingCount) {
                    layeredGraphModel = copy;
                    changed = true;
                    crossingCount = newCrossingCount;
                }
            }
        }
        return layeredGraphModel;
    }//end layerByLayerSweep(LayeredGraphModel)

    /**
     * Computes a weight for every node in the target layer against the fixed layer and stores it
     * in weightTable, overwriting any older weight for the same node.
     */
    private void calculateWeights(LayeredGraphModel layeredGraphModel, int targetIndex, int fixedIndex, boolean pred) {
        Layer targetLayer = layeredGraphModel.getLayer(targetIndex);

        int nodeCount = targetLayer.getNodeCount();
        Layer fixedLayer = layeredGraphModel.getLayer(fixedIndex);
        for (int i = 0; i < nodeCount; i++) {
            Object node = targetLayer.getNode(i);
            double weight = getWeight(layeredGraphModel, node, fixedLayer, pred);
            weightTable.put(node, new Double(weight));
        }
    }//end calculateWeights(LayeredGraphModel, int, int, boolean)

    /**
     * Delegates to the barycenter measure.
     */
    private double getWeight(LayeredGraphModel layeredGraphModel, Object node, Layer fixedLayer, boolean pred) {
        return getBarycenter(layeredGraphModel, node, fixedLayer, pred);
    }//end getWeight(LayeredGraphModel, Object, Layer, boolean)

    /**
     * Mean position of the node's neighbours in the fixed layer; e.g. positions 1, 2 and 6 give
     * 3.0. Neighbours outside that layer are skipped. A node with no neighbours there gets 0.0 and
     * so sorts toward the front.
     */
    private double getBarycenter(LayeredGraphModel layeredGraphModel, Object targetNode, Layer fixedLayer, boolean pred) {
        int positionSum = 0;
        int degree = 0;
        // false looks at successors and is used by the downward sweep; true looks at predecessors
        // and is used by the upward sweep.
        if (!pred) {
            Object outputs[] = DefaultHierarchicalGraphLayoutAlgorithm.getSuccessors(layeredGraphModel, targetNode);
            if (outputs != null) {
                for (int i = 0; i < outputs.length; i++) {
                    Object node = outputs[i];
                    int index = fixedLayer.getPosition(node);
                    if (index < 0) {
                        continue;
                    }
                    positionSum += index;
                    degree++;
                }
            }
        } else {
            Object inputs[] = DefaultHierarchicalGraphLayoutAlgorithm.getPredecessors(layeredGraphModel, targetNode);
            if (inputs != null) {
                for (int i = 0; i < inputs.length; i++) {
                    Object node = inputs[i];
                    int index = fixedLayer.getPosition(node);
                    if (index < 0) {
                        continue;
                    }
                    positionSum += index;
                    degree++;
                }
            }
        }
        if (degree == 0) {
            return 0.0D;
        } else {
            return (1.0D / (double) degree) * (double) positionSum;
        }
    }//end getBarycenter(LayeredGraphModel, Object, Layer, boolean)

    /**
     * Bubble sort by ascending weight, swapping adjacent nodes in the layer in place; equal
     * weights are never swapped, so their relative order stays. Every node in the layer needs a
     * weightTable entry or the unboxing throws. The returned flag is ignored by the sweep.
     */
    private boolean sortByWeight(LayeredGraphModel layeredGraphModel, int layerIndex)
    {
        boolean swapped = false;
        Layer layer = layeredGraphModel.getLayer(layerIndex);
        // The inner loop stops at k = j - 2, so k + 1 is always a valid index; e.g. with 3 nodes,
        // j = 3 compares pairs (0,1) and (1,2), then j = 2 compares (0,1).
        for(int j = layer.getNodeCount(); j >= 0; j--)
            for(int k = 0; k < j - 1; k++)
            {
                Object node1 = layer.getNode(k);
                double weight1 = ((Double)weightTable.get(node1)).doubleValue();
                Object node2 = layer.getNode(k + 1);
                double weight2 = ((Double)weightTable.get(node2)).doubleValue();
                if(weight1 > weight2)
                {
                    swapped = true;
                    layer.swapNodes(k, k + 1);
                }
            }

        return swapped;
    }//end sortByWeight(LayeredGraphModel, int)
}
