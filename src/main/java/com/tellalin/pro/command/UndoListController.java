/*
 * Drives the undo list popup on top of the shared list controller: a click hands the chosen edit
 * to the document dispatcher's undo-to command, and the label counts the selected entries with
 * localized words that fall back to English when a resource key is missing.
 */
package com.tellalin.pro.command;

import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.ui.ButtonMenu;

import java.util.MissingResourceException;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.undo.UndoableEdit;

public class UndoListController
    extends UndoableEditListController
{

    /**
     * Reading this field runs UndoableCommandContext's static block first, so the localized undo
     * word is already set when it is copied here.
     */
    protected static String undoString = UndoableCommandContext.undoString;
    protected static String actionString;
    protected static String actionsString;

    static {
	ResourceManager rm = ResourceManager.theInstance();
	try {
	    actionString = rm.getStringNoCatch("command-ActionString");
	}
	catch( MissingResourceException mre ) {
	    actionString = "Action";
	}
	try {
	    actionsString = rm.getStringNoCatch("command-ActionsString");
	}
	catch( MissingResourceException mre ) {
	    actionsString = "Actions";
	}
    }

    // ////////////////////////////////////////////////////////////////////
    // Constructors
    // //////////

    public UndoListController(
	    com.tellalin.pro.ui.ButtonMenu buttonMenu,
	    JList listView,
	    JLabel indexLabel
	    )
    {
	super(buttonMenu, listView, indexLabel);
	// The base constructor registers no listeners, so this call is what wires the mouse and
	// visibility handlers.
	addListeners();
    }

    // ////////////////////////////////////////////////////////////////////
    // Utility methods
    // //////////

    protected void addListeners()
    {
	super.addListeners();
    }

    protected void processToUndoableEdit(UndoableEdit uedit)
    {
	DefaultDispatcher dd =
	    (DefaultDispatcher) DispatcherManager.theInstance().getDocumentDispatcher();
	Command undoToCommand = dd.getDispatcherCommandSet().getUndoToCommand();
	UndoableEditArgument arg = new UndoableEditArgument(uedit);
	dd.dispatchCommand(undoToCommand, arg);
    }

    protected String getLabelText(int index)
    {
	// Index is zero-based: index 0 gives "Undo 1 Action" and index 2 gives "Undo 3 Actions" with
	// the fallback words.
	String s = new String(undoString + " " + Integer.toString(index + 1)
	    + " " + ((index > 0) ? actionsString : actionString)
	    );
	return s;
    }

} // UndoListController
