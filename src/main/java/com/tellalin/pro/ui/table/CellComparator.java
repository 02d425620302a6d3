/*
 * Asks whether a table cell, given its value and position, should be highlighted.
 */
package com.tellalin.pro.ui.table;

import javax.swing.JTable;

public interface CellComparator {
	public boolean shouldHighlight(JTable table, Object value, int row, int column);
}
