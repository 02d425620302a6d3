package com.tellalin.pro.command;

/**
 * A factory for creating Arguments.
 * 
 * 
 * 
 */
public interface ArgumentFactory
{
	/**
	 * Create an Argument for the given information.
	 * 
	 * @param trigger The Trigger fires this Command.
	 * @param command The Command being fired.
	 * @param value The new value associated with firing this Command.
	 * @param undoValue An object from the same Trigger the could be used to undo the effect of this command.
	 */
	public Object createArgument(Trigger trigger, Command command, Object value, Object undoValue);
}
