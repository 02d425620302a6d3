package com.tellalin.pro.command;

import com.tellalin.pro.event.UndoManagerEvent;
import com.tellalin.pro.event.UndoManagerListener;

import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.EventListenerList;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;
import javax.swing.undo.UndoableEdit;

/**
 * A <code>MonitorableUndoManager</code> extends <code>UndoManager</code> by
 * monitoring. 
 * Listeners (of type <code>UndoManagerListener/ChangeListener</code>) can register at this
 * <code>MonitorableUndoManager</code> to be notified if its state changes so
 * asynchronous updates can occur. A <code>UndoManagerEvent/ChangeEvent</code> is passed,
 * if a change happened.
 */
public class MonitorableUndoManager extends UndoManager
{


    /**
     * The change events listener list.
     */
    protected EventListenerList listenerList = new EventListenerList();

    /**
     * Only one <code>ChangeEvent</code> is needed per model instance since the
     * event's only(read-only) state is the source property.  The source
     * of events generated here is always "this".
     */
    protected ChangeEvent changeEvent;

  /**
   * storage for UndoManagerListeners
   */
  protected Vector undoManagerListeners = new Vector();

  /**
   * storage for user defined edits, to be undone or redone as
   * a result of an undoTo or redoTo call
   */
  protected Vector toBeProcessedEdits = new Vector();

    /**
     * Sets the limit and notifies the listeners.
     */
	public synchronized void setLimit(int limit) {
  	// Listeners are notified only after the new limit is in effect. ChangeListeners come first,
  	// then UndoManagerListeners.
  	super.setLimit(limit);
    fireChangeEvent();
    fireLimitChange(limit);
  }
    /**
     * Discards all edits and notifies the listeners.
     */
    public synchronized void discardAllEdits() {
      super.discardAllEdits();
      fireChangeEvent();
      fireDiscardedAllEditsEvent();
    }

	public synchronized void undo() throws CannotUndoException {
    super.undo();
  }

	public synchronized void redo() throws CannotRedoException {
    super.redo();
  }
    /**
     * Adds the edit and notifies the listeners.
     */
	public synchronized boolean addEdit(UndoableEdit edit) {
    // Listeners are notified even when super.addEdit returns false. The cleared-redo event also
    // follows every add.
    boolean retval = super.addEdit(edit);
    fireChangeEvent();
    fireAddedEditEvent(edit);
    fireClearedRedoEvent();
    return retval;
  }


    /**
     * Undoes up to the given edit and notifies the listeners with
     * the significant edits that were undone.
     */
	protected synchronized void undoTo(UndoableEdit anEdit)
    {
      // The walk starts at editToBeUndone itself: the +1 is taken back by the pre-decrement. For
      // edits [a, b, c, d] with d next to undo and anEdit b, it visits d, c, b. anEdit must lie at
      // or before that edit, otherwise the index drops below 0 and elementAt throws.
      int indexOfEdit = edits.indexOf(editToBeUndone()) + 1;
      boolean doneProcessing = false;
      // The vector is reused between calls. fireUndoToEditEvent passes listeners an array copy
      // made with toArray, so clearing it later does not affect them.
      toBeProcessedEdits.clear();
      
      // keep track of edits to be undone by super.undo();
      while (!doneProcessing)
      {
        UndoableEdit nextEdit = edits.elementAt(--indexOfEdit);
        // Only significant edits are reported, in the order they are undone, last first.
        if (nextEdit.isSignificant()) toBeProcessedEdits.add(nextEdit);
        doneProcessing = nextEdit == anEdit;
      }
      
      super.undoTo(anEdit);
      fireChangeEvent();
      fireUndoToEditEvent(toBeProcessedEdits);   
	};
  
    /**
     * Redoes up to the given edit and notifies the listeners with
     * the significant edits that were redone.
     */
	protected synchronized void redoTo(UndoableEdit anEdit){
    // Walks forward from editToBeRedone up to and including anEdit. With [a, b, c, d], next redo b
    // and anEdit d, the order is b, c, d. anEdit must lie at or after that edit, otherwise the
    // index runs past the end.
    int indexOfEdit = edits.indexOf(editToBeRedone());
    boolean doneProcessing = false;
    toBeProcessedEdits.clear();
    
    // keep track of edits to be redone by super.redo();
    while (!doneProcessing)
    {
      UndoableEdit nextEdit = edits.elementAt(indexOfEdit++);
      if (nextEdit.isSignificant()) toBeProcessedEdits.add(nextEdit);
      doneProcessing = nextEdit == anEdit;
    }
    
    super.redoTo(anEdit);
    fireChangeEvent();
    fireRedoToEditEvent(toBeProcessedEdits);
  }
  

    /**
     * A null listener is ignored, and a message goes to standard error. The same listener added
     * twice is notified twice.
     */
    public void addUndoManagerListener(UndoManagerListener l){
      if (l == null)
      {
          System.err.println("Cannot add null listener.");
          return;
      }
      
        undoManagerListeners.addElement(l);
  }
	    public void removeUndoManagerListener(UndoManagerListener l){
        if (l == null)
        {
            System.err.println("Cannot remove null listener.");
            return;
        }
      
            undoManagerListeners.removeElement(l);
  }
    
    // description is UndoableEdit
    protected void fireAddedEditEvent(UndoableEdit edit) {
        // UndoManagerListeners are called in registration order. The size is read once, before the
        // loop.
        UndoManagerEvent e = new UndoManagerEvent(this, edit);
        int n = undoManagerListeners.size();
        for ( int i = 0; i < n; i++) {
            UndoManagerListener uml = (UndoManagerListener)undoManagerListeners.get(i);
            uml.addedEditHappened(e);
        }
    }

    // description is null
    protected void fireClearedRedoEvent() {
        UndoManagerEvent e = new UndoManagerEvent(this);
        int n = undoManagerListeners.size();
        for ( int i = 0; i < n; i++) {
            UndoManagerListener uml = (UndoManagerListener)undoManagerListeners.get(i);
            uml.clearedRedoHappened(e);
        }
    }

    // description is int
    protected void fireLimitChange(int newLimit){
        UndoManagerEvent e = new UndoManagerEvent(this, newLimit);
        int n = undoManagerListeners.size();
        for ( int i = 0; i < n; i++) {
            UndoManagerListener uml = (UndoManagerListener)undoManagerListeners.get(i);
            uml.limitChanged(e);
        }
    }

    // description is null
    protected void fireDiscardedAllEditsEvent(){
        UndoManagerEvent e = new UndoManagerEvent(this);
        int n = undoManagerListeners.size();
        for ( int i = 0; i < n; i++) {
            UndoManagerListener uml = (UndoManagerListener)undoManagerListeners.get(i);
            uml.discardedAllEditsHappened(e);
        }
    }

    // description is Vector of UndoableEdits
    protected void fireUndoToEditEvent(Vector processedEdits){
        UndoManagerEvent e = new UndoManagerEvent(this, processedEdits.toArray());
        int n = undoManagerListeners.size();
        for ( int i = 0; i < n; i++) {
            UndoManagerListener uml = (UndoManagerListener)undoManagerListeners.get(i);
            uml.undoToEditHappened(e);
        }
    }

    // description is Vector of UndoableEdits
    protected void fireRedoToEditEvent(Vector processedEdits){
        UndoManagerEvent e = new UndoManagerEvent(this, processedEdits.toArray());
        int n = undoManagerListeners.size();
        for ( int i = 0; i < n; i++) {
            UndoManagerListener uml = (UndoManagerListener)undoManagerListeners.get(i);
            uml.redoToEditHappened(e);
        }
    }
    

    /**
     * Only single event type supported by this model:
     * <code>ChangeEvent</code>
     *
     * @param l the listener to add
     * @see EventListenerList
     * @see #removeChangeListener
     */
    public void addChangeListener(ChangeListener l) {
        // The class is loaded lazily by name and cached. The same Class object is used as the key
        // in add, remove and fire, so lookups match.
        listenerList.add(changeListenerClass == null ? (changeListenerClass = MonitorableUndoManager.loadClass("javax.swing.event.ChangeListener")) : changeListenerClass, l);
    }


    /**
     * Removes a ChangeListener from this UndoManager.
     *
     * @param l the listener to remove
     * @see EventListenerList
     * @see #addChangeListener
     */
    public void removeChangeListener(ChangeListener l) {
        listenerList.remove(changeListenerClass == null ? (changeListenerClass = MonitorableUndoManager.loadClass("javax.swing.event.ChangeListener")) : changeListenerClass, l);
    }


    /**
     * Run each <code>ChangeListener</code> event processor.
     *
     * @see EventListenerList
     */
    protected void fireChangeEvent() {
        // Guaranteed to return a non-null array
        Object[] listeners = listenerList.getListenerList();

        // Process the listeners last to first, notifying those
        // that are interested in this event
        for (int i = listeners.length-2; i>=0; i-=2) {
            // The list holds pairs of listener class and listener, so the loop steps by 2 from
            // length-2. Listeners are notified last added first, and all share one lazily created
            // ChangeEvent.
            if (listeners[i]==(changeListenerClass == null ? (changeListenerClass = MonitorableUndoManager.loadClass("javax.swing.event.ChangeListener")) : changeListenerClass)) {
                // Lazily create the event:
                if (changeEvent == null)
                    changeEvent = new ChangeEvent(this);
                ((ChangeListener)listeners[i+1]).stateChanged(changeEvent);
            }
        }
    }    
    

    static Class changeListenerClass;
    static Class loadClass( String className ) {
        try{
            return Class.forName(className);
        }
        catch (ClassNotFoundException e){
            // A missing class is rethrown as an Error rather than a checked exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
