package com.tellalin.pro.ui.graph.graph2d;

/**
 * Specifies the structure of layer elements.
 * @see LayeredGraphModel
 */
public interface Layer {

/**
* Returns the number of nodes in this layer.
* @see #getNode(int)
*/
public int getNodeCount();

/**
* Returns the node at the specified position in this layer.
* @see #getNodeCount
*/
public Object getNode(int index);

/**
* Returns <code>true</code> if the specified object is a node in this layer.
*/
public boolean contains(Object obj);

/**
* Returns the index position of the specified node or -1 if it
* is not a member of this layer.
* @param obj Object element being queried for its position in this layer.
* @return The index of the specified node or -1 if the specified node does not belong to
* this layer.
*/
public int getPosition(Object obj);

/**
* Swaps the node at the specified position with the node at the specified position within
* this layer.
* @see #getPosition
*/
public void swapNodes(int i, int j);

}
