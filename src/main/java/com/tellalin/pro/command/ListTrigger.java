/*
 * Invokes its command when the selection of a JList settles, passing the list's first selected
 * value as the trigger's value.
 */
package com.tellalin.pro.command;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
Adds a trigger for <code>JList</code>.
*/
public class ListTrigger extends AbstractTrigger {

    private JList list;

    public ListTrigger (JList list) {
	this(list, null);
    }

    public ListTrigger (JList list, String propertyName) {
	super(list, propertyName);
	addListeners();
    }
    
    protected void addListeners() {
	getList().getSelectionModel().addListSelectionListener(
	    new ListSelectionListener(){
		public void valueChanged(ListSelectionEvent e) {
		    // Ignores the intermediate events sent while the user is still adjusting the
		    // selection.
		    if (!e.getValueIsAdjusting()) {
			invokeCommand();
		    }
		}
	    });
    }
    
    protected Object getValue() { return getList().getSelectedValue(); }
    
    public JList getList() { return (JList)getComponent(); }
}
