package com.tellalin.pro.command;

/**
 * undoes the first undoable command in an Undoable instance
 */

public class UndoLastCommand extends AbstractCommand {

  /**
   * Never undoable, whatever asUndoable says, so an undo is not itself recorded.
   */
  public UndoLastCommand(String nameKey, boolean asUndoable) {
    super(nameKey, asUndoable);
    setUndoable(false);
    setMonitored(true);
  }

  /**
   * The argument must be the Dispatcher whose last undoable command is undone.
   */
  protected void doit(Object argument) {
    Dispatcher dispatcher = (Dispatcher)argument;
    dispatcher.undoLastUndoableCommand();
  }
}
