package com.tellalin.pro.ui;

import java.util.Vector;

import javax.swing.event.EventListenerList;

/**
 * Implementation of a selection model that selects several objects.
 */
public class BasicSelectionModel implements SelectionModel
{

   private Vector selection = new Vector();
   protected javax.swing.event.EventListenerList listenerList = new EventListenerList();

   public void addSelectionListener(SelectionListener l) {
      listenerList.add(com.tellalin.pro.ui.SelectionListener.class, l);
   }

   public void removeSelectionListener(SelectionListener l) {
      listenerList.remove(com.tellalin.pro.ui.SelectionListener.class, l);
   }

   public void clearSelection()
   {
      // Fires only if something was selected. The event lists the deselected objects, copied
      // before clearing.
      if (selection.size() > 0)
      {
         Object[] elements = selection.toArray();
         selection.removeAllElements();
         fireSelectionChanged(elements);
      }
   }
   
   /**
    * Indicates if the selection is empty or not.
    */
   public boolean isSelectionEmpty()
   {
      return selection.size() == 0;
   }
   
   /**
    * Gets an array of all of the objects currently selected.
    */
   public Object[] getSelection()
   {
      return selection.toArray();
   }

   /**
    * Indicates if the given object is selected or not.
    */
   public boolean isSelected(Object object)
   {
      return selection.contains(object);
   }

   /**
    * Extends the selection by selecting the given object.
    */
   public void extendSelection(Object object)
   {
      extendSelection(new Object[] {object});
   }

   /**
    * Extends the selection by the given set of objects.
    * @param objectsToAdd Elements to add to the selection.
    */
   public void extendSelection(Object[] objectsToAdd)
   {
      // Already-selected objects are not added again, and order of first selection is kept.
      // objectsToAdd must not be null.
      for (int i = 0; i < objectsToAdd.length; i++) {
         if (!selection.contains(objectsToAdd[i]))
            selection.addElement(objectsToAdd[i]);
      }
      // Fires with every passed object, including ones already selected, and also for an empty
      // array.
      fireSelectionChanged(objectsToAdd);
   }
   
   /**
    * Indicates if the given object is selectable.
    * @param object Object to test.
    * @return <code>true</code> if and only if an object can be selected
    *         and <code>false</code> otherwise.
    */
   public boolean isSelectable(Object object)
   {
      // Every object is selectable. extendSelection does not consult this.
      return true;
   }
   
   /**
    * Fire selection changed event to listeners.
    * @param elements Elements whose selection state changed.
    */
   protected void fireSelectionChanged(Object[] elements) {
     // One event instance is shared by all listeners and is created even when none are registered.
     SelectionEvent selectionEvent = new SelectionEvent(this, elements);
     Object[] listeners = listenerList.getListenerList();

     for (int i = listeners.length - 2; i >= 0; i -= 2) {
        if (listeners[i]==com.tellalin.pro.ui.SelectionListener.class)
           ((SelectionListener)listeners[i + 1]).selectionChanged(selectionEvent);
      }

   }
}
