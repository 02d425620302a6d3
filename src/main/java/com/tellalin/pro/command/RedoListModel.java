/*
 * List model of the edits that can be redone, kept in step with undo and redo. Undone edits are
 * pushed onto the front of the list. Redone edits are removed from the front, up to the last one
 * processed. Clearing redo empties the list, and each change fires the matching list event.
 */
package com.tellalin.pro.command;

import javax.swing.undo.UndoableEdit;

public class RedoListModel extends UndoableEditListModel {

  /**
   * Constructor.
   * 
   */
  public RedoListModel() {
  }

  protected void handleClearedRedo() {
    super.handleClearedRedo();

    if (!undoableEditActions.isEmpty()) {

      // The size is read before clearing, because afterwards getSize would be 0 and the removed
      // interval would end at -1.
      int size = getSize();
      undoableEditActions.clear();
      fireIntervalRemoved(this, 0, size - 1);
    }
  }

  protected void handleLimit(int limit) {
    super.handleLimit(limit);
  }

  protected void handleDiscardedAllEdits() {
    super.handleDiscardedAllEdits();
  }

  protected void handleUndoToEdit(Object[] processedEdits) {
    super.handleUndoToEdit(processedEdits);

    int undoEdits = processedEdits.length;
    int size = 0;

    // Each edit is inserted at index 0, so the last processed edit ends up on top; edits with a
    // null name are skipped and not counted. Example: A, B, C gives the list C, B, A and an added
    // interval of 0..2.
    for (int i = 0; i < undoEdits; i++) {
      UndoableEdit undoableEdit = (UndoableEdit)processedEdits[i];
      String name = undoableEditToString(undoableEdit);

      if (name != null) {
        Item item = new Item(name, undoableEdit);

        undoableEditActions.insertElementAt(item, 0);
        size++;
      }
    }

    if (size > 0) {
      fireIntervalAdded(this, 0, size - 1);
    }
  }

  protected void handleRedoToEdit(Object[] processedEdits) {
    super.handleRedoToEdit(processedEdits);

    int redoEdits = processedEdits.length;
    // At least one processed edit is expected; the last one marks how far the redo reached. If it
    // sits at index 2, entries 0 to 2 (three of them) are removed.
    int lastEditedIndex = indexOf(processedEdits[redoEdits - 1]);

    if (lastEditedIndex >= 0) {

      removeRange(0, lastEditedIndex + 1);
      fireIntervalRemoved(this, 0, lastEditedIndex);
    }
    else {
      System.err.println("Cannot find undoable edit in redo list");
    }
  }
}
