/*
 * Trigger that invokes its command on every selection change of a JTree, passing the user object
 * of the last node on the selected path, or null when nothing is selected. Without a property
 * name, the old and new values are wrapped in a plain ObjectArgument.
 */
package com.tellalin.pro.command;

import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * TreeTrigger invokes its command when the tree selection changes; the command parameter is the
 * user object of the selected node.
 */

public class TreeTrigger extends AbstractTrigger {

  /**
   * Shared by all tree triggers without a property name, and created on first use.
   */
  protected static ArgumentFactory objectArgumentFactory;

  public TreeTrigger(JTree tree) {
    this(tree, null);
  }

  public TreeTrigger(JTree tree, String propertyName) {
    super(tree, propertyName);

    addListeners();
  }

  protected ArgumentFactory createDefaultArgumentFactory() {
    if (propertyName == null) {
      if (objectArgumentFactory == null) {
        objectArgumentFactory = new DefaultArgumentFactory() {
          public Object createArgument(Trigger trigger, Command command, Object oldValue,
                                       Object newValue) {
            return new ObjectArgument(oldValue, newValue);
          }
        };
      }
      return objectArgumentFactory;
    }
    else {
      return super.createDefaultArgumentFactory();
    }
  }

  protected void addListeners() {
    getTree().addTreeSelectionListener(new TreeSelectionListener() {

      public void valueChanged(TreeSelectionEvent e) {
        // This also fires when the selection is cleared, in which case getValue returns null.
        invokeCommand();
      }
    });
  }

  public Object getValue() {

    // getSelectionPath returns only the first selected path, so with multiple selection the other
    // paths are not used.
    TreePath selection = getTree().getSelectionPath();
    if (selection != null) {
      // The tree's nodes must be DefaultMutableTreeNode instances, or the cast throws
      // ClassCastException.
      DefaultMutableTreeNode node = ((DefaultMutableTreeNode)selection.getLastPathComponent());
      if (node != null)
        return node.getUserObject();
    }

    return null;
  }

  public JTree getTree() {
    return (JTree)getComponent();
  }
}
