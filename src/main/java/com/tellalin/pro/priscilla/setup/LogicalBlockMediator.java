package com.tellalin.pro.priscilla.setup;

import com.tellalin.pro.visitor.Visitor;

import java.awt.Component;
import java.beans.PropertyChangeListener;

/**
 * A class which mediates the act of accessing logical block properties
 * to build less coupled and more extensible GUI screens for those logical blocks.
 *
*/

public interface LogicalBlockMediator {
	/**
	 * ControlPanelsVisitor activates the block it shows and deactivates the one it replaces.
	 */
	void setActivated(boolean active);
	
	boolean isActivated();
	
	LogicalBlock getLogicalBlock();
	
	/**
	 * Placed in the centre of the control panel frame's switched panel.
	 */
	Component getView();
	
	void accept(Visitor visitor);
	
    public void addPropertyChangeListener(PropertyChangeListener listener);
	
	public void removePropertyChangeListener(PropertyChangeListener listener);
	
	void dispose();
}
