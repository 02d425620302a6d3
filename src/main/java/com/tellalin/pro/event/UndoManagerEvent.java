/*
 * Carries an event source plus at most one payload, chosen by the constructor used: a single
 * undoable edit, an array of edits, or an integer limit. Any payload a constructor does not set
 * keeps its default of null or 0, so the other getters return those defaults.
 */
package com.tellalin.pro.event;

import java.util.EventObject;

import javax.swing.undo.UndoableEdit;

public class UndoManagerEvent extends EventObject {

    public UndoManagerEvent( Object source ) {
        super( source );
    }  // constructor

    public UndoManagerEvent( Object source, UndoableEdit edit ) {
        super( source );
        undoableEdit = edit;
    }  // constructor

    public UndoManagerEvent( Object source, Object[] edits ) {
        super( source );
        processedEdits = edits;
    }  // constructor

    public UndoManagerEvent( Object source, int limit ) {
        super( source );
        this.limit = limit;
    }  // constructor

    public UndoableEdit getUndoableEdit() {
        return( undoableEdit );
    }  // getUndoableEdit

    /**
     * Returns the array passed to the constructor itself, not a copy.
     */
    public Object[] getProcessedEdits() {
        return( processedEdits );
    }  // getProcessedEdits

    public int getLimit() {
        return( limit );
    }  // getLimit

    protected UndoableEdit undoableEdit = null;
    protected Object[] processedEdits = null;
    protected int limit = 0;

}  // UndoManagerEvent class
