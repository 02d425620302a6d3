/*
 * A Swing list model over Items that pair a display string with an undoable edit, and also a
 * listener for undo manager events. Each event method ignores a null event and forwards its data
 * to a protected hook that does nothing here. Subclasses therefore decide how the backing vector
 * changes and must fire the matching list events themselves. Helpers look up entries by edit
 * identity, remove a leading run and build the display text.
 */
package com.tellalin.pro.command;

import com.tellalin.pro.event.UndoManagerEvent;
import com.tellalin.pro.event.UndoManagerListener;

import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.undo.UndoableEdit;

public class UndoableEditListModel
    extends AbstractListModel
    implements UndoManagerListener
{

    /**
     * One row: the text shown by the list and the edit it stands for.
     */
    public static class Item
    {
	public String text;

	Item(String text, UndoableEdit undoableEdit)
	{
	    this.text = text;
	    this.undoableEdit = undoableEdit;
	}

	public String toString()
	{
	    return text;
	}

	public UndoableEdit undoableEdit = null;
    }

    // ////////////////////////////////////////////////////////////////////
    // Instance Variables
    // //////////

    protected Vector undoableEditActions = new Vector();

    // ////////////////////////////////////////////////////////////////////
    // Utility methods
    // //////////

    public Item get(int index)
    {
	return (Item) undoableEditActions.get(index);
    }

    public int indexOf(Object uedit)
    {
	UndoableEdit uedit2 = (UndoableEdit) uedit;
	int n = undoableEditActions.size();
	for( int i = 0; i < n; ++i ) {
	    // Edits are matched by reference, so an equal but distinct edit is not found and gives -1.
	    if( get(i).undoableEdit == uedit2 ) {
		return i;
	    }
	}
	return -1;
    }

    public void removeRange(int start, int end)
    {
	for( int i = start; i < end; ++i ) {
	    // Removing at start each time works because later elements shift down: removeRange(0, 3)
	    // drops what were entries 0, 1 and 2, and start >= end removes nothing.
	    undoableEditActions.removeElementAt(start);
	}
    }

    public String undoableEditToString(UndoableEdit uedit)
    {
	if( uedit == null ) {
	    return null;
	}
	String s;
	if( uedit instanceof UndoableCommandContext ) {
	    s = uedit.getPresentationName();
	}
	else {
	    // Edits that are not an UndoableCommandContext get a fixed marker text instead of their
	    // own name.
	    s = "*** ERROR ***";
	}
	return s;
    }

    // ////////////////////////////////////////////////////////////////////
    // ListModel Implementation
    // //////////

    public int getSize()
    {
	return undoableEditActions.size();
    }

    public Object getElementAt(int index)
    {
	Object o = undoableEditActions.get(index);
	Item item = (Item) o;
	if( item == null ) {
	    return "null";
	}
	return item.toString();
    }

    // ////////////////////////////////////////////////////////////////////
    // UndoManagerListener Implementation
    // //////////

    public void addedEditHappened(UndoManagerEvent up)
    {
	if( up == null ) {
	    return;
	}
	handleAddedEdit(up.getUndoableEdit());
    }

    public void clearedRedoHappened(UndoManagerEvent up)
    {
	if( up == null ) {
	    return;
	}
	handleClearedRedo();
    }

    public void limitChanged(UndoManagerEvent up)
    {
	if( up == null ) {
	    return;
	}
	handleLimit(up.getLimit());
    }

    public void discardedAllEditsHappened(UndoManagerEvent up)
    {
	if( up == null ) {
	    return;
	}
	handleDiscardedAllEdits();
    }

    public void undoToEditHappened(UndoManagerEvent up)
    {
	if( up == null ) {
	    return;
	}
	handleUndoToEdit(up.getProcessedEdits());
    }

    public void redoToEditHappened(UndoManagerEvent up)
    {
	if( up == null ) {
	    return;
	}
	handleRedoToEdit(up.getProcessedEdits());
    }

    // ////////////////////////////////////////////////////////////////////
    // Utility methods
    // //////////

    protected void handleAddedEdit(UndoableEdit uedit)
    {
    }

    protected void handleClearedRedo()
    {
    }

    protected void handleLimit(int limit)
    {
    }

    protected void handleDiscardedAllEdits()
    {
    }

    protected void handleUndoToEdit(Object processedEdits[])
    {
    }

    protected void handleRedoToEdit(Object processedEdits[])
    {
    }

} // UndoableEditListModel
