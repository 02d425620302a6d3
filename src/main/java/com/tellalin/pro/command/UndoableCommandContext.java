/*
 * Wraps a command context as a Swing undoable edit: undo calls the command's undo and redo
 * re-executes it, both with the stored argument. Presentation names are built from the command's
 * text and argument. They are prefixed with the localized undo or redo word, which falls back to
 * English when the resource key is missing.
 */
package com.tellalin.pro.command;

import com.tellalin.pro.locale.ResourceManager;

import java.util.MissingResourceException;

import javax.swing.undo.AbstractUndoableEdit;

public class UndoableCommandContext
    extends AbstractUndoableEdit
{

    protected static String undoString;
    protected static String redoString;

    static {
	ResourceManager rm = ResourceManager.theInstance();
	try {
	    undoString = rm.getStringNoCatch("command-UndoString");
	}
	catch( MissingResourceException mre ) {
	    undoString = "Undo";
	}
	try {
	    redoString = rm.getStringNoCatch("command-RedoString");
	}
	catch( MissingResourceException mre ) {
	    redoString = "Redo";
	}
    }

    // ////////////////////////////////////////////////////////////////////
    // Instance Variables
    // //////////

    public CommandContext context = null;

    // ////////////////////////////////////////////////////////////////////
    // Constructors
    // //////////

    public UndoableCommandContext(final CommandContext commandContext)
    {
	this.context = commandContext;
    }

    // ////////////////////////////////////////////////////////////////////
    // Overrides UndoableEdit
    // //////////

    public String getUndoPresentationName()
    {
	// An empty name yields just the undo word, with no trailing space.
	String presentationName = getPresentationName();
	if( presentationName.equals("") ) {
	    return undoString;
	}
	return undoString + " " + presentationName;
    }

    public String getRedoPresentationName()
    {
	String presentationName = getPresentationName();
	if( presentationName.equals("") ) {
	    return redoString;
	}
	return redoString + " " + presentationName;
    }

    public String getPresentationName()
    {
	if( context == null ) {
	    return "Null context";
	}
	Command command = context.getCommand();
	if( command == null ) {
	    return "Null command";
	}
	Object argument = context.getArgument();
	// For a command that prints as Move with argument 5, the name is "Move [5]" and the undo name
	// is "Undo Move [5]".
	String presentationName = command.toString();
	if( argument != null ) {
	    presentationName =
		presentationName + " [" + argument.toString() + "]";
	}
	return presentationName;
    }

    public void undo()
    {
	// The superclass call comes first because it throws CannotUndoException when the edit is not
	// in an undoable state, which keeps the command from running in that case.
	super.undo();
	Command command = context.getCommand();
	if( command != null ) {
	    command.undo(context.getArgument());
	}
	else {
	    System.err.println("Cannot undo null command.");
	}
    }

    public void redo()
    {
	super.redo();
	Command command = context.getCommand();
	if( command != null ) {
	    command.execute(context.getArgument());
	}
	else {
	    System.err.println("Cannot redo null command.");
	}
    }

} // UndoableCommandContext
