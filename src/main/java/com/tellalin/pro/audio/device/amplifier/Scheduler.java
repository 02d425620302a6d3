/*
 * Defines a holder for two lists, scheduled events with a settable maximum and service events. It
 * creates, adds, removes and clears entries, and notifies registered SchedulerListener objects of
 * each change. It also offers a debug dump.
 */
package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.audio.device.ScheduledEvent;
import com.tellalin.pro.audio.device.ServiceEvent;

public interface Scheduler {
    // Scheduled Events
    ScheduledEvent createScheduledEvent();
    void addScheduledEvent(ScheduledEvent event);
    ScheduledEvent [] getScheduledEvents();
    int getNumberOfScheduledEvents();
    int getMaxNumberOfScheduledEvents();
    void setMaxNumberOfScheduledEvents(int maxNumberOfEvents);
    int getNumberOfAvailableScheduledEventSlots();
    void removeScheduledEvent(ScheduledEvent event);
    void clearScheduledEvents();

    // STATUS EVENTS
    ServiceEvent createServiceEvent();
    void addServiceEvent(ServiceEvent event);
    ServiceEvent [] getServiceEvents();
    void removeServiceEvent(ServiceEvent event);
    void clearServiceEvents();

    void dump();
    // LISTENER

    void addListener(SchedulerListener listener);
    void removeListener(SchedulerListener listener);
}
