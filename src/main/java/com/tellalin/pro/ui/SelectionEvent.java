package com.tellalin.pro.ui;

import java.util.EventObject;

/**
 * The SelectionEvent is fired when a SelectionModel's selection has changed.
 *
 */
public class SelectionEvent extends EventObject
{
	private Object[] elements;

	/**
	 * Constructs a SelectionEvent instance.
	 *
	 * @param source The source of the event object.
	 * @param elements Array of objects with the same class type.
	 */
	public SelectionEvent(Object source, Object[] elements)
	{
		super(source);
		// The array reference is kept, not copied. getElements returns this same array to every
		// caller.
		this.elements = elements;
	}

	/** Returns Object[] Array of Objects with the same class type. */
	public Object[] getElements()
	{
		return (elements);
	}
}
