package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.command.ModelOwner;

/**
 * The mvc UI controller interface.  The UIController is the host-facing accessor
 * used to manipulate the appearance and properties of the mvc compoment user 
 * interface.  This interface is deliberately ambiguous in definition to allow
 * the maximum flexibility in the implemented mvc UI.
 *
 * @see UIModel
 */
public interface UIController extends ModelOwner
{
}
