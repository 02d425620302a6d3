package com.tellalin.pro.hardwarediagram;

import java.beans.PropertyChangeListener;

/**
 * Interface for the hardware block diagram model listener.
 */
public interface HardwareBlockDiagramModelListener extends PropertyChangeListener
{
    /**
     * This is called once per registration, on the thread that called nodeChanged.
     */
    public abstract void nodeChanged(HardwareBlockDiagramModelEvent evt);
}
