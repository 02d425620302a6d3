/*
 * Keeps the list of selected objects and the current selection mode, and tells registered
 * listeners about both. Selection setters validate the mode before touching the list, add objects
 * without duplicates and update the mode. They then send a selection event naming the objects
 * passed in. Mode and whole-selection changes also go out as property change events.
 */
package com.tellalin.pro.ui.canvas;

import java.beans.PropertyChangeEvent;
import java.util.Vector;

public class DefaultCanvasSelectionModel implements CanvasSelectionModel {

  public DefaultCanvasSelectionModel() {
    selection = new Vector();
    // The starting mode is set directly, without a property change event.
    mode = 1;
  }

  /**
   * Manage listeners for this object.
   */
  public void addCanvasSelectionListener(CanvasSelectionListener listener) {
    if (listener == null) {
      throw new IllegalArgumentException("Cannot add null listener.");
    }
    if (listeners == null) {
      listeners = new Vector();
    }
    listeners.addElement(listener);
  }

  public void removeCanvasSelectionListener(CanvasSelectionListener listener) {
    if (listener == null) {
      throw new IllegalArgumentException("Cannot remove null listener.");
    }
    if (listeners == null) {
      throw new IllegalArgumentException("Cannot remove from empty list.");
    }
    listeners.removeElement(listener);
  }

  /**
   * Keep track of the selection mode and call firePropertyChange()
   * when it changes.
   */
  public int getMode() {
    return mode;
  }

  public void setMode(int mode) {
    // Listeners get a property change only when the new mode differs from the old one, because
    // firePropertyChange drops equal values.
    int oldValue = this.mode;
    if (mode >= MODE_MIN && mode <= MODE_MAX) {
      this.mode = mode;
      firePropertyChange("mode", new Integer(oldValue), new Integer(mode));
    } else {
      throw new IllegalArgumentException("Illegal selection mode.");
    }
  }

  /**
   * Clear the selection and fire a CanvasSelectionEvent if the
   * selection was not already empty.
   */
  public void clearSelection() {
    // The event carries the removed objects, and the mode sent is SELECTION_MODE.
    if (selection.size() > 0) {
      Object[] elements = selection.toArray();
      selection.removeAllElements();
      fireSelectionChanged(elements);
    }
  }

  public boolean isSelectionEmpty() {
    return (selection.size() == 0);
  }

  /**
   * Return an array of currently selected objects.
   */

  public Object[] getSelection() {
    // Returns a fresh array, so changing it does not alter the selection.
    return selection.toArray();
  }

  /**
   * Return true if "object" is a currently selected object.
   */
  public boolean isSelected(Object object) {
    return selection.contains(object);
  }

  /**
   * Extend the current selection to include "objectsToAdd".
   */
  public void extendSelection(Object[] objectsToAdd, int mode) {

    if (mode >= MODE_MIN && mode <= MODE_MAX) {
    } else {
      throw new IllegalArgumentException("Illegal selection mode.");
    }

    // Objects already selected are skipped, yet the event below still lists every object in
    // objectsToAdd as given.
    selectObjects(objectsToAdd);

    setMode(mode);

    fireSelectionChanged(objectsToAdd, mode);
  }

  public void extendSelection(Object object, int mode) {
    extendSelection(new Object[] { object }, mode);
  }

  public void setSelection(Object[] objects, int mode) {
    // The snapshot is taken first, and an invalid mode then throws before the selection is
    // cleared, leaving it unchanged.
    Object[] oldValue = selection.toArray();

    if (mode >= MODE_MIN && mode <= MODE_MAX) {
    } else {
      throw new IllegalArgumentException("Illegal selection mode.");
    }

    selection.removeAllElements();

    selectObjects(objects);

    setMode(mode);

    // A fresh snapshot array never equals the new array, so this property change is sent whenever
    // listeners exist.
    firePropertyChange("selection", oldValue, objects);

    fireSelectionChanged(objects, mode);
  }

  protected void selectObjects(Object[] objects) {
    // A null array throws NullPointerException; a null element is added like any other object,
    // once.
    for (int i = 0; i < objects.length; ++i) {
      Object object = objects[i];
      if (!selection.contains(object)) {
        selection.addElement(object);
      }
    }
  }

  public boolean isSelectable(Object target) {
    // Every target is selectable here.
    return true;
  }

  private void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    if (listeners == null) {
      return;
    }
    int n = listeners.size();
    if (n == 0) {
      return;
    }
    // Equal old and new values, or two nulls, produce no event.
    if ((oldValue == null && newValue == null) || (oldValue != null && oldValue.equals(newValue))) {
      return;
    }

    PropertyChangeEvent event = new PropertyChangeEvent(this, propertyName, oldValue, newValue);
    for (int i = 0; i < n; ++i) {
      CanvasSelectionListener csl = (CanvasSelectionListener)listeners.get(i);
      csl.propertyChange(event);
    }
  }

  /**
   * Notify CanvasSelectionListeners of a selection change
   * involving "symbols".
   */
  protected void fireSelectionChanged(Object[] symbols, int mode) {
    if (listeners == null) {
      return;
    }
    int n = listeners.size();
    if (n == 0) {
      return;
    }
    // One event object is shared by all listeners, which are notified in the order they were
    // added.
    CanvasSelectionEvent event = new CanvasSelectionEvent(this, symbols, mode);
    for (int i = 0; i < n; ++i) {
      CanvasSelectionListener csl = (CanvasSelectionListener)listeners.get(i);
      csl.selectionChanged(event);
    }
  }

  protected void fireSelectionChanged(Object[] symbols) {
    fireSelectionChanged(symbols, SELECTION_MODE);
  }

  private Vector selection = null;
  private int mode;
  private Vector listeners = null;
}
