/*
 * Checked base exception for communication failures, with or without a message.
 */
package com.tellalin.pro.comm;

public class CommException extends Exception
{
	public CommException()
	{
		super();
	}
	
	public CommException(String message)
	{
		super(message);
	}
}
