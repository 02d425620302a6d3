package com.tellalin.pro.blockdiagram;

/**
 * A part of the block diagram standing for one element of the system.
 */
class BlockDiagramElement {
	Object element;

	BlockDiagramElement(Object o) {
		element = o;
	}
}
