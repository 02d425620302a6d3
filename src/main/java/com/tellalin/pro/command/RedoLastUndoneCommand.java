/*
 * Command that asks the Dispatcher passed as its argument to redo the most recently undone
 * command; the command itself is marked not undoable.
 */
package com.tellalin.pro.command;

/**
 * reapplies the last undone command of the dispatcher
 */

public class RedoLastUndoneCommand extends AbstractCommand {

  public RedoLastUndoneCommand(String nameKey, boolean asUndoable) {
    super(nameKey, asUndoable);
    setUndoable(false);
    setMonitored(true);
  }

  protected void doit(Object argument) {
    Dispatcher dispatcher = (Dispatcher)argument;
    dispatcher.redoLastUndoneCommand();
  }
}
