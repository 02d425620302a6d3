/*
 * Reports one change to the TOD events: type holds one of the four constants below, and todEvent
 * holds the entry involved. ProxyModelListener's four tod methods receive it.
 */
package com.tellalin.pro.products.elvis.proxy;

import java.util.EventObject;

/**
 * The TOD event state container
 * <p>
 */
public class ProxyModelTodEventChangeEvent extends EventObject {
    private int type;
    private TodEvent todEvent;

    /**
     * These are the values for type; the constructor stores whatever int it is given without
     * checking it against them.
     */
    public static final int TOD_EVENTS_CLEARED = 1;
    public static final int TOD_EVENT_ADDED = 2;
    public static final int TOD_EVENT_REMOVED = 3;
    public static final int TOD_EVENT_CHANGED = 4;

    public ProxyModelTodEventChangeEvent(Object source, int type, TodEvent todEvent) {
        super(source);
        this.type = type;
        this.todEvent = todEvent;
    }

    public int getType() {
        return type;
    }

    public TodEvent getTodEvent() {
        return todEvent;
    }
}
