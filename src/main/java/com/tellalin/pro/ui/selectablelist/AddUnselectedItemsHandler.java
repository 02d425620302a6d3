package com.tellalin.pro.ui.selectablelist;

/**
 An Interface allowing the Add Button to add unselected items besides the ones selected in UnselectList
*/
public interface AddUnselectedItemsHandler
{
	/** Return the items to add to the SelectableListModel*/
	java.lang.Object[] getItems();
}
