package com.tellalin.pro.priscilla.setup;

import java.beans.PropertyChangeListener;

/**
 * Interface for logical blocks.
  *
 */

public interface LogicalBlock {
    /**
     * Property names sent to listeners; ControlPanelsVisitor matches these exact strings to
     * refresh its header.
     */
    public static final String NAME_PROPERTY = "name";
    /**
     * Fired when the zone or source name shown next to the block name changes.
     */
    public static final String TARGET_NAME_PROPERTY = "targetName";

    /**
     * Returns this logical block's name.
     * @return java.lang.String -- the logical block's name.
     */
    public String getName();

    /**
     * Returns this logical block's target name. (i.e. zone
     * name, audio source name, etc.)
     * @return java.lang.String -- the logical block's target name.
     */
    public String getTargetName();

    /**
     * Adds a property change listener.
     * @param listener java.beans.PropertyChangeListener -- a new listener.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener);
    /**
     * Removes a property change listener.
     * @param listener java.beans.PropertyChangeListener -- an old listener.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener);
}
