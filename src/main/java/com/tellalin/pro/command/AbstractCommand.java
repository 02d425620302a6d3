package com.tellalin.pro.command;

import com.tellalin.pro.locale.ResourceManager;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.MissingResourceException;

/**
 * To implement a command, instantiate this base class and implement <code>doit()</code>.
 * If the command is undoable, then also override <code>getUndoValue()</code> and <code>undoit</code>.
 */
public abstract class AbstractCommand implements Command
{	
	/**
	* Create a command.
	* @param nameKey The resourceKey for the name of the command.
	* @param enabled Whether this command is initially enabled.
	*/
	public AbstractCommand(String nameKey, boolean enabled)
	{
		// Sets nameKey and text directly without firing, since no listener can be registered yet.
		lookupAndSetPresentationText(nameKey);
		// Field initializers have already run, so enabled starts true; no event escapes because
		// changeSupport is still null.
		setEnabled(enabled);
	}
	
	/**
	* Notifies observers that this command has been destroyed.
	*/
	protected void finalize()
	{
		// Only reaches listeners still registered; a listening trigger detaches when it sees this
		// event.
		firePropertyChange(IS_DESTROYED_PROPERTY, null, this);
	}
	
	/**
	* If the command <code>isEnabled()</code>, execute doit method with the given argument.
	* @param argument
	*/
	public void execute(Object argument)
	{
		// Disabled commands drop the call silently; undo does not check the enabled state.
		if (!isEnabled())
			return;
			
		doit(argument);
	}
	
	/**
	 * Call the undoit() method with the old argument.
	 * 
	 * @param oldArgument
	 */
	public final void undo(Object oldArgument)
	{
		undoit(oldArgument);
	}
	
	/** Returns the presentation text as a string.
	*/
	public String toString()
	{ 
		return presentationText;
	}
	
	/**
	 * Returns the resource key for the Command presentation text.
	 */
	public String getNameKey() 
	{ 
		return nameKey;
	}

	/**
	 * Set the presentation text (name of the Command).
	 */
	public void setPresentationText(String newText)
	{
		String oldText = presentationText;
		presentationText = newText;
		firePropertyChange(PRESENTATION_TEXT_PROPERTY, oldText, newText);
	}

	protected void lookupAndSetPresentationText(String nameKey)
	{
		this.nameKey = nameKey;
		
		try
		{
			presentationText = ResourceManager.theInstance().getStringNoCatch(nameKey);
        }
        catch (MissingResourceException mre)
		{
			// A missing resource is not an error: the raw key becomes the visible name.
			presentationText = nameKey;
		}
	}

	/**
	 * Whether this command is enabled.
	 */
	public boolean isEnabled()
	{
		return enabled;
	}

	/**
	 * Sets the enabled state.
	 * Does nothing if the enabled state is the same.
	 * Does not consider whether this command is undoable.
	 */
	public void setEnabled(boolean enable)
	{
		if(enable)
			enable();
		else
			disable();
	}
	
	/** Enables the command if it isn't enabled already. Fires an event if the enabled state changed. */
	protected void enable()
	{
		if(isEnabled())
			return;
		
		enabled = true;
		// Events fire only on a real transition, so listeners never see equal old and new values.
		firePropertyChange(Command.IS_ENABLED_PROPERTY, new Boolean(false), new Boolean(true));
	}

	/** Disables the command if it's enabled. Fires an event if the enabled state changed. */
	protected void disable()
	{
		if(!isEnabled())
			return;
		
		enabled = false;
		firePropertyChange(Command.IS_ENABLED_PROPERTY, new Boolean(true), new Boolean(false));
	}

	/**
	 * Whether we can undo this command or not.
	 * @return boolean
	 */
	public boolean isUndoable()
	{
		return undoable;
	}

	/**
	 * Sets the undoable state.
	 */
	public void setUndoable(boolean state)
	{
		// Fires no event, so triggers are not told when undoability changes.
		undoable = state;
	}

	/**
	 * Get whether the state of this command should be monitored by other entities.
	 * @return boolean
	 */	
	public boolean isMonitored() 
	{
		return monitored;
	}
	
	/**
	 * Set whether the state of this command should be monitored by other entities.
	 */	
	public void setMonitored(boolean b) 
	{
		monitored = b;
	}

	/**
	 * Whether this command is specific to a particular document.
	 * If false, then this command is global.
	 * 
	 * <br>Default is true.
	 */	
	public boolean isDocumentSpecific()
	{
		return documentSpecific;
	}

	/**
	 * @see isDocumentSpecific()
	 */	
	public void setDocumentSpecific(boolean b)
	{
		documentSpecific = b;
	}
	
	/**
	* Subclasses implement this to do the actual execution.
	* The argument can be instance-specific, or just raw data.
	*/
	protected abstract void doit(Object argument);
	
	/**
     * Return the value of this Command that can be undone.
     * 
     * @param newValue The value received by the Trigger sending this Command.
     * @return An Object that can be used to undo this command; null by default.
     */
    public Object getUndoValue(Object newValue)
    {
        // Null means no undo value; triggers then build arguments with a null old value.
        return null;
    }

	/**
	 * Undoit should be implemented by the command to do the same thing as doit()
	 * only it is given an old argument instead of the new value.
	 * 
	 * If you create a Command using a class derived from this class, you should also override this method.
	 * Otherwise undo will have no effect on your Command.
	 * @see AbstractCommand.getUndoValue()
	 */
	protected void undoit(Object oldArgument)
	{
		// intentionally empty
	}

	/**
	 * Fire a property change.
	 * If there are no listeners, do not waste time posting the event.
	 */
	protected void firePropertyChange(String propertyName, Object oldValue, Object newValue)
	{
		// changeSupport is created by the first addPropertyChangeListener, so null means no
		// listener has ever been added.
		if (changeSupport == null)
			return;
		changeSupport.firePropertyChange(propertyName, oldValue, newValue);
	}
	
	public synchronized void addPropertyChangeListener(PropertyChangeListener pcl)
	{
		if (changeSupport == null)
			changeSupport = new PropertyChangeSupport(this);
	
		changeSupport.addPropertyChangeListener(pcl);
	}

    public synchronized void removePropertyChangeListener(PropertyChangeListener pcl)
    {
		// Removing before any add is a no-op.
		if (changeSupport == null)
			return;

		changeSupport.removePropertyChangeListener(pcl);
	}

	/**
	 * Commands start enabled, not undoable, monitored and document-specific unless a subclass
	 * changes them.
	 */
	private boolean enabled = true;
	private String nameKey = "";
	private String presentationText = "";
	private boolean undoable = false;
	private boolean monitored = true;
	private boolean documentSpecific = true;
	
	// Handle notification of property changes from Commands.
	private PropertyChangeSupport changeSupport;
}
