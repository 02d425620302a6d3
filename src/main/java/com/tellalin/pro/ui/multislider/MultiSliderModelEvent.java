/*
 * Event for a model change: one constructor records which value changed and its new value under
 * the name NO_PROPERTY; the other carries a named property change and leaves index and value at 0.
 */
package com.tellalin.pro.ui.multislider;

import java.beans.PropertyChangeEvent;

public class MultiSliderModelEvent extends PropertyChangeEvent
  {
	private int index;
	private int value;
	
	public MultiSliderModelEvent (Object source, int index, int value) 
	{
           super(source, "NO_PROPERTY", null, null);
		   this.index=index;
		   this.value=value;
    }
	public MultiSliderModelEvent (Object source, String propertyName, Object oldValue, Object newValue) 
	{
           super(source, propertyName, oldValue, newValue);
    }
	public int getIndex() 
	{
		return index;
    }
	public int getValue() 
	{
		return value;
    }

  }
