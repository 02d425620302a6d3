/*
 * Placeholder undo command that is neither undoable nor monitored, with an empty doit body.
 */
package com.tellalin.pro.command;

public class DummyUndoCommand extends AbstractCommand
    {
    public DummyUndoCommand( String name, boolean active )
        {
        super( name, active );
        setUndoable( false );
        setMonitored( false );
        }
        
    
    protected void doit( Object argument )
        {
        }
    }
