package com.tellalin.pro.command;

import com.tellalin.pro.event.CommandMonitorListener;
import com.tellalin.pro.event.UndoManagerListener;

import javax.swing.undo.UndoableEdit;

/**
 * Interface for classes which dispatch commands to processors.
 */

public interface Dispatcher
    {

    /**
     * Dispatch command to appropriate processor(s).
     */
    public void dispatchCommand( Command command );


    /**
     * Dispatch command to appropriate processor(s).
     */
    public void dispatchCommand( Command command, Object argument );

    /**
     * Add listener to respond to changes in the status of undoable commands.
     */
    public void addUndoManagerListener( UndoManagerListener listener );
    

    /**
     * Remove listener.
     */
    public void removeUndoManagerListener( UndoManagerListener listener );
    

    /**
     * Add listener.
     */
    public void addCommandMonitorListener( CommandMonitorListener listener );


    /**
     * Remove listener.
     */
    public void removeCommandMonitorListener( CommandMonitorListener listener );


    /**
     * Update state.
     */
    public void updateUndoAndRedoStatus();


    /**
     * Execute last command on undo stack.
     * Move last command to redo stack.
     */
    public void undoLastUndoableCommand();


    /**
     * Execute last command undone on redo stack.
     * Move last command on redo stack back to undo stack.
     */
    public void redoLastUndoneCommand();


    /**
     * Undo to specified edit and move all edits on undo stack to redo stack.
     */
    public void undoToCommand( UndoableEdit undoableEdit );


    /**
     * Redo to specified edit and move all edits from redo stack back to undo stack.
     */
    public void redoToCommand( UndoableEdit undoableEdit );

    }
