package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.audio.device.ScheduledEvent;
import com.tellalin.pro.audio.device.ServiceEvent;

import java.util.EventObject;

/**
 * Which fields are set depends on the constructor used. The unused ones stay null or 0.
 */
public class SchedulerEvent extends EventObject {

    /**
     * Creates a new instance of SchedulerEvent
     */
    public SchedulerEvent(Object source) {
        super(source);
    }

    /**
     * Create a Scheduled Event
     */
    public SchedulerEvent(Object source, ScheduledEvent scheduledEvent) {
        super(source);
        this.scheduledEvent=scheduledEvent;
    }

    /**
     * Create a Service Event
     */
    public SchedulerEvent(Object source, ServiceEvent serviceEvent) {
        super(source);
        this.serviceEvent=serviceEvent;
    }

    /**
     * Maximum number scheduled Event Changed
     */
    public SchedulerEvent(Object source, int oldMax, int newMax) {
        super(source);
        this.oldIntValue=oldMax;
        this.newIntValue = newMax;
    }

    /**
     * Get the Scheduled Event being manipulated
     */
    public ScheduledEvent getScheduledEvent() { return scheduledEvent; }

    /**
     * Get the Service Event being manipulated
     */
    public ServiceEvent getServiceEvent() { return serviceEvent; }

    /**
     * Get the old int value
     */
    public int getOldIntValue() { return oldIntValue; }
    /**
     * Get the new int value
     */
    public int getNewIntValue() { return newIntValue; }

    /** Service Event */
    private ServiceEvent serviceEvent;
    /** Scheduled Event */
    private ScheduledEvent scheduledEvent;
    /** Old Value*/
    private int oldIntValue;
    /** New */
    private int newIntValue;

}
