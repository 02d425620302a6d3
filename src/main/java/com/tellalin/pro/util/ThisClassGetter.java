package com.tellalin.pro.util;

/**
 * Subclasses SecurityManager only to reach its protected getClassContext method.
 */
public class 
ThisClassGetter extends SecurityManager
{


	// index 0 is this class, index 1 is the calling class
	public 
	Class getThisClass(  ) 
	{
		return getClassContext(  )[1];
	}
}
