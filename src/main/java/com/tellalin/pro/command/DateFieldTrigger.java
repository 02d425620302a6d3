package com.tellalin.pro.command;

import com.tellalin.pro.ui.DateField;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class is a Trigger base class for sending Commands containing JavaBean Properties based on a date field.
 * 
 */
public class DateFieldTrigger extends AbstractTrigger
{
  /**
   * Create a trigger that will send a simple Command.
   */
	public DateFieldTrigger(DateField dateField)
	{
        this(dateField, null);
	}
    
    /**
	 *	Create a trigger that will send a Command operating on a property.
     */
    public DateFieldTrigger(DateField dateField, String propertyName)
    {
        // Without a property name, each action sends a plain ObjectArgument holding the calendar.
        super(dateField, propertyName);
        addListeners();
    }
  
  /**
   * Add an action listener.  Protected so subclasses can override.
   */
  protected void addListeners()
  {
		getDateField().addActionListener
		(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// The value is the field's calendar at the moment the action fires.
					invokeCommand(); // send command
				}
			}
  	);
  }
  
  protected Object getValue()
  {
    return getDateField().getCalendar();
  }
  
    public DateField getDateField()
    {
    	return (DateField)getComponent();
    }
}
