package com.tellalin.pro.command;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JMenuItem;

/**
 * This class is a Trigger that associates a button with a Command.
 * It turns events from the component into actionPerformed() requests on the Command.
 * Optionally, keyboard modifiers must match in order for the command to be invoked.
 * 
 * 
 */
public class ActionButtonTrigger extends AbstractTrigger
{
    /**
     * Create a trigger that will send a command on any mouse click/keyboard modifier state.
     */
    public ActionButtonTrigger(AbstractButton button)
    {
        // -1 disables the modifier check, so every click sends the command.
        this(button, -1);
    }

	/**
	* Create a trigger that will send a command only if the keyboard modifier state matches.
	*
	* @param modifiers The keyboard modifier state that must match in order for the command to be invoked.
	* @see ActionEvent
	*/
	public ActionButtonTrigger(AbstractButton button, int modifiers)
	{
        super(button, null);
		this.modifiers = modifiers;
		addListener();
	}

	/**
	 * Runs inside the super constructor, before modifiers is assigned, so the factory must not
	 * depend on instance state.
	 */
	protected ArgumentFactory createDefaultArgumentFactory()
	{
		if(noArgumentFactory == null)
		{
			// The argument is the dispatcher for the trigger's command.
			noArgumentFactory = new DefaultArgumentFactory()
			{
				/**
				 * @see ArgumentFactory#createArgument
				 */
				public Object createArgument(Trigger trigger, Command command, Object value, Object currentValue)
				{
					// The argument is the command's dispatcher, not a value; the value and undo
					// value are ignored.
					return DispatcherManager.theInstance().getDispatcherForCommand(trigger.getCommand());
				}
			};
		}
		
		return noArgumentFactory;
	}
	
  /**
   * Add an action listener.  Subclasses can override.
   */
  public void addListener()
  {
		getButton().addActionListener
		(
			new ActionListener()
			{
				public void actionPerformed(ActionEvent event)
				{
					// With modifiers set to ActionEvent.CTRL_MASK, a Ctrl+Shift click carries
					// CTRL_MASK|SHIFT_MASK and does not match.
					if(modifiers == -1 || modifiers == event.getModifiers())
						invokeCommand(); // send command
				}
			}
  	);
  }
  
  protected Object getValue()
  {
    return null;
  }
    
    /**
     * Get the keyboard modifier state.
     * If -1, then the command is sent regardless of the state.
     * Otherwise, the command is sent only if modifer state matches this value.
	 *
	 * @see ActionEvent
     */
    public int getModifiers()
    {
    	return modifiers;
    }
    
    /**
     * Applies name to the text of menu items and the tooltip of buttons.
     */
    protected void setPresentationText(String text)
    {
    	AbstractButton button = getButton();
    	// Menu items show the name as their label, JButtons only as a tooltip, and other buttons
    	// get neither.
    	if(button instanceof JMenuItem)
			button.setText(text);
		
		if(button instanceof JButton)
      button.setToolTipText(text);
    }
    
    /** Return the button that fires actions. */
    public AbstractButton getButton()
    {
    	return (AbstractButton)getComponent();
    }
    
		protected static ArgumentFactory noArgumentFactory = null;
		
    private int modifiers = -1;
}
