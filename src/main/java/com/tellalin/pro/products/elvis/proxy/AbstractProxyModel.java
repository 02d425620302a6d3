/*
 * Keeps a list of ProxyModelListener objects and gives subclasses protected fire methods to notify
 * them. Each fire method walks the list in registration order, builds a new event per listener,
 * and calls the matching callback. The five firePropertyChanged overloads differ only in the value
 * type passed to ProxyModelEvent. The TOD methods pass a code, 1 for cleared, 2 for added, 3 for
 * removed and 4 for changed, together with the TodEvent. Listeners must not be added or removed
 * from inside a callback, because the ArrayList iterator in use is fail-fast.
 */
package com.tellalin.pro.products.elvis.proxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * AbstractProxyModel follows the same pattern used in the Swing components.  It
 * knows how to notify its listeners when one of its properties changes.
 */
public abstract class AbstractProxyModel 
{

	/**
	 * A raw list with no duplicate check and no synchronization. Each entry is cast to
	 * ProxyModelListener when events fire, so every entry must be one.
	 */
	protected List listenerList = new ArrayList();

	protected AbstractProxyModel()
	{
	}

	public void addProxyModelListener( ProxyModelListener listener ) 
	{
		// The same listener added twice is notified twice per event.
		listenerList.add( listener );
	}

	public void removeProxyModelListener( ProxyModelListener listener ) 
	{
		// List.remove removes only the first matching entry, so a listener added twice stays
		// registered once.
		listenerList.remove( listener );
	}

	protected void firePropertyChanged( int property, int channelNumber, byte newValue )
	{
		for( Iterator listenerListIterator=listenerList.iterator(); listenerListIterator.hasNext(); ) 
		{
			// Built inside the loop, so each listener gets its own event object rather than a
			// shared one.
			ProxyModelEvent e = new ProxyModelEvent( this, property, channelNumber, newValue );
			( (ProxyModelListener) listenerListIterator.next() ).hardwareChanged( e );
		}
	}

	protected void firePropertyChanged( int property, int channelNumber, boolean newValue )
	{
		for( Iterator listenerListIterator=listenerList.iterator(); listenerListIterator.hasNext(); ) 
		{
			ProxyModelEvent e = new ProxyModelEvent( this, property, channelNumber, newValue );
			( (ProxyModelListener) listenerListIterator.next() ).hardwareChanged( e );
		}
	}

	protected void firePropertyChanged( int property, int channelNumber, int newValue )
	{
		for( Iterator listenerListIterator=listenerList.iterator(); listenerListIterator.hasNext(); ) 
		{
			ProxyModelEvent e = new ProxyModelEvent( this, property, channelNumber, newValue );
			( (ProxyModelListener) listenerListIterator.next() ).hardwareChanged( e );
		}
	}

	protected void firePropertyChanged( int property, int channelNumber, double newValue )
	{
		for( Iterator listenerListIterator=listenerList.iterator(); listenerListIterator.hasNext(); ) 
		{
			ProxyModelEvent e = new ProxyModelEvent( this, property, channelNumber, newValue );
			( (ProxyModelListener) listenerListIterator.next() ).hardwareChanged( e );
		}
	}

	protected void firePropertyChanged( int property, int channelNumber, Object newValue )
	{
		for( Iterator listenerListIterator=listenerList.iterator(); listenerListIterator.hasNext(); ) 
		{
			ProxyModelEvent e = new ProxyModelEvent( this, property, channelNumber, newValue );
			( (ProxyModelListener) listenerListIterator.next() ).hardwareChanged( e );
		}
	}

	protected void fireTodEventsCleared()
	{
		for( Iterator listenerListIterator=listenerList.iterator(); listenerListIterator.hasNext(); ) 
		{
			// Clearing passes code 1 and a null TodEvent, cast so the compiler picks the
			// constructor that takes a TodEvent.
			ProxyModelTodEventChangeEvent e = new ProxyModelTodEventChangeEvent( this, 
				1, 
				(TodEvent) null );
			( (ProxyModelListener) listenerListIterator.next() ).todEventsCleared( e );
		}
	}

	protected void fireTodEventAdded( TodEvent todEvent )
	{
		for( Iterator listenerListIterator=listenerList.iterator(); listenerListIterator.hasNext(); ) 
		{
			ProxyModelTodEventChangeEvent e = new ProxyModelTodEventChangeEvent( this, 
				2, 
				todEvent );
			( (ProxyModelListener) listenerListIterator.next() ).todEventAdded( e );
		}
	}

	protected void fireTodEventRemoved( TodEvent todEvent )
	{
		for( Iterator listenerListIterator=listenerList.iterator(); listenerListIterator.hasNext(); ) 
		{
			ProxyModelTodEventChangeEvent e = new ProxyModelTodEventChangeEvent( this, 
				3, 
				todEvent );
			( (ProxyModelListener) listenerListIterator.next() ).todEventRemoved( e );
		}
	}

	protected void fireTodEventChanged( TodEvent todEvent )
	{
		for( Iterator listenerListIterator=listenerList.iterator(); listenerListIterator.hasNext(); ) 
		{
			ProxyModelTodEventChangeEvent e = new ProxyModelTodEventChangeEvent( this, 
				4, 
				todEvent );
			( (ProxyModelListener) listenerListIterator.next() ).todEventChanged( e );
		}
	}

}
