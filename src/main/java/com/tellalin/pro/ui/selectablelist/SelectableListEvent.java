package com.tellalin.pro.ui.selectablelist;

import java.util.EventObject;

/**
 An event passed for a selction, either with one or many items
*/
public class SelectableListEvent extends EventObject
{
	private Object[] items;
	
	public SelectableListEvent(SelectableList source, Object[] items)
	{
		super(source);
		// The array is kept as given, not copied.
		this.items=items;
	}
	
	public Object[] getItems()
   {
		// Returns the stored array itself, so changes are seen by every holder.
		return items;
   }
}
