package com.tellalin.pro.ui.selectablelist;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 This class is the default implementation of the SelectableListModel 
*/
public class DefaultSelectableListModel extends AbstractSelectableListModel
{
	//the state of the <code>Object</code> in the Selectable List
	private Map itemsMap;
	//the order of the items inside the Selectable List
	private List itemsList;

	/** Creates a new instance of DefaultSelectableListModel with no items in list*/
	public DefaultSelectableListModel()
	{
		super();
		itemsMap=new HashMap();
		itemsList=new ArrayList();
	}
	/** Creates a new instance of DefaultSelectableListModel with a list of items*/
	public DefaultSelectableListModel(java.lang.Object[] items)
	{
		super();
		itemsMap=new HashMap();
		itemsList=new ArrayList();

		// Items start unselected. No event is fired, since no listener can be registered yet.
		// Order follows the array.
		for (int i=0; i<items.length;i++)
		{
			itemsMap.put(items[i],Boolean.FALSE);
			itemsList.add(items[i]);
		}

   }

	/** Creates a new instance of DefaultSelectableListModel with a list of items*/
	public DefaultSelectableListModel(Collection items)
	{
		// Item order is the iteration order of the given collection.
		this(items.toArray());
   }

	public String toString()
	{
		return new StringBuffer().append("ITEMS:").append(itemsList.toString()).append("\nVALUES").append(itemsMap.toString()).toString();
	}
   /**
    get object inside model
   */
	public java.lang.Object[] getItems()
	{
		return itemsList.toArray();
	}

	/**
	  set the selected/unselected state of the item in the model
	*/
	public void setItemState(java.lang.Object item, boolean selected)
	{
		// Unknown items are rejected rather than added implicitly.
		if (!itemsMap.containsKey(item))throw new IllegalArgumentException("the item should be created in before setting its state");

		Boolean oldValue=(Boolean)itemsMap.get(item);
		// An event is fired only when the state actually changes, so setting the same state again
		// is silent.
		if (selected!=oldValue.booleanValue())
      {
			if (selected)itemsMap.put(item,Boolean.TRUE);
			else itemsMap.put(item,Boolean.FALSE);
			fireItemStateChanged(item,selected);
		}
	}

	/**
	  set the selected/unselected state of the items in the model
	*/
	public void setItemsState(java.lang.Object[] items, boolean selected)
	{
		//checks if all the items exist in the model
		for (int i=0; i<items.length;i++)
		{
			// Every item is checked before any is changed, so an exception leaves the model
			// untouched.
			if (!itemsMap.containsKey(items[i]))throw new IllegalArgumentException("the item should be created in before setting its state");
		}
		
		for (int i=0; i<items.length;i++)
		{
			boolean oldValue=((Boolean)itemsMap.get(items[i])).booleanValue();
			if (selected!=oldValue)
			{
				if (selected)itemsMap.put(items[i],Boolean.TRUE);
				else itemsMap.put(items[i],Boolean.FALSE);
			}
	    }
		// One event covers the whole array, including items that were already in the requested
		// state.
		fireItemsStateChanged(items,selected);
	}
	
	/**
	  return if the item in the model is either selected or unselected
	*/
	public boolean getItemState(java.lang.Object item)
	{
		// The item must be in the model; this is not checked here.
		return ((Boolean)itemsMap.get(item)).booleanValue();
  	}
	
	/**
	  Adding a new item into the models if the item doesnt alreday exist
	*/
	public void addItem(java.lang.Object item)
	{
		// Adding an item that is already present is a silent no-op, unlike addItems, which throws.
		if (!itemsMap.containsKey(item))
      {
			itemsMap.put(item,Boolean.FALSE);
			itemsList.add(item);
			fireItemAdded(item);
  		}
	}
	/**
	  Adding new items into the model, none of them may already exist
	*/
	public void addItems(java.lang.Object[] items)
	{
		// All items are checked first, so a rejected call adds nothing.
		for (int i=0;i<items.length;i++)
		{
			//checks that none of the items already exists in the model
			if (itemsMap.containsKey(items[i]))throw new IllegalArgumentException("one or more items already exists, only add new ones");
		}
		for (int i=0;i<items.length;i++)
		{
			itemsMap.put(items[i],Boolean.FALSE);
			itemsList.add(items[i]);
		}				
		fireItemsAdded(items);
	}

	/**
	  Removing the item from the model
	*/
	public void removeItem(java.lang.Object item)
	{
		// Removing an item that is absent does nothing and fires no event.
		if (itemsMap.containsKey(item))
      	{
			itemsMap.remove(item);
			// Both the state map and the order list must drop the item, to keep them holding the
			// same items.
			itemsList.remove(item);
			fireItemRemoved(item);
		}
	}

	/**
	  Removing the items from the model*/
	public void removeItems(java.lang.Object[] items)
	{
    //checks if all the items to remove exists in the model
		for (int i=0;i<items.length;i++)
		{
			// All-or-nothing, like addItems: one missing item rejects the whole call before
			// anything is removed.
			if (!itemsMap.containsKey(items[i]))throw new IllegalArgumentException("one or more items dont exists in the SelectableList , only remove existing ones");
		}
		for (int i=0;i<items.length;i++)
		{
			itemsMap.remove(items[i]);
			itemsList.remove(items[i]);
		}
		fireItemsRemoved(items);
	}
}
