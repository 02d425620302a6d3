/*
 * Keeps the listener list shared by selectable list models and broadcasts add, remove and
 * state-change notifications to it. Subclasses change their own data first and then call the
 * protected fire methods. Each single-item fire method wraps its item in a one-element array and
 * delegates to the array version, so listeners always receive an array. Listeners are called in
 * the order they were added.
 */
package com.tellalin.pro.ui.selectablelist;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 Base Class that implements the SelectableListModel
*/
public abstract class AbstractSelectableListModel implements SelectableListModel
{
	/**
	 * An ArrayList keeps duplicates, so a listener added twice is notified twice, and one remove
	 * call drops only one occurrence.
	 */
	protected List listenerList;
   
	protected AbstractSelectableListModel()
	{
     	super();
		listenerList = new ArrayList();	
	}
	
	public void addSelectableListModelListener(SelectableListModelListener listener)
	{
		listenerList.add(listener);
	}
	public void removeSelectableListModelListener(SelectableListModelListener listener)
	{
		listenerList.remove(listener);
	}
	
	protected void fireItemAdded(java.lang.Object item)
	{
		fireItemsAdded(new Object[]{item});
	}
	
	protected void fireItemsAdded(java.lang.Object[] items)
	{
		for (Iterator listenerListIterator =listenerList.iterator();listenerListIterator.hasNext();)
      {
			// Each listener gets a new event, but every event shares the same items array.
			SelectableListModelEvent selectableListModelEvent=new SelectableListModelEvent(this,items);
			((SelectableListModelListener)listenerListIterator.next()).itemsAdded(selectableListModelEvent);
		}
	}

	protected void fireItemRemoved(java.lang.Object item)
	{
		fireItemsRemoved(new Object[]{item});
	}
	
	protected void fireItemsRemoved(java.lang.Object[]items)
	{
		for (Iterator listenerListIterator =listenerList.iterator();listenerListIterator.hasNext();)
      {
			SelectableListModelEvent selectableListModelEvent=new SelectableListModelEvent(this,items);
			((SelectableListModelListener)listenerListIterator.next()).itemsRemoved(selectableListModelEvent);
		}
	}

	protected void fireItemStateChanged(java.lang.Object item, boolean newState)
	{
		fireItemsStateChanged(new Object[]{item},newState);
	}
	
	protected void fireItemsStateChanged(java.lang.Object[] items, boolean newState)
	{
		for (Iterator listenerListIterator =listenerList.iterator();listenerListIterator.hasNext();)
      {
			// The single newState flag applies to every item in the array.
			SelectableListModelEvent selectableListModelEvent=new SelectableListModelEvent(this,items,newState);
			((SelectableListModelListener)listenerListIterator.next()).itemsStateChanged(selectableListModelEvent);
		}
	}
}
