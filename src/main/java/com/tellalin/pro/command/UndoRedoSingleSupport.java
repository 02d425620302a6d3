/*
 * Wires one undo/redo setup around a dispatcher. It builds the undo and redo list models, attaches
 * them to their list views and creates a controller for each list. It then binds the menu items,
 * tool buttons and select menus to the dispatcher's command set, and finally subscribes both
 * models to the dispatcher's undo manager events. The models stay reachable through the getters;
 * the controllers are not kept here and live on through the listeners they add to the list views.
 */
package com.tellalin.pro.command;

import com.tellalin.pro.ui.ButtonMenu;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;

public class UndoRedoSingleSupport
{

    // ////////////////////////////////////////////////////////////////////
    // Instance Variables
    // //////////

    protected DefaultDispatcher dispatcher = null;
    private UndoListModel undoListModel = null;
    private RedoListModel redoListModel = null;

    // ////////////////////////////////////////////////////////////////////
    // Constructors
    // //////////

    public UndoRedoSingleSupport(
	    DefaultDispatcher defaultDispatcher,
	    JMenuItem undoMenuButton,
	    JMenuItem redoMenuButton,
	    JButton undoToolButton,
	    JButton redoToolButton,
	    ButtonMenu undoSelectToolMenu,
	    ButtonMenu redoSelectToolMenu,
	    JList undoListView,
	    JList redoListView,
	    JLabel undoSelectLabel,
	    JLabel redoSelectLabel
	    )
    {
	dispatcher = defaultDispatcher;

	undoListModel = new UndoListModel();
	// The model must be set before the controller is built, since the controller's constructor
	// reads the list view's model and casts it.
	undoListView.setModel(undoListModel);
	new UndoListController(undoSelectToolMenu, undoListView, undoSelectLabel);
	redoListModel = new RedoListModel();
	redoListView.setModel(redoListModel);
	new RedoListController(redoSelectToolMenu, redoListView, redoSelectLabel);

	// Any of the buttons and menus below may be null and is then left unbound; the list views are
	// used unconditionally above.
	DispatcherCommandSet dispatcherCommandSet = defaultDispatcher.getDispatcherCommandSet();
	// menu buttons
	if( undoMenuButton != null ) {
	    ActionButtonTrigger trigger = new ActionButtonTrigger(undoMenuButton);
	    trigger.setCommand(dispatcherCommandSet.getUndoLastCommand());
	}
	if( redoMenuButton != null ) {
	    ActionButtonTrigger trigger = new ActionButtonTrigger(redoMenuButton);
	    trigger.setCommand(dispatcherCommandSet.getRedoLastUndoneCommand());
	}
	// tool buttons
	if( undoToolButton != null ) {
	    ActionButtonTrigger trigger = new ActionButtonTrigger(undoToolButton);
	    trigger.setCommand(dispatcherCommandSet.getUndoLastCommand());
	}
	if( redoToolButton != null ) {
	    ActionButtonTrigger trigger = new ActionButtonTrigger(redoToolButton);
	    trigger.setCommand(dispatcherCommandSet.getRedoLastUndoneCommand());
	}
	if( undoSelectToolMenu != null ) {
	    ActionButtonTrigger trigger = new ActionButtonTrigger(undoSelectToolMenu);
	    // The select menus get the dummy commands, while undoing or redoing to a particular entry
	    // is triggered by clicks in their lists through the controllers.
	    trigger.setCommand(dispatcherCommandSet.getDummyUndoCommand());
	}
	if( redoSelectToolMenu != null ) {
	    ActionButtonTrigger trigger = new ActionButtonTrigger(redoSelectToolMenu);
	    trigger.setCommand(dispatcherCommandSet.getDummyRedoCommand());
	}

	defaultDispatcher.addUndoManagerListener(undoListModel);
	defaultDispatcher.addUndoManagerListener(redoListModel);
    }

    // ////////////////////////////////////////////////////////////////////
    // Behavior
    // //////////

    public UndoListModel getUndoListModel()
    {
	return undoListModel;
    }

    public RedoListModel getRedoListModel()
    {
	return redoListModel;
    }

} // UndoRedoSingleSupport
