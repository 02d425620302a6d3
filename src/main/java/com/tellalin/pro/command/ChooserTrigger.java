package com.tellalin.pro.command;

import com.tellalin.pro.ui.chooser.Chooser;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This trigger sends commands when a Chooser selection changes.
 * 
 */
public class ChooserTrigger extends AbstractTrigger
{
  /**
   * Create a trigger that will send a simple Command.
   */
	public ChooserTrigger(Chooser chooser)
	{
        this(chooser, null);
	}
    
    /**
	 *	Create a trigger that will send a Command operating on a property.
     */
    public ChooserTrigger(Chooser chooser, String propertyName)
    {
        // The cast requires every Chooser passed in to be an AWT Component; otherwise construction
        // throws.
        super((Component)chooser, propertyName);
        addListeners();
    }
  
  /**
   * Add an action listener.  Protected so subclasses can override.
   */
  protected void addListeners()
  {
		getChooser().addActionListener
		(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					// Each action event sends; the value is read when the command fires, not from
					// the event.
					invokeCommand(); // send command
				}
			}
  	);
  }
  
  protected Object getValue()
  {
    return getChooser().getSelectedItem();
  }
    
    public Chooser getChooser()
    {
    	return (Chooser)getComponent();
    }
}
