package com.tellalin.pro.products.elvis.proxy;

import java.util.EventListener;

/**
 * Called synchronously from requestStatusChange while the monitor's list lock is held.
 */
public interface SteppedProcedureStatusChangeRequestListener extends EventListener {
    
    /**
     * Notifies listeners that the Stepped Procedure is requesting a status change.
     */
    public void statusChangeRequested(SteppedProcedureStatusChangeRequestEvent event);
}
