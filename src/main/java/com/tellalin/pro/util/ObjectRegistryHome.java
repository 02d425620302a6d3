/*
 * Holds one process-wide ObjectRegistry, built on the first getInstance call from the set factory
 * or else from DefaultObjectRegistry; every access is synchronized on the class.
 */
package com.tellalin.pro.util;

public final class 
ObjectRegistryHome 
{


	private static
	ObjectRegistry makeInstance( ) 
	{
		return new DefaultObjectRegistry( );
	}


	public static synchronized
	ObjectRegistry getInstance( )
	{
		// A factory set after the instance exists has no effect until setInstance(null) clears the
		// instance.
		if ( null == _instance ) 
		{
			_instance = 
				null == _factory 
						? makeInstance( )
						: _factory.makeInstance( );
		}
		return _instance;
	}


	public static synchronized
	void setFactory( ObjectRegistryFactory factory )
	{
		_factory = factory;
	}


	public static synchronized
	void setInstance( ObjectRegistry instance )
	{
		_instance = instance;
	}


	private static
	ObjectRegistryFactory _factory = null;

	private static
	ObjectRegistry _instance = null;
}
