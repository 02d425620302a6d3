package com.tellalin.pro.priscilla.ctlpanels;

import java.beans.PropertyChangeListener;

/**
 * Listener interface definition for changes in a SpeakerTypeUIModel.  
 */
public interface SpeakerTypeUIModelListener extends PropertyChangeListener
{
    /**
     * Implementors also receive propertyChange, inherited from PropertyChangeListener.
     * SpeakerTypeUIModelAdapter stubs all four methods.
     */
    public void subzoneAdded(SpeakerTypeUIModelEvent e);

    public void subzoneRemoved(SpeakerTypeUIModelEvent e);
    
    public void subzoneChanged(SpeakerTypeUIModelEvent e);
}
