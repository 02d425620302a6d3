/*
 * CommException subtype for an absent channel, with an optional message.
 */
package com.tellalin.pro.comm;

public class NullCommChannelException extends CommException
{
	public NullCommChannelException()
	{
		super();
	}
	
	public NullCommChannelException(String message)
	{
		super(message);
	}
}
