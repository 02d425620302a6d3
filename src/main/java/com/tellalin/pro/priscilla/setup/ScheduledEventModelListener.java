package com.tellalin.pro.priscilla.setup;

import java.beans.PropertyChangeListener;

/**
 * Handles property change events emanating from a ScheduledEventModel.
 */
public interface ScheduledEventModelListener extends PropertyChangeListener
{
}
