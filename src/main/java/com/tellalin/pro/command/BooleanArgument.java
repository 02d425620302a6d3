package com.tellalin.pro.command;

/**
 * Encapsulates a boolean, and its previous value, in order
 * to support undo.
 * 
 * 
 * 
 */
public class BooleanArgument implements Argument
{
	public BooleanArgument(boolean oldValue, boolean value)
	{
		super();
		this.oldValue = oldValue;
		this.value = value;
	}
	
	/** Convert to a string. */
	public String toString()
	{
		// Only the new value appears in the string.
		Boolean b = new Boolean(value);
		return b.toString();
	}
	
	public boolean hasEqualValues()
	{
		// True means the command would leave the state unchanged, so the trigger skips sending it.
		return (oldValue == value);
	}
	
	/** Returns the old value. */
	public boolean getOldValue()
	{
		return oldValue;
	}

	/** Returns the new value.  In other words, the one that was passed to the constructor. */
	public boolean getValue()
	{
		return value;
	}

	protected boolean value = false;
	protected boolean oldValue = false;
}
