/*
 * Invokes its command each time the selection of a HorizontalList settles, and hands the list's
 * selected item to the command as the trigger's value.
 */
package com.tellalin.pro.command;

import com.tellalin.pro.ui.HorizontalList;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
Adds a trigger for <code>HorizontalList</code>.
*/
public class HorizontalListTrigger extends AbstractTrigger {

    private HorizontalList horizontalList;

    public HorizontalListTrigger (HorizontalList horizontalList) {
	this(horizontalList,null);
    }

    public HorizontalListTrigger (HorizontalList horizontalList, String propertyName) {
	super(horizontalList,propertyName);
	addListeners();
    }

    protected void addListeners() {
	getHorizontalList().getSelectionModel().addListSelectionListener(
	    new ListSelectionListener(){
		public void valueChanged(ListSelectionEvent e) {
		    // Events sent while the user is still changing the selection are skipped, so one
		    // gesture invokes the command only once.
		    if (!e.getValueIsAdjusting()) {
			invokeCommand();
		    }
		}
	    });
    }

    protected Object getValue() {
	return getHorizontalList().getSelectedItem();
    }
    public HorizontalList getHorizontalList() {
	return (HorizontalList)getComponent();
    }
}
