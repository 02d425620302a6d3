package com.tellalin.pro.blockdiagram;

/**
 * Used to keep track of splitters in the block diagram.
 */
class SplitterNode {
	/**
	 * The no-argument constructor makes it visible.
	 */
	boolean visible;

	SplitterNode() {
		this(true);
	}

	SplitterNode(boolean visible) {
		this.visible = visible;
	}
}
