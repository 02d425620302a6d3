/*
 * Carries one undoable edit as a command argument. Its text form is the edit's presentation name,
 * or an empty string when no edit is set.
 */
package com.tellalin.pro.command;

import javax.swing.undo.UndoableEdit;

public class UndoableEditArgument
{

    protected UndoableEdit undoableEdit = null;

    public UndoableEditArgument()
    {
    }

    public UndoableEditArgument(UndoableEdit undoableEdit)
    {
	this.undoableEdit = undoableEdit;
    }

    public String toString()
    {
	if( undoableEdit != null ) {
	    return undoableEdit.getPresentationName();
	}
	return "";
    }

    public UndoableEdit getUndoableEdit()
    {
	return undoableEdit;
    }

    public void setUndoableEdit(UndoableEdit undoableEdit)
    {
	this.undoableEdit = undoableEdit;
    }

} // UndoableEditArgument
