package com.tellalin.pro.command;

/**
 * StateCommand maintains the current state of operation. A state means a boolean switch, more
 * detailed information is resided in the subclas.
 */

abstract public class StateCommand extends AbstractCommand {
  public final static String STATE_PROPERTY = "state";

  private boolean state = false;

  /**
   * Constructor
   * 
   * @param nameKey
   *            for identifing the command.
   */
  public StateCommand(String nameKey, boolean asUndoable) {
    super(nameKey, asUndoable);
  }

  /**
   * Implements the template method {@link AbstractCommand#doit}.
   */
  final protected void doit(Object argument) {
    // The argument must be a BooleanArgument. The subclass applies the value first, so if it
    // throws, the state and its listeners are not updated.
    BooleanArgument booleanArgument = (BooleanArgument)argument;
    boolean value = booleanArgument.getValue();
    doit(value);
    setState(value);
  }

  /**
   * Implements the template method {@link AbstractCommand#undoit}.
   */
  final protected void undoit(Object argument) {
    BooleanArgument booleanArgument = (BooleanArgument)argument;
    // Undo restores the argument's old value, not the inverse of the current state.
    boolean value = booleanArgument.getOldValue();
    undoit(value);
    setState(value);
  }

  /**
   * Applies the new state. Subclass overrides it to provide more information such as to change
   * button state.
   */
  abstract protected void doit(boolean state);

  /**
   * This method does nothing general. Subclass overrides it to provide more information.
   */
  protected void undoit(boolean state) {
  }

  /**
   * Query the state value.
   * 
   * @return true when state is on, false when state is off.
   */
  public boolean getState() {
    return state;
  }

  /**
   * Set the state value.
   * 
   * @param newState
   *            : true when state is on, false when state is off.
   */
  public void setState(boolean newState) {

    // The change is always fired with the old and new state, so bound triggers such as
    // ToggleButtonTrigger follow it.
    boolean oldState = state;
    state = newState;

    firePropertyChange(STATE_PROPERTY, new Boolean(oldState), new Boolean(state));
  }
}
