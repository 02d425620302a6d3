package com.tellalin.pro.util;

/**
 * Keyed store of instances. get and lookup take the same keys; lookup throws ObjectLookupException
 * when nothing is found, so use it where a missing entry is an error.
 */
public
interface ObjectRegistry 
{


	/**
	 *
	 * @param subject instance to be registered
	 * @param key key to be identified by
	 */
	
	public
	void register( Object subject, Object key );


	/**
	 *
	 * @param subject instance to be registered
	 * @param key searchable key to be identified by
	 * @param type searchable key to be identified by
	 */
	
	public
	void register( Object subject, Object key, Object type );


	/**
	 *
	 * removes the given instance from the registry
	 *
	 * @param subject instances to be removed
	 */
	
	public
	void unregister( Object subject );


	/**
	 *
	 * deregisters instances by key
	 *
	 * @param key key to unregister
	 */
	
	public
	void unregisterByKey( Object key );


	/**
	 *
	 * @param subject instance to remove
	 * @param key requires key to remove
	 */
	
	public
	void unregister( Object subject, Object key );


	/**
	 *
	 * @param key searchable key for lookup
	 */
	
	public
	Object get( Object key );


	/**
	 *
	 * @param key searchable key for lookup
	 * @param type searchable typed key for lookup
	 */
	
	public
	Object get( Object key, Object type );


	/**
	 *
	 * throws exception when no objects found
	 */
	
	public
	Object lookup( Object key )
		throws ObjectLookupException;


	/**
	 *
	 * throws exception when no objects found
	 */
	
	public
	Object lookup( Object key, Object type )
		throws ObjectLookupException;
}
