/*
 * Files map functions under a source model and then a property name, and hands them back as
 * arrays. add builds the inner map and list on first use. findMapFunctions walks the same two
 * levels and returns an empty array when either key is null or not found.
 */
package com.tellalin.pro.util;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class DefaultMediatorPropertyMap implements MediatorPropertyMap {

	/**
	 * Maps each source model to a map from property name to a list of functions, kept in the order
	 * they were added.
	 */
	Hashtable m_modelProperties = new Hashtable();
	
	public void add(Object sourceModel, String sourceProperty, MediatorMapFunction mapFunction)
	{
		Map sourceProperties = (Map)m_modelProperties.get(sourceModel);
		if (null == sourceProperties)
		{
			sourceProperties = new HashMap();
			m_modelProperties.put(sourceModel, sourceProperties);
		}
		
		List mapFunctions = (List)sourceProperties.get(sourceProperty);
				
		if (null == mapFunctions)
		{
			mapFunctions = new Vector();
			sourceProperties.put(sourceProperty, mapFunctions);
		}
		// contains uses equals, so adding an equal function a second time leaves a single entry.
		if (!mapFunctions.contains(mapFunction))
		{
			mapFunctions.add(mapFunction);
		}
	}
	
	public MediatorMapFunction[] findMapFunctions(Object sourceModel, String sourceProperty)
	{
		MediatorMapFunction[] mapFunctionsArray;
		
		if (null == sourceModel || null == sourceProperty)
		{
			mapFunctionsArray = new MediatorMapFunction[0];
		}
		else
		{
			Map sourceProperties = (Map)m_modelProperties.get(sourceModel);
			if (null == sourceProperties)
			{
				mapFunctionsArray = new MediatorMapFunction[0];
			}
			else
			{
				List mapFunctions = (List)sourceProperties.get(sourceProperty);
				if (null == mapFunctions)
				{
					mapFunctionsArray = new MediatorMapFunction[0];				
				}
				else
				{
					// Copies the list into a new array, so changing the returned array leaves the
					// stored list as it was.
					int nMapFunctions = mapFunctions.size();
					mapFunctionsArray = new MediatorMapFunction[nMapFunctions];
					for (int i = 0; i < nMapFunctions; i++)
					{
						mapFunctionsArray[i] = (MediatorMapFunction)mapFunctions.get(i);	
					}
				}
			}
		}
		return mapFunctionsArray;
	}
}
