/*
 * Stand-in for the Bean Markup Language runtime's event processor interface.
 */
package com.ibm.cs.event;

public interface EventProcessor {

  void processEvent(String filter, Object[] eventInfo);
}
