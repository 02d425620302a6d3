package com.tellalin.pro.ui.selectablelist;

/**
 An Interface allowing the remove Button to remove selected items that are also unselected in unselectedList
*/
public interface RemoveUnselectedItemsHandler
{
	/** Return true if can remove selected items and false if not*/
	boolean canRemove();
}
