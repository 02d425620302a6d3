package com.tellalin.pro.command;

/**
 * A swing trigger is what invokes a {@link Command}. Triggers can be buttons or sliders or
 * some other input method for an application.
 */

public interface Trigger {

  public void setEnabled(boolean value);

  public boolean isEnabled();

  public void setCommand(Command command);

  public Command getCommand();
}
