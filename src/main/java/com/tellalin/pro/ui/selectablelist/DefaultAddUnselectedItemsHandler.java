/*
 * Default handler that supplies an empty array, so it contributes no extra items.
 */
package com.tellalin.pro.ui.selectablelist;

class DefaultAddUnselectedItemsHandler implements AddUnselectedItemsHandler
{
	public java.lang.Object[] getItems()
	{
		return new Object[]{};
	}
}
