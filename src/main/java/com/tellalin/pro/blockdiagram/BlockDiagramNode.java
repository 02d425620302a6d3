/*
 * Wraps a diagram element with its incoming and outgoing edge lists. connect creates one edge and
 * records it at both ends, which is how the model's edge queries find it.
 */
package com.tellalin.pro.blockdiagram;

import java.util.Vector;

class BlockDiagramNode extends BlockDiagramElement {
	Vector inputs;

	Vector outputs;

	BlockDiagramNode(Object o) {
		super(o);
		inputs = new Vector();
		outputs = new Vector();
	}

	void connect(BlockDiagramNode nextNode, Object fromChannel, Object toChannel, int placement) {
		BlockDiagramEdge edge = new BlockDiagramEdge(this, fromChannel, nextNode, toChannel, placement);
		outputs.addElement(edge);
		nextNode.inputs.addElement(edge);
	}

	public String toString() {
		return getClass().getName() + "[element=" + element + "]";
	}

}
