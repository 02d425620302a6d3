/*
 * Text component trigger for a JTextField that also invokes its command when the field fires its
 * action on Enter, in addition to the inherited permanent focus loss.
 */
package com.tellalin.pro.command;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTextField;

public class TextFieldTrigger extends TextComponentTrigger {

  public TextFieldTrigger(JTextField textField) {
    super(textField);
  }

  public TextFieldTrigger(JTextField textField, String propertyName) {
    super(textField, propertyName);
  }

  protected void addListeners() {
    // Calling super keeps the focus listener, so pressing Enter and then leaving the field invokes
    // the command once for each event.
    super.addListeners();
    getTextField().addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ev) {
        invokeCommand();
      }
    });
  }

  public JTextField getTextField() {
    return (JTextField)getComponent();
  }
}
