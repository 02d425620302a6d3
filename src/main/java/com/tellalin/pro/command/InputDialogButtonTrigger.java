package com.tellalin.pro.command;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;

/**
Connect a Command with a javax.swing.AbstractButton. <br>
When the button is pressed an input dialog is shown and the command
is fired unless the dialog is cancelled.
@see Command
*/
public class InputDialogButtonTrigger extends ActionButtonTrigger {

  private String title;
  private String message;
  protected String value;

  public InputDialogButtonTrigger(AbstractButton button, String title, String message) {
    super(button);
    this.title = title;
    this.message = message;
  }

  /**
   * Creates and supports StringArguments for this class.
  */
  protected ArgumentFactory createDefaultArgumentFactory() {
    // Static and shared by all instances. Both values are cast to String, so each must be a String
    // or null.
    if (stringArgumentFactory == null) {
      stringArgumentFactory = new DefaultArgumentFactory() {
        public Object createArgument(Trigger trigger, Command command, Object newValue, Object oldValue) {
          return new StringArgument((String)oldValue,(String)newValue);
        }
      };
    }
    return stringArgumentFactory;
  }

  /**
   * Adds the ActionListener to the button.
  */
  public void addListener() {
    getButton().addActionListener(
      new ActionListener()
      {
        public void actionPerformed(ActionEvent ae)
        {
          if (popupDialog())
            invokeCommand();
        }
      }
    );
  }

  /**
   * showInputDialog returns null on cancel or close, so only those skip the command. Pressing OK
   * on an empty field gives "" and still fires.
   */
  protected boolean popupDialog() {
    value = JOptionPane.showInputDialog(getComponent(), message, title, JOptionPane.PLAIN_MESSAGE);
    return value != null;
  }

  protected Object getValue() {
    return value;
  }

  protected static ArgumentFactory stringArgumentFactory = null;
}
