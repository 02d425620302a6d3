/*
 * DocumentPersistenceModel notifies listeners through propertyChange. documentSaved and
 * documentLoaded take events that carry a file and a business model.
 */
package com.tellalin.pro.graceland;

import java.beans.PropertyChangeEvent;
import java.util.EventListener;

public interface DocumentPersistenceModelListener extends EventListener {
    public void propertyChange(PropertyChangeEvent event);
    public void documentSaved(DocumentPersistenceModelEvent event);
    public void documentLoaded(DocumentPersistenceModelEvent event);
}
