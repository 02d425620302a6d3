/*
 * Marker subclass: the model's isExpandable only checks whether a node is of this class.
 */
package com.tellalin.pro.blockdiagram;

class ExpandableBlockDiagramNode extends BlockDiagramNode {
	ExpandableBlockDiagramNode(Object e) {
		super(e);
	}
}
