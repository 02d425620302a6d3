/*
 * Stand-in for the Bean Markup Language runtime's event adapter interface.
 */
package com.ibm.cs.event;

public interface EventAdapter {

  void setEventProcessor(EventProcessor processor);
}
