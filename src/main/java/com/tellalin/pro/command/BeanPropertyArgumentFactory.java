package com.tellalin.pro.command;

/**
 * A type of ArgumentFactory that binds a change to a single property on a bean.
 * 
 * 
 */
public class BeanPropertyArgumentFactory implements ArgumentFactory
{
	public BeanPropertyArgumentFactory(ModelOwner owner)
	{
		this(owner, null);
	}
	
	public BeanPropertyArgumentFactory(ModelOwner owner, Class propertyClass)
	{
		this.modelOwner = owner;
		this.propertyClass = propertyClass;
	}
	
	/**
	 * Returns an argument representing a property change in a bean.
	 * If the command is undoable, the old value is taken from the command for the current model.
	 */
	public Object createArgument(Trigger trigger, Command command, Object value, Object undoValue)
	{
		// Requires an AbstractTrigger, and for undoable commands an EditBeanCommand; other types
		// throw ClassCastException.
		AbstractTrigger changingTrigger = (AbstractTrigger)trigger;
		String propertyName = changingTrigger.getPropertyName();
		
		// Are we undoing the property change?
		Object oldValue = null;
		// The undoValue parameter is ignored; the old value is read from the command for the model
		// current at call time.
		if(command.isUndoable())
			oldValue = ((EditBeanCommand)command).getUndoValue(modelOwner.getModel(), propertyName);
		
		return new BeanPropertyArgument(modelOwner.getModel(), propertyName, propertyClass, oldValue, value);
	}
	
	protected ModelOwner modelOwner;
	protected Class propertyClass;
}
