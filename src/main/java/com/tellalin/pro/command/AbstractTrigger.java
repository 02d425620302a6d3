package com.tellalin.pro.command;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

/**
 * The basic template for sending commands.
 * 
 */
public abstract class AbstractTrigger implements Trigger, PropertyChangeListener
{
	/**
	 * Component is mandatory; a null propertyName selects the plain ObjectArgument factory.
	 */
	public AbstractTrigger(Component component, String propertyName)
	{
		if(component == null)
			throw new IllegalArgumentException("component can not be null.");
		
		this.component = component;
		this.propertyName = propertyName;
		// Called from the constructor, so an override of createDefaultArgumentFactory runs before
		// the subclass's own fields are set.
		setArgumentFactory(createDefaultArgumentFactory());
	}
	
	/**
	 * Sub-classes can override this method to create a custom argument factory.
	 */
	protected ArgumentFactory createDefaultArgumentFactory()
	{
		if(getPropertyName() == null)
		{
			// Both factories are static and created on first use, then shared by every trigger
			// that reaches this method.
			if(defaultArgumentFactory == null)
				defaultArgumentFactory = new DefaultArgumentFactory();
				
			return defaultArgumentFactory;
		}
			
		if(propertyArgumentFactory == null)
		{
			propertyArgumentFactory = new DefaultArgumentFactory()
			{
				/**
				 * @see ArgumentFactory#createArgument
				 */
				public Object createArgument(Trigger trigger, Command command, Object newValue, Object undoValue)
				{
					// The property name comes from the firing trigger, so one shared factory
					// serves every property.
					return new PropertyArgument(((AbstractTrigger)trigger).propertyName, undoValue, newValue);
				}
			};
		}
		
		return propertyArgumentFactory;
	}		

	/**
	 * Get the property name on which an argument will be based.
	 * If null, no property name is required.
	 */	
	public String getPropertyName()
	{
		return propertyName;
	}

	/** 
	 * If there is a command attached, detach.
	 */
	protected void finalize()
	{
		// We shouldn't have to del the prop change from the command, but it doesn't hurt.
		if(command != null)
			command.removePropertyChangeListener(this);
	}
	
  /**
   * sets visual status of the button depending on the PropertyChangeEvent
   * @see AbstractCommand#firePropertyChange(String, Object, Object)
   */
	public void propertyChange(PropertyChangeEvent event)
	{
		if(event == null)
			throw new IllegalArgumentException("Null PropertyChangeEvent");
		
		String propName = event.getPropertyName();
		// Only the three Command properties are handled; any other name is ignored.
		if(propName.equals(Command.IS_ENABLED_PROPERTY))
			setEnabled( ((Boolean)event.getNewValue()).booleanValue() );
		else if(propName.equals(Command.PRESENTATION_TEXT_PROPERTY))
			setPresentationText((String)event.getNewValue());
		else if(propName.equals(Command.IS_DESTROYED_PROPERTY))
			detachFromCommand();
	}
  
  /**
   * Visually set this command's presentation text.
   */
  protected void setPresentationText(String newPresentationText)
  {
  	// Plain AWT components have no tooltip, so the text is dropped for them.
  	if(component instanceof JComponent)
      ((JComponent)component).setToolTipText(newPresentationText);
  }
  
  /**
   * Returns the Command to be invoked by this Trigger.
   */
  public Command getCommand()
  {
    return command;
  }
	
	/** 
	 * Set up dependency between this item and the controlling command.
	 * Will detach from any existing command.
	 */
	public void setCommand(Command newCommand)
	{
		if (newCommand != null)
			attachToCommand(newCommand);
		else
			detachFromCommand();
	}
	
	/** 
	 * Set up dependency between this item and the controlling command.
	 * Does nothing if already attached.
	 */
	protected synchronized void attachToCommand(Command newCommand)
	{
		// Reattaching the same command is a no-op, so the listener is never added twice.
		Command oldCommand = command;
		if (oldCommand == newCommand)
			return;
		
		command = newCommand;
		if (oldCommand != null)
			oldCommand.removePropertyChangeListener(this);

		if (newCommand != null)
		{
			newCommand.addPropertyChangeListener(this);
			// Mirrors the command's current enabled state at once rather than waiting for the next
			// event.
			setEnabled(newCommand.isEnabled());
		}
		else
			setEnabled(false);
	}

	/** Remove dependency between this item and the controlling command. */
	protected void detachFromCommand()
	{
		if (command != null)
		{
			command.removePropertyChangeListener(this);
			command = null;
		} 
		
		// Runs even when nothing was attached, so detaching always leaves the component disabled.
		setEnabled(false) ;
	}
	
    public boolean isEnabled()
    {
      return enabled;
    }
  
    public void setEnabled(boolean enable)
    {
   		enabled = enable;
	    // Updates the field and the component together; the constructor guarantees component is
	    // non-null.
	    component.setEnabled(enable);
    }
  
	/**
	 * Send the specified command.  
	 * Don't send anything if the command is null.
	 * Always send if the command is not undoable.
	 * If the command is undoable, don't send when the argument's old and new values are equal.
	 */
	public void invokeCommand()
	{
		Command command = getCommand();
		if (command == null)
			return;
			
		// Built before the undo check because hasEqualValues needs both the old and the new value.
		Object argument = createArgument();
		
		// Check for redundant invocation.
		if(argument != null && argument instanceof Argument)
		{
			// If the command supports undo...
			if(command.isUndoable())
			{
				// If back at initial value, don't execute (since undo will occur).
				if(((Argument)argument).hasEqualValues())
					return;
			}
		}
		
		Dispatcher dispatcher = DispatcherManager.theInstance().getDispatcherForCommand(command);
		// A null dispatcher drops the invocation silently.
		if(dispatcher != null)
			dispatcher.dispatchCommand(command, argument);
	}
	
	/**
	 * Sub-classes can override this method to create a custom argument if desired.
	 * 
	 * This method is invoked whenever the argument needs to be computed.
	 */
	protected Object createArgument()
	{
		return getArgumentFactory().createArgument(this, getCommand(), getValue(), getOldValue());
	}
	
	/**
	 * Return the command's undo value for the property, but only if the command is undoable.
	 */
	protected Object getOldValue()
	{
		Command command = getCommand();
		// Non-undoable commands always yield a null old value.
		if(command != null && command.isUndoable())
			return command.getUndoValue(propertyName);
		else
			return null;
	}
	
	/**
	 * This method should be overridden so that the right value can be returned.
	 */
	protected abstract Object getValue();

	public void setArgumentFactory(ArgumentFactory factory)
	{
		// Rejected here so createArgument never has to check for a missing factory.
		if(factory == null)
			throw new IllegalArgumentException("factory can not be null");
		
		argumentFactory = factory;
	}
	
	public ArgumentFactory getArgumentFactory()
	{
		return argumentFactory;
	}

	/**
	 * Get the component that fires actions.
	 */
	public Component getComponent()
	{
		return component;
	}
  
	protected static ArgumentFactory defaultArgumentFactory = null;
	protected static ArgumentFactory propertyArgumentFactory = null;
  protected boolean enabled = true;
  protected Command command = null;
	protected Component component;
	protected String propertyName = null; // for creating a PropertyArgument
	protected ArgumentFactory argumentFactory;
}
