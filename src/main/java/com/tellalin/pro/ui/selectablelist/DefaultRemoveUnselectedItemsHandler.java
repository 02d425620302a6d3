/*
 * Default handler that always permits removal by returning true.
 */
package com.tellalin.pro.ui.selectablelist;

class DefaultRemoveUnselectedItemsHandler implements RemoveUnselectedItemsHandler
{
	public boolean canRemove()
	{
		return true;
	}
}
