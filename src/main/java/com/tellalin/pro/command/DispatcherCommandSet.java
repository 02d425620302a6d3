/*
 * Holds the six undo and redo related commands that a dispatcher enables, disables and relabels,
 * creating all of them at construction and switching them in two groups, one for undo and one for
 * redo.
 */
package com.tellalin.pro.command;

/**
 * Container for the set of commands that the dispatchers need to have access to.
 */

public class DispatcherCommandSet
    {
    public DispatcherCommandSet()
        {
        // Each command gets a key string and false as its second constructor argument.
        undoLastCommand = new UndoLastCommand( "command-UndoString", false );
        redoLastUndoneCommand = new RedoLastUndoneCommand( "command-RedoString", false );
        undoToCommand = new UndoToCommand( "command-UndoToString", false );
        redoToCommand = new RedoToCommand( "command-RedoToString", false );
        dummyUndoCommand = new DummyUndoCommand( "dummyUndoCommand", false );
        dummyRedoCommand = new DummyRedoCommand( "dummyRedoCommand", false );
        }

    /**
     * The plain undo command, the undo-to command and the dummy undo command are switched
     * together, so they never disagree after a call.
     */
    public void setUndoEnabled( boolean enabled )
        {
        undoLastCommand.setEnabled( enabled );
        undoToCommand.setEnabled( enabled );
        dummyUndoCommand.setEnabled( enabled );
        }
    
    
    /**
     * Likewise the three redo-side commands always receive the same enabled state.
     */
    public void setRedoEnabled( boolean enabled )
        {
       redoLastUndoneCommand.setEnabled( enabled );
       redoToCommand.setEnabled( enabled );
       dummyRedoCommand.setEnabled( enabled );
        }

    /**
     * No setter exists in this class, so the getters return the instances built in the constructor
     * unless a subclass reassigns the protected fields.
     */
    public UndoLastCommand getUndoLastCommand()
        {
        return undoLastCommand;
        }
    
    
    public RedoLastUndoneCommand getRedoLastUndoneCommand()
        {
        return redoLastUndoneCommand;
        }
    

    public UndoToCommand getUndoToCommand()
        {
        return undoToCommand;
        }
    

    public RedoToCommand getRedoToCommand()
        {
        return redoToCommand;
        }
   
    
    public DummyUndoCommand getDummyUndoCommand()
        {
        return dummyUndoCommand;
        }
    

    public DummyRedoCommand getDummyRedoCommand()
        {
        return dummyRedoCommand;
        }
    
    
    /**
     * Set of commands held by Dispatcher for convenience only.
     */
    protected UndoLastCommand undoLastCommand = null;
    protected RedoLastUndoneCommand redoLastUndoneCommand = null;
    protected UndoToCommand undoToCommand = null;
    protected RedoToCommand redoToCommand = null;
   protected DummyUndoCommand dummyUndoCommand = null;
    protected DummyRedoCommand dummyRedoCommand = null;
 }
