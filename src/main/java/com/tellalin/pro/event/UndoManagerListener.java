/*
 * Listener contract with six callbacks, one per kind of undo-manager change, such as an added edit
 * or a changed limit; each receives an UndoManagerEvent.
 */
package com.tellalin.pro.event;

import java.util.EventListener;

public interface UndoManagerListener extends EventListener {

    public void addedEditHappened( UndoManagerEvent event );
    public void clearedRedoHappened( UndoManagerEvent event );
    public void discardedAllEditsHappened( UndoManagerEvent event );
    public void limitChanged( UndoManagerEvent event );
    public void undoToEditHappened( UndoManagerEvent event );
    public void redoToEditHappened( UndoManagerEvent event );

}
