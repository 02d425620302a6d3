package com.tellalin.pro.command;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.JComponent;

/**
 * This class makes a component appear as an Action.  It turns events
 * from the component into actionPerformed() invocations on the Command.
 * 
 * TODO: document: actionPerformed() can be used to send commands
 *		 put*, get* and *PropertyChange*() are meaningless
 */
public abstract class AbstractActionTrigger extends AbstractTrigger implements Action
{
	/** Create a trigger that will send a command. */
	protected AbstractActionTrigger(JComponent component)
	{
        // No property name, so the inherited default factory builds ObjectArgument values.
        super(component, null);
	}
	
	//--- implementation of Action interface
	
	public void actionPerformed(ActionEvent e)
	{
		// The ActionEvent is ignored; the argument comes from createArgument, not the event.
		invokeCommand(); // send command
	}
	
	/** meaningless */
	public void putValue(String key, Object value)
	{
		// intentionally empty
	}

	/** meaningless */
	public Object getValue(String key)
	{
		// Action properties are not stored, so every key reads as null.
		return null;
	}

	/** meaningless */
	public void addPropertyChangeListener(PropertyChangeListener listener)
	{
		// intentionally empty
	}

	/** meaningless */
	public void removePropertyChangeListener(PropertyChangeListener listener)
	{
		// intentionally empty
	}
}
