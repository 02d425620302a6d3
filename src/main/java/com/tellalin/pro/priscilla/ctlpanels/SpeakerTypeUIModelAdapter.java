/*
 * Gives every SpeakerTypeUIModelListener callback, including propertyChange, an empty body, so a
 * subclass overrides only the events it needs.
 */
package com.tellalin.pro.priscilla.ctlpanels;

import java.beans.PropertyChangeEvent;

public class SpeakerTypeUIModelAdapter implements SpeakerTypeUIModelListener
{
    public void propertyChange(PropertyChangeEvent e)
    {
        ;  // do nothing.
    }
    
    public void subzoneAdded(SpeakerTypeUIModelEvent e)
    {
        ; // do nothing.
    }
    
    public void subzoneRemoved(SpeakerTypeUIModelEvent e)
    {
        ; // do nothing.
    }
    
    public void subzoneChanged(SpeakerTypeUIModelEvent e)
    {
        ; // do nothing.
    }
}
