package com.tellalin.pro.audio.device;

/**
 * The Protocol interface is the basic abstraction for a named protocol.
 */
public interface Protocol extends ConnectorConstants 
{
	String getProtocolName();
	/**
	 * Overloads rather than overrides Object.equals, so collections and hash lookups never call
	 * it.
	 */
	boolean equals(Protocol p);
	void dump();
}
