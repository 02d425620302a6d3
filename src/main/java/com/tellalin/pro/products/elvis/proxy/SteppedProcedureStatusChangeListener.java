package com.tellalin.pro.products.elvis.proxy;

import java.util.EventListener;

/**
 * Called on the thread that calls setStatus, while the monitor's list lock is held.
 */
public interface SteppedProcedureStatusChangeListener extends EventListener {

    /**
     * Notifies listeners that the Stepped Procedure Status has changed.
     *
     * @param event the event
     */
    public void statusChanged(SteppedProcedureStatusChangeEvent event);
}
