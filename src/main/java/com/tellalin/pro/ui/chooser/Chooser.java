/*
 * Declares what a selection component offers: a swappable ChooserModel, access to the selected
 * item, and action listeners.
 */
package com.tellalin.pro.ui.chooser;

import java.awt.event.ActionListener;

public interface Chooser {

	public void setChooserModel(ChooserModel model);
	public ChooserModel getChooserModel();
	
	public void setSelectedItem(Object item);
	public Object getSelectedItem();
	
	public void addActionListener(ActionListener l);
	public void removeActionListener(ActionListener l);
	
	}
