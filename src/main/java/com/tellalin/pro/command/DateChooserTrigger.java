package com.tellalin.pro.command;

import com.tellalin.pro.ui.DateChooser;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * This trigger sends commands for DateChoosers.  The Trigger fires when the Day property changes
 *
 * 
 */
public class DateChooserTrigger extends AbstractTrigger
{
  /**
   * Create a trigger that will send a simple Command.
   */
	public DateChooserTrigger(DateChooser dateChooser)
	{
        this(dateChooser, null);
	}
    
    /**
	 *	Create a trigger that will send a Command operating on a property.
     */
    public DateChooserTrigger(DateChooser dateChooser, String propertyName)
    {
        super(dateChooser, propertyName);
        addListeners();
    }
  
  /**
   * Add a property change listener.  Protected so subclasses can override.
   */
  protected void addListeners()
  {
		getDateChooser().addPropertyChangeListener
		(
			new PropertyChangeListener()
			{
				public void propertyChange(PropertyChangeEvent e)
				{
					// Only "Day" changes send; other property events from the chooser, such as
					// enabled changes made by this trigger, are ignored.
					if(e.getPropertyName().equals("Day"))
						invokeCommand();
				}
			}
  	);
  }
  
  protected Object getValue()
  {
    // The value is the chooser's model object itself.
    return getDateChooser().getModel();
  }
  
    public DateChooser getDateChooser()
    {
    	return (DateChooser)getComponent();
    }
}
