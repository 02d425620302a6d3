/*
 * Event passed from SteppedProcedureMonitor to status listeners, carrying the status, percent done
 * and time remaining exactly as given to setStatus, with the monitor as source. The values cannot
 * be changed after construction.
 */
package com.tellalin.pro.products.elvis.proxy;

import java.util.EventObject;

public class SteppedProcedureStatusChangeEvent extends EventObject {
    private int status;
    private int percentDone;
    private int timeRemaining;

    public SteppedProcedureStatusChangeEvent(Object source, int status, int percentDone, int timeRemaining) {
        super(source);
        this.status = status;
        this.percentDone = percentDone;
        this.timeRemaining = timeRemaining;
    }

    public int getStatus() {
        return status;
    }

    public int getPercentDone() {
        return percentDone;
    }

    public int getTimeRemaining() {
        return timeRemaining;
    }
}
