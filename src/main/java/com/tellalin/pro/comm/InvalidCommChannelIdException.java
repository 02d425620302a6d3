/*
 * CommException subtype for an invalid channel id, with an optional message.
 */
package com.tellalin.pro.comm;

public class InvalidCommChannelIdException extends CommException
{
	public InvalidCommChannelIdException()
	{
		super();
	}
	
	public InvalidCommChannelIdException(String message)
	{
		super(message);
	}
}
