package com.tellalin.pro.ui.graph.graph2d;

import com.tellalin.pro.ui.BasicSelectionModel;

/**
 * Default graph selection model is a selection model for a graph UI.
 */
public class DefaultGraphSelectionModel extends BasicSelectionModel implements
		GraphSelectionModel {

	/**
	 * Adds nothing to BasicSelectionModel beyond the GraphSelectionModel type.
	 */
	public DefaultGraphSelectionModel() {
		super();
	}
}
