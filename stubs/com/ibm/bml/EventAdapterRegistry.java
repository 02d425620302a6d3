/*
 * Stand-in for the Bean Markup Language runtime's event adapter registry. The generated classes
 * ask only for ActionListener adapters.
 */
package com.ibm.bml;

import com.ibm.cs.event.EventAdapter;
import com.ibm.cs.event.EventProcessor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class EventAdapterRegistry {

  public Class lookup(Class listenerType) {
    return ActionAdapter.class;
  }

  /** Hands each action event to its event processor. */
  public static class ActionAdapter implements ActionListener, EventAdapter {

    private EventProcessor processor;

    public void setEventProcessor(EventProcessor processor) {
      this.processor = processor;
    }

    public void actionPerformed(ActionEvent e) {
      if (processor != null) {
        processor.processEvent("actionPerformed", new Object[] {e});
      }
    }
  }
}
