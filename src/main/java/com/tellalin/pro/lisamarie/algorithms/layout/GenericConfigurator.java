/*
 * Creates a single GenericConfigurator on first request, with the TrimmingAreaConfigurator
 * instance as its default configurator. The unlocked null check skips locking once the instance
 * exists, and the second check inside the lock keeps two racing threads from both constructing
 * one.
 */
package com.tellalin.pro.lisamarie.algorithms.layout;

//   A configurator object implements the state and behaviour associated with running the algorithms
//   which configure loudspeakers.

public class GenericConfigurator extends AbstractConfigurator
{
	private GenericConfigurator()
	{
		System.out.println( " Using GenericConfigurator");
		defaultConfigurator = TrimmingAreaConfigurator.theInstance();
	}

	public static Configurator theInstance()
	{
		if(theInstance == null)
		{
			// The lock is the Configurator class object, loaded by name on first use and kept in
			// configuratorClass.
			synchronized( ( configuratorClass != null ? configuratorClass : (configuratorClass = loadClass( "com.tellalin.pro.lisamarie.algorithms.layout.Configurator"))))
			{
				if(theInstance == null)
					theInstance = new GenericConfigurator();
			}
		}
		return theInstance;
	}
	
	protected void finalize()
	{
	}
	
	/**
	 * The checked ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError, so
	 * theInstance needs no throws clause.
	 */
	static Class loadClass( String className)
	{
		try
		{
			return Class.forName( className);
		}
		catch( ClassNotFoundException ex)
		{
			throw new NoClassDefFoundError( ex.getMessage());
		}
	}
	
	/**
	 * Volatile, so a thread that sees a non-null value in the unlocked check also sees the
	 * finished constructor's writes.
	 */
	private static volatile Configurator theInstance = null;
	static Class configuratorClass;

}
