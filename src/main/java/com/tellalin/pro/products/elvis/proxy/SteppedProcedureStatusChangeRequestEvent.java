/*
 * Event carrying the request type passed to SteppedProcedureMonitor.requestStatusChange, delivered
 * to each request listener.
 */
package com.tellalin.pro.products.elvis.proxy;

import java.util.EventObject;

public class SteppedProcedureStatusChangeRequestEvent extends EventObject {
    private int requestType;
    
    public SteppedProcedureStatusChangeRequestEvent(Object source, int requestType) {
        super(source);
        this.requestType = requestType;
    }
    
    public int getRequestType() {
        return requestType;
    } 
}
