/*
 * Bare EventObject subclass that carries only the object an event came from.
 */
package com.tellalin.pro.priscilla.setup;

import java.util.EventObject;

public class ScheduledEventModelEvent extends EventObject {
    public ScheduledEventModelEvent(Object source) {
        super(source);
    }
}
