/*
 * Trigger that invokes its command when a text component permanently loses focus, passing the
 * component's current text. Without a property name, the arguments are StringArguments in which a
 * null old or new value becomes an empty string.
 */
package com.tellalin.pro.command;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.text.JTextComponent;

public class TextComponentTrigger extends AbstractTrigger {

  /**
   * Shared by all instances without a property name, and created on first use.
   */
  protected static ArgumentFactory stringArgumentFactory = null;

  public TextComponentTrigger(JTextComponent textComponent) {
    this(textComponent, null);
  }

  public TextComponentTrigger(JTextComponent textComponent, String propertyName) {
    super(textComponent, propertyName);

    addListeners();
  }

  protected ArgumentFactory createDefaultArgumentFactory() {
    if (propertyName == null) {
      if (stringArgumentFactory == null) {
        stringArgumentFactory = new DefaultArgumentFactory() {
          public Object createArgument(Trigger trigger, Command command, Object newValue,
                                       Object oldValue) {
            // Example: old null and new "" both become "", so hasEqualValues reports them equal.
            return new StringArgument((oldValue == null ? "" : (String)oldValue),
                                      (newValue == null ? "" : (String)newValue));
          }
        };
      }
      return stringArgumentFactory;
    }
    else {
      return super.createDefaultArgumentFactory();
    }
  }

  protected void addListeners() {
    getTextComponent().addFocusListener(new FocusListener() {

      public void focusGained(FocusEvent e) {
      }

      public void focusLost(FocusEvent e) {
        // Temporary focus loss, such as switching windows or opening a popup, is skipped; the
        // command runs only when focus moves for good.
        if (!e.isTemporary()) {
          invokeCommand();
        }
      }
    });
  }

  protected Object getValue() {
    return getTextComponent().getText();
  }

  public JTextComponent getTextComponent() {
    return (JTextComponent)getComponent();
  }
}
