/*
 * Command that redoes undone commands up to a chosen edit. Its argument wraps an
 * UndoableCommandContext, and that context's own dispatcher performs the redo. The command itself
 * is marked not undoable.
 */
package com.tellalin.pro.command;

/**
 * reapplies the undone commands up to the given undoable edit
 */

public class RedoToCommand extends AbstractCommand {

  public RedoToCommand(String nameKey, boolean asUndoable) {
    super(nameKey, asUndoable);
    setUndoable(false);
    setMonitored(true);
  }

  protected void doit(Object argument) {
    UndoableEditArgument uargument = (UndoableEditArgument)argument;

    // A null argument makes the command do nothing.
    if (argument == null) {
      return;
    }

    UndoableCommandContext undoableContext = (UndoableCommandContext)uargument.getUndoableEdit();
    Dispatcher dispatcher = undoableContext.context.getDispatcher();

    dispatcher.redoToCommand(undoableContext);
  }
}
