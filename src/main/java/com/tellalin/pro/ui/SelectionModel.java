package com.tellalin.pro.ui;

/**
 * Interface to unify the implementation of a selection. A model may
 * optionally restrict the number of elements selected at any one time.
 * The restriction can be implemented by checking each object in the
 * array, or more simply, by comparing the type of each object in
 * the array to the class type of an object (i.e., MyObject.class).
 *
 */
public interface SelectionModel
{
	/**
	 * Returns the selection.
	 *
	 * @return a reference to the array of selected objects.
	 */
	public Object[] getSelection();

	/**
	 * Returns if the specified object is selected.
	 *
	 * @param object          The specified object to query the selection on.
	 * @return Boolean true  if the specified object is selected. Returns boolean false
	 *         otherwise.
	 */
	public boolean isSelected(Object object);

	/**
	 * Extends the selection by the object array.
	 * If an object is not eligible based on the filter, the selection
	 * will not be extended and the entire method will return immediately.
	 *
	 * @param object Extends the selection by the object array.
	 */
	public void extendSelection(Object[] object);

	/**
	 * Extends the selection by the object.
	 * If an object is not eligible based on the filter, the selection
	 * will not be extended and the entire method will return immediately.
	 *
	 * @param object          The object to be added.
	 */
	public void extendSelection(Object object);

	/**
	 * Returns whether the object can be selected or not.
	 * This method is used primarily to determine if an object can
	 * be selected based on a filter (instead of by class type,
	 * which is handled automatically). For example, say an object
	 * of class type X was permitted in the selection, but possession of a
	 * certain attribute forbade it from selection or inclusion in the selection model.
	 *
	 * @returns boolean true if the object can be selected; false otherwise.
	 */
	public boolean isSelectable(Object object);

	/** 
	 * Clears the current selection.
	 */
	public void clearSelection();

	/**
	 * Returns whether the selection is empty or not.
	 *
	 * @returns boolean true if the selection is empty; false otherwise.
	 */
	public boolean isSelectionEmpty();

	/**
	 * Adds the specified selection listener to this selection model.
	 *
	 * @param selectionListener The listener to be added to the listener list.
	 */
	public void addSelectionListener(SelectionListener selectionListener);

	/**
	 * Removes the specified selection listener from this selection model.
	 *
	 * @param selectionListener The listener to be removed from the listener list.
	 */
	public void removeSelectionListener(SelectionListener selectionListener);
}
