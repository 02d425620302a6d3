package com.tellalin.pro.command;

/**
The Processor interface describes the basic set of messages for
classes to be used in Processors.

@see Command
 */
public interface Processor{

  public void doCommand(Command command, Object object);

  public String getName();

  public void setName(String name);
}
