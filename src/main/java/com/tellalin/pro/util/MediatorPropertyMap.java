/*
 * Declares how map functions are registered for a source model and property pair, and how that
 * pair's functions are found again.
 */
package com.tellalin.pro.util;

public interface MediatorPropertyMap {

	public void add(Object sourceModel, String sourceProperty, MediatorMapFunction mapFunction);
	public MediatorMapFunction[] findMapFunctions(Object sourceModel, String sourceProperty);
	
}
