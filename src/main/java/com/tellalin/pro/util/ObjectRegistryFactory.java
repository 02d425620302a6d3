/*
 * Builds an ObjectRegistry on demand; ObjectRegistryHome calls it lazily.
 */
package com.tellalin.pro.util;

public
interface ObjectRegistryFactory 
{


	public
	ObjectRegistry makeInstance( );
}
