package com.tellalin.pro.ui.multislider;

import java.beans.PropertyChangeEvent;

/* PropertyChangeEvent that also carries a slider index and a slider label text */ 
public class MultiSliderEvent extends PropertyChangeEvent 
	{
  	 	private int index;
  	 	private String text;

 		/**
 		* Constructs a PropertyChange indicating a single slider label change
 		*
 		*
 		*/
  	 	public MultiSliderEvent(Object source, int index, String text) 
		{
           // Label events carry no property name or values; listeners read index and text instead.
           super(source, "NO_PROPERTY", null, null);
           this.index=index;
           this.text=text;
        }
  	 	/**
 		* Constructs a PropertyChange indicating that all slider labels changed
 		*
 		*/
  	 	public MultiSliderEvent(Object source, String text) 
		{
           // index stays 0 here, since the change applies to every slider.
           super(source, "NO_PROPERTY", null, null);
           this.text=text;
        }

 		/**
 		* Constructs a Event using the same Property change as the usual one.
 		*
 		*/
  	 	public MultiSliderEvent(Object source, String propertyName, Object oldValue, Object newValue) 
		{
           super(source, propertyName, oldValue, newValue);
        }



  	 	/**
       	* @return the index of the slider which has been modified
       	*/
        public int getIndex() 
        {
			return index;
        }
        public String getText() 
        {
			return text;
        }
    }
