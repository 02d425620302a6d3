/*
 * Drives the redo list UI. Localized label words are loaded once, when the class is initialized.
 * Choosing an entry dispatches the command set's redo-to command on the document dispatcher, with
 * the chosen edit wrapped as the argument. The label counts the chosen entry together with the
 * edits before it.
 */
package com.tellalin.pro.command;

import com.tellalin.pro.locale.ResourceManager;
import com.tellalin.pro.ui.ButtonMenu;

import java.util.MissingResourceException;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.undo.UndoableEdit;

public class RedoListController extends UndoableEditListController {
  // todo fix these strings
  protected static String redoString;

  protected static String actionString;

  protected static String actionsString;

  static {
    ResourceManager resourceManager = ResourceManager.theInstance();
    // Reuses the redo word from UndoableCommandContext instead of looking up a key of its own.
    RedoListController.redoString = UndoableCommandContext.redoString;

    try {
      RedoListController.actionString = resourceManager.getStringNoCatch("command-ActionString");
    }
    catch (MissingResourceException mre) {
      RedoListController.actionString = "Action";
    }

    try {
      RedoListController.actionsString = resourceManager.getStringNoCatch("command-ActionsString");
    }
    catch (MissingResourceException mre) {
      RedoListController.actionsString = "Actions";
    }
  }

  /**
   * Constructor.
   * 
   * @param buttonMenu
   * @param list
   *          JList used to display the Undoable items.
   * @param undoableEditLabel
   *          JLabel used to display the number of undoable things
   */
  public RedoListController(ButtonMenu buttonMenu, JList list, JLabel undoableEditLabel) {
    super(buttonMenu, list, undoableEditLabel);
    addListeners();
  }

  protected void addListeners() {
    super.addListeners();
  }

  protected void processToUndoableEdit(UndoableEdit undoableEdit) {
    DefaultDispatcher dispatcher = (DefaultDispatcher)DispatcherManager.theInstance()
                                                                       .getDocumentDispatcher();
    // The command is taken from the dispatcher's command set, so the redo runs through normal
    // dispatching and is not applied directly here.
    Command command = dispatcher.getDispatcherCommandSet().getRedoToCommand();
    UndoableEditArgument argument = new UndoableEditArgument(undoableEdit);
    dispatcher.dispatchCommand(command, argument);
  }

  protected String getLabelText(int edits) {

    // The edits count is zero-based: edits = 0 gives "<redo> 1 Action", and edits = 2 gives
    // "<redo> 3 Actions".
    String labelStr = new String(redoString + " " + Integer.toString(edits + 1) + " "
                                 + ((edits > 0) ? actionsString : actionString));

    return labelStr;
  }
}
