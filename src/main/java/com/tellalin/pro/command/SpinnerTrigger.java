/*
 * Trigger that invokes its command on every change event of a JSpinner; getValue returns the
 * spinner model's current value unconverted.
 */
package com.tellalin.pro.command;

import javax.swing.JSpinner;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SpinnerTrigger extends AbstractTrigger {

  public SpinnerTrigger(JSpinner spinner) {
    this(spinner, null);
  }

  public SpinnerTrigger(JSpinner spinner, String propertyName) {
    super(spinner, propertyName);

    addListeners();
  }

  protected void addListeners() {
    getSpinner().addChangeListener(new ChangeListener() {

      public void stateChanged(ChangeEvent e) {
        // There is no adjusting check here, so each step of a held arrow button invokes the
        // command.
        invokeCommand();
      }
    });
  }

  protected Object getValue() {
    return getSpinner().getValue();
  }

  public JSpinner getSpinner() {
    return (JSpinner)getComponent();
  }
}
