package com.tellalin.pro.command;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * This class associates a combo box with a Command.
 * It turns events from the component into actionPerformed() requests on the Command.
 * 
 * <p>TODO: Should this extends AbstractItemTrigger instead?</p> 
 */
public class ComboBoxTrigger extends AbstractTrigger
{
  /**
   * Create a trigger that will send a simple Command.
   */
	public ComboBoxTrigger(JComboBox comboBox)
	{
        this(comboBox, null);
	}
    
    /**
	 *	Create a trigger that will send a Command operating on a property.
     */
    public ComboBoxTrigger(JComboBox comboBox, String propertyName)
    {
        super(comboBox, propertyName);
        addListeners();
    }
  
  /**
   * Add an action listener.  Protected so subclasses can override.
   */
  protected void addListeners()
  {
		getComboBox().addActionListener
		(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent event)
				{
					// Every action event sends a command, including ones fired by programmatic
					// selection changes.
					invokeCommand(); // send command
				}
			}
  	);
  }
  
  protected Object getValue()
  {
    // Read when the command fires; null when nothing is selected.
    return getComboBox().getSelectedItem();
  }
    
    public JComboBox getComboBox()
    {
    	return (JComboBox)getComponent();
    }
}
