/*
 * Describes a layer: editable and visible flags, an index, and elements that can be listed or
 * tested, with property-change listeners.
 */
package com.tellalin.pro.ui;

import java.beans.PropertyChangeListener;

public interface Layer
{
    void addPropertyChangeListener(PropertyChangeListener l);

    void removePropertyChangeListener(PropertyChangeListener l);

    void setEditable(boolean value);

    boolean isEditable();

    void setVisible(boolean value);

    boolean isVisible();

    int getIndex();

    Object[] getElements();

    boolean contains(Object item);
}
