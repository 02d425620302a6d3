/*
 * Keeps one list holding both listener kinds and fans out status updates and status change
 * requests to the matching kind. setStatus and requestStatusChange are the public entry points,
 * and each calls a protected fire method. That method walks the list while holding its lock and
 * builds a fresh event for each matching listener. Callbacks run on the caller's thread while the
 * lock is held.
 */
package com.tellalin.pro.products.elvis.proxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SteppedProcedureMonitor {
    /**
     * A single list serves both listener types; an object implementing both interfaces and
     * registered once receives both kinds of event, and registering it twice makes it be notified
     * twice, since ArrayList keeps duplicates.
     */
    private List listenerList =
                 Collections.synchronizedList(
                 new ArrayList());

    // Handle listener registration
    public void addSteppedProcedureStatusChangeListener(SteppedProcedureStatusChangeListener listener) {
        synchronized (listenerList) {
            listenerList.add(listener);
        }
    }

    public void removeSteppedProcedureStatusChangeListener(SteppedProcedureStatusChangeListener listener) {
        synchronized (listenerList) {
            listenerList.remove(listener);
        }
    }

    public void addSteppedProcedureStatusChangeRequestListener(SteppedProcedureStatusChangeRequestListener listener) {
        synchronized (listenerList) {
            listenerList.add(listener);
        }
    }

    public void removeSteppedProcedureStatusChangeRequestListener(SteppedProcedureStatusChangeRequestListener listener) {
        synchronized (listenerList) {
            listenerList.remove(listener);
        }
    }

    protected void fireStatusChanged(int status, int percentDone, int timeRemaining) {
        synchronized (listenerList) {
            // Iterating a synchronizedList requires holding its lock by hand; the iterator of the
            // wrapped ArrayList throws ConcurrentModificationException if a callback adds or
            // removes listeners during the loop.
            for (Iterator listenerListIterator = listenerList.iterator(); listenerListIterator.hasNext();) {
                Object listener = listenerListIterator.next();
                if (listener instanceof SteppedProcedureStatusChangeListener) {
                    // Each listener gets its own event instance, with this monitor as its source.
                    SteppedProcedureStatusChangeEvent e = new SteppedProcedureStatusChangeEvent(this, status, percentDone, timeRemaining);
                    ((SteppedProcedureStatusChangeListener)listener).statusChanged(e);
                }
            }
        }
    }

    protected void fireStatusChangeRequest(int requestType) {
        synchronized (listenerList) {
            for (Iterator listenerListIterator = listenerList.iterator(); listenerListIterator.hasNext();) {
                Object listener = listenerListIterator.next();
                if (listener instanceof SteppedProcedureStatusChangeRequestListener) {
                    SteppedProcedureStatusChangeRequestEvent e = new SteppedProcedureStatusChangeRequestEvent(this, requestType);
                    ((SteppedProcedureStatusChangeRequestListener)listener).statusChangeRequested(e);
                }
            }
        }
    }

    /**
     * No checks are made on the values; they reach listeners unchanged.
     */
    public void setStatus(int status, int percentDone, int timeRemaining) {
        fireStatusChanged(status, percentDone, timeRemaining);
    }

    public void requestStatusChange(int statusChange) {
        fireStatusChangeRequest(statusChange);
    }
}
