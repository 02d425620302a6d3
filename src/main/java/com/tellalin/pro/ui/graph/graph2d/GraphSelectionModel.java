package com.tellalin.pro.ui.graph.graph2d;

import com.tellalin.pro.ui.SelectionModel;

/**
 * The {@code GraphSelectionModel} defines the semantics for
 * specifying selections on a graph.
 *
 */

public interface GraphSelectionModel extends SelectionModel {

}
