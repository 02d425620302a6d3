/*
 * Gives every SelectableListListener callback an empty body, so a subclass overrides only the
 * events it cares about. The class is abstract, so it must be subclassed before use.
 */
package com.tellalin.pro.ui.selectablelist;

/**
 Adapter class with empty implementations of the SelectableListListener methods
*/

public abstract class SelectableListAdapter implements SelectableListListener 
{
	public void selectButtonClicked(SelectableListEvent event){};
	public void unselectButtonClicked(SelectableListEvent event){};
	public void addButtonClicked(SelectableListEvent event){};
	public void removeButtonClicked(SelectableListEvent event){};
	public void selectedItemClicked(SelectableListEvent event){};
	public void unselectedItemClicked(SelectableListEvent event){};
}
