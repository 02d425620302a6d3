package com.tellalin.pro.command;

/**
 * The base class for encapsulating the data a command acts upon.
 * 
 */
public interface Argument
{
	/**
	 * Whether the undo value is equal to the value set as a result of sending a command. 
	 * If true, this command should not be executed since a corresponding (and equivalent) undo event will occur.
	 */
	public boolean hasEqualValues();
}
