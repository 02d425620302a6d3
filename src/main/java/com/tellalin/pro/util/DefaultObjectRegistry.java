package com.tellalin.pro.util;

import java.util.HashMap;

/**
 * Objects are held per parent: the top-level map goes from parent to a map of key to object. A
 * null parent holds the orphans, which HashMap allows as a key.
 */
public class DefaultObjectRegistry implements ObjectRegistry
{
	HashMap	m_topLevelMap = null;
	
	/**
	 *	A registry keeps tracks of objects provided keys associated with them. A registry
	 *	can support a one- or two-level hierachy. This allows keys to be nonunique.
	 */
	protected DefaultObjectRegistry()
	{
		m_topLevelMap = new HashMap();
	}
	
	public void register(Object objKey, Object obj)
	{
		register(objKey, obj, null);
	}
	
	public void register(Object childKey, Object childObj, Object parentObj)
	{
		HashMap childrenMap = (HashMap)m_topLevelMap.get(parentObj);
		if( null == childrenMap)
		{
			childrenMap = new HashMap();
			m_topLevelMap.put(parentObj, childrenMap);
		}
		
		// A second object under the same key and parent replaces the first.
		childrenMap.put(childKey, childObj);
	}
	
	public void unregister(Object obj)
	{
		// Implement this if required
	}
	
	public void unregisterByKey(Object objKey)
	{
		unregister(objKey, null);
	}
	
	public void unregister(Object objKey, Object parentObj)
	{
		HashMap childrenMap = (HashMap)m_topLevelMap.get(parentObj);
		if( null == childrenMap)
		{
			return;	// parent has no registered children
		}
		Object childObj = childrenMap.get(objKey);		// try to find the child
		
		// A key registered with a null object counts as absent, so its entry stays.
		if( null == childObj)
		{
			return;	// child was not there in the first place
		}
		
		childrenMap.remove(objKey);
		
		// Empty child maps are dropped, so the top level holds only parents that still have
		// children.
		if (childrenMap.isEmpty())
		{
			m_topLevelMap.remove(parentObj);
		}	
	}
	
	public Object get(Object objKey)
	{
		return get(objKey, null);
	}
	
	public Object get(Object objKey, Object parentObj)
	{
		HashMap childrenMap = (HashMap)m_topLevelMap.get(parentObj);
		if( null == childrenMap)
		{
			return null;
		}
		return childrenMap.get(objKey);
	}
	
	public Object lookup(Object objKey) throws ObjectLookupException
	{
		Object obj = get(objKey);
		if( null == obj)
		{
			// Unlike get(), lookup() never returns null; it throws instead.
			throw new ObjectLookupException("Orphan object not found in registry (" + objKey + ")");		
		}
		return obj;
	}
	
	public Object lookup(Object objKey, Object parentObj) throws ObjectLookupException
	{
		Object obj = get(objKey, parentObj);
		if( null == obj)
		{
			throw new ObjectLookupException("Child object not found in registry (" + objKey + 
																	", child of "+ parentObj +")");		
		}
		return obj;
	}
}
