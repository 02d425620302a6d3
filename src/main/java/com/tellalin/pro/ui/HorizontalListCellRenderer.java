package com.tellalin.pro.ui;

import java.awt.Component;

/**
 * HorizontalList holds null until setCellRenderer is called, so callers of getCellRenderer must
 * allow for null. The index matches the list model's index.
 */
public interface HorizontalListCellRenderer
{
	/**
	 * Returns a component that has been configured to display the specified
	 * value. That component's <code>paint</code> method is then called to
	 * "render" the cell. If it is necessary to compute the dimensions
	 * of a list because the list cells do not have a fixed size, this method 
	 * is also called to generate a component to perform the rendering.
	 * 
	 * @param list the <code>HorizontalList</code> we're painting
	 * @param value the value returned by <code>list.getModel().getElementAt(index)</code>
	 * @param index the cell's index
	 * @param isSelected true if the specified cell was selected
	 * @param hasFocus true if the specified cell has the focus
	 * @return 	A component whose <code>paint()</code> method will render
	 * 			the specified value
	 * @see HorizontalList
	 */
	Component getHorizontalListCellRendererComponent  (HorizontalList list, 
														Object value, 
														int index, 
														boolean isSelected, 
														boolean hasFocus);
}
