package com.tellalin.pro.priscilla.ctlpanels;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/** This class implements the model for the control panels frame.
 *  It has defined properties.
*/
public class ControlPanelsFrameModel
{
    // source or zone name
    public static final String SOURCE_OR_ROOM_NAME_PROPERTY = "sourceOrRoomName";
    public void setSourceOrRoomName(String s)
    {
        // PropertyChangeSupport fires nothing when old and new values are equal and non-null, so
        // setting the same name twice notifies listeners once.
        String oldS = sourceOrRoomName;
        sourceOrRoomName = s;
        if (support != null)
            support.firePropertyChange(SOURCE_OR_ROOM_NAME_PROPERTY, oldS, s);
    }
    public String getSourceOrRoomName()
    {
        return sourceOrRoomName;
    }
    
    // block name
    public static final String BLOCK_NAME_PROPERTY = "blockName";
    public void setBlockName(String s)
    {
        String oldS = blockName;
        blockName = s;
        if (support != null)
            support.firePropertyChange(BLOCK_NAME_PROPERTY, oldS, s);
    }
    public String getBlockName()
    {
        return blockName;
    }
    
    // Property change support.
    
    /** Adds PropertyChangeListener for this object. */
    public void addPropertyChangeListener(PropertyChangeListener l)
    {
        if (support == null)
        {
            support = new PropertyChangeSupport(this);
        }
        support.addPropertyChangeListener(l);
    }
    
    /** Removes PropertyChangeListener for this object. */
    public void removePropertyChangeListener(PropertyChangeListener l)
    {
        // Support is created on the first add, so removing before any add does nothing.
        if (support != null)
        {
            support.removePropertyChangeListener(l);
        }
    }
    
    // Instance variables
    private String sourceOrRoomName;
    private String blockName;
    private PropertyChangeSupport support;
}
