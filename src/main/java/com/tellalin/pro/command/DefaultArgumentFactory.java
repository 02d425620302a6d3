package com.tellalin.pro.command;

/**
 * An ArgumentFactory that creates an argument capable of carrying the previous value and a new value.
 * 
 * 
 */
public class DefaultArgumentFactory implements ArgumentFactory
{
	/**
	 * @see ArgumentFactory#createArgument
	 */
	public Object createArgument(Trigger trigger, Command command, Object value, Object undoValue)
	{
		// The old value goes first, then the new value.
		return new ObjectArgument(undoValue, value);
	}
}
