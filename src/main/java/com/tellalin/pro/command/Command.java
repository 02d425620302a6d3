package com.tellalin.pro.command;

import java.beans.PropertyChangeListener;

/**
 * A generic command.
 * A command can be executed with any Object as its argument, undone,
 * enabled or disabled, and observed for changes of its state.
 */
public interface Command
{
	/** Name of the property indicating that the enabled state has changed. */
	public static final String IS_ENABLED_PROPERTY = "enabled";

	/** Name of the property indicating that the presentation text has changed. */
	public static final String PRESENTATION_TEXT_PROPERTY = "presentationText";

	/** Name of the property indicating that the command has been destroyed. */
	public static final String IS_DESTROYED_PROPERTY = "destroyed";

	/**
	 * Executes this command with the given argument.
	 * 
	 * A Trigger firing a Command may create an argument that will be passed to this method.
	 * There are a variety of Triggers that you can use to turn events into commands.
	 * 
	 * @param oldArgument The argument for this command.
	 */
	public void execute(Object oldArgument);
	
	/**
	 * Returns an object that can be used to undo this command.
	 * 
	 * AbstractTrigger calls this method to obtain the old value when this command is undoable.
	 */
	public Object getUndoValue(Object argument);

	/**
	 * Undo the effects of a previously executed command.
	 * If you create a Command using a class derived from the AbstractCommand class, this method is implemented for you.
	 */		
	public void undo(Object oldArgument);

	/**
	 * Enable or disable.
	 * @see com.tellalin.pro.command.Trigger#setEnabled(boolean)
	 * @param enable
	 */
	public void setEnabled(boolean enable);
	
	/**
	 * Is enabled or not.
     * Takes into account various states (whether a document is active, etc)
	 * as well as Command-specific states (whether a bone is selected, etc).
	 */
	public boolean isEnabled();
	/**
	 * Whether we can undo this command or not.
	 * @return boolean
	 */
	public boolean isUndoable();
	
	/**
	 * Whether the state of this command should be monitored by other entities.
	 * @return boolean
	 */	
	public boolean isMonitored();

	/**
	 * Whether this command is specific to a particular document
	 * or global.
	 * @return boolean
	 */
	public boolean isDocumentSpecific();

	/**
	 * Add a property change listener.
	 * Posts messages whenever this command changes its state:
	 * enabled, presentationText, etc.
	 * @see AbstractCommand#firePropertyChange
	 * @see IS_ENABLED_PROPERTY, etc.
	 * @param plistener
	 */
	public void addPropertyChangeListener(PropertyChangeListener plistener);
	
	/**
	 * Remove a property change listener.
	 * @param plistener
	 */
	public void removePropertyChangeListener(PropertyChangeListener plistener);
}
