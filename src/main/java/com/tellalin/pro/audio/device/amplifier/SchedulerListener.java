/*
 * Callback interface for scheduler changes: four scheduled-event notices, three service-event
 * notices and one for a new maximum. Each notice receives a SchedulerEvent whose filled fields
 * depend on the kind of change.
 */
package com.tellalin.pro.audio.device.amplifier;

import java.util.EventListener;

public interface SchedulerListener extends EventListener {
    // Scheduled Events
    void scheduledEventsCleared(SchedulerEvent e);
    void scheduledEventAdded(SchedulerEvent e);
    void scheduledEventChanged(SchedulerEvent e);
    void scheduledEventRemoved(SchedulerEvent e);
    // Status Events
    void serviceEventsCleared(SchedulerEvent e);
    void serviceEventAdded(SchedulerEvent e);
    void serviceEventRemoved(SchedulerEvent e);
    // Other Events
    void maxNumberOfScheduledEventsSet(SchedulerEvent e);
}
