/*
 * The constructor takes the view but keeps no reference to it and does nothing.
 */
package com.tellalin.pro.blockdiagram;

public class BlockDiagramController {

	public BlockDiagramController(BlockDiagramGraphView view) {
	}
}
