/*
 * Keeps the undo list newest first. Added edits go to the top, an undo-to removes every entry from
 * the top through the last undone edit, and a redo-to puts the redone edits back on top. Each
 * change fires the matching list event.
 */
package com.tellalin.pro.command;

import javax.swing.undo.UndoableEdit;

/**
 * A class that represents the state of the undo list and fires events when
 * it gets updated.
 *
 * @see UndoableEditListModel
 * @see RedoListModel
 */
public class UndoListModel
    extends UndoableEditListModel
{

    // ////////////////////////////////////////////////////////////////////
    // Constructors
    // //////////

    public UndoListModel()
    {
	super();
    }

    // ////////////////////////////////////////////////////////////////////
    // Utility methods
    // //////////

    protected void handleAddedEdit(UndoableEdit uedit)
    {
	super.handleAddedEdit(uedit);
	if( uedit == null ) {
	    return;
	}
	String s = undoableEditToString(uedit);
	if( s != null ) {
	    Item item = new Item(s, uedit);
	    undoableEditActions.insertElementAt(item, 0);
	    fireIntervalAdded(this, 0, 0);
	}
    }

    protected void handleLimit(int limit)
    {
	super.handleLimit(limit);
    }

    protected void handleDiscardedAllEdits()
    {
	super.handleDiscardedAllEdits();
    }

    protected void handleUndoToEdit(Object[] undoneList)
    {
	super.handleUndoToEdit(undoneList);
	int numUndone = undoneList.length;
	// The last undone edit is the deepest one; when it sits at index 1, entries 0 and 1 are
	// removed.
	int index = indexOf(undoneList[numUndone - 1]);
	if( index >= 0 ) {
	    removeRange(0, index + 1);
	    fireIntervalRemoved(this, 0, index);
	}
	else {
	    System.err.println("Cannot find undoable edit in undo list");
	}
    }

    protected void handleRedoToEdit(Object[] redoneList)
    {
	super.handleRedoToEdit(redoneList);
	int numRedone = redoneList.length;
	int entriesAdded = 0;
	for( int i = 0; i < numRedone; ++i ) {
	    UndoableEdit uedit = (UndoableEdit) redoneList[i];
	    String s = undoableEditToString(uedit);
	    if( s != null ) {
		Item item = new Item(s, uedit);
		// Each edit goes to index 0, so redone [a, b, c] ends up listed c, b, a, leaving the most
		// recently redone edit on top.
		undoableEditActions.insertElementAt(item, 0);
		++entriesAdded;
	    }
	}
	fireIntervalAdded(this, 0, entriesAdded - 1);
    }

} // UndoListModel
