/*
 * Trigger that binds a toggle-style button to a command. Each action event invokes the command
 * with the button's selected state. A "state" property change reselects the button to match.
 * Without a property name, the argument's old value is taken to be the opposite of the new one.
 */
package com.tellalin.pro.command;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;

import javax.swing.AbstractButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JToggleButton;

public class ToggleButtonTrigger extends AbstractTrigger {

  protected static ArgumentFactory booleanArgumentFactory = null;

  public ToggleButtonTrigger(AbstractButton toggleButton) {
    this(toggleButton, null);
  }

  public ToggleButtonTrigger(AbstractButton toggleButton, String propertyName) {
    super(toggleButton, propertyName);

    addListener();
  }

  protected ArgumentFactory createDefaultArgumentFactory() {
    if (propertyName == null) {
      if (booleanArgumentFactory == null) {
        booleanArgumentFactory = new DefaultArgumentFactory() {
          public Object createArgument(Trigger trigger, Command command, Object newValue,
                                       Object oldValue) {
            boolean newVal = ((Boolean)newValue).booleanValue();
            // The old value is not tracked but derived by negation: a selected state of true gives
            // BooleanArgument(false, true).
            return new BooleanArgument(!newVal, newVal);
          }
        };
      }
      return booleanArgumentFactory;
    }
    else {
      return super.createDefaultArgumentFactory();
    }
  }

  /**
   * Public and named addListener, unlike the other triggers; the constructor calls it once.
   */
  public void addListener() {
    getButton().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        invokeCommand();
      }
    });
  }

  protected Object getValue() {
    return new Boolean(getButton().isSelected());
  }

  public void propertyChange(PropertyChangeEvent evt) {
    String propertyName = evt.getPropertyName();
    // A "state" event, as StateCommand fires from setState, reselects the button; every other
    // property goes to the base trigger.
    if (propertyName.equals("state")) {
      setSelected(((Boolean)evt.getNewValue()).booleanValue());
    }
    else {
      super.propertyChange(evt);
    }
  }

  public void setSelected(boolean b) {
    // Calling setSelected on an AbstractButton does not fire an action event, so syncing the
    // button from a state change does not invoke the command again.
    getButton().setSelected(b);
  }

  protected void setPresentationText(String presentationName) {

    AbstractButton button = getButton();

    // Toggle buttons show the presentation name as a tooltip, and check box menu items show it as
    // their text; other buttons are left unchanged.
    if (button instanceof JToggleButton)
      button.setToolTipText(presentationName);
    else if (button instanceof JCheckBoxMenuItem) {
      button.setText(presentationName);
    }
  }

  public AbstractButton getButton() {
    return (AbstractButton)getComponent();
  }
}
