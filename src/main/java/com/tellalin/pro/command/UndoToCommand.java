/*
 * Undoes back to a chosen edit. The argument wraps an UndoableCommandContext, and the dispatcher
 * of that edit's command context performs the undo-to. This is the command the undo list
 * controller dispatches on a click; it is itself not undoable but is monitored.
 */
package com.tellalin.pro.command;

public class UndoToCommand
    extends AbstractCommand
{

    // ////////////////////////////////////////////////////////////////////
    // Constructors
    // //////////

    public UndoToCommand(
	    String name,
	    boolean active
	    )
    {
	super(name, active);
	setUndoable(false);
	setMonitored(true);
    }

    // ////////////////////////////////////////////////////////////////////
    // Behavior
    // //////////

    protected void doit(Object argument)
    {
	UndoableEditArgument a = (UndoableEditArgument) argument;
	if( argument == null ) {
	    return;
	}
	UndoableCommandContext undoableCommandContext =
	    (UndoableCommandContext) a.getUndoableEdit();
	undoableCommandContext.context.getDispatcher().undoToCommand(undoableCommandContext);
    }

} // UndoToCommand
