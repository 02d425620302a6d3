/*
 * Lets a listener implement only some SchedulerListener callbacks: each of the eight methods here
 * does nothing. Because the class is abstract, it has to be subclassed before it can be
 * registered.
 */
package com.tellalin.pro.audio.device.amplifier;

/** Empty implementation of SchedulerListener; override only the methods of interest */
public abstract class SchedulerAdapter implements SchedulerListener{
    public void scheduledEventsCleared (SchedulerEvent e) {}
    public void scheduledEventAdded (SchedulerEvent e) {}
    public void scheduledEventRemoved (SchedulerEvent e) {}
    public void scheduledEventChanged (SchedulerEvent e) {}

    public void serviceEventsCleared (SchedulerEvent e) {}
    public void serviceEventAdded (SchedulerEvent e) {} 
    public void serviceEventRemoved (SchedulerEvent e) {}

    public void maxNumberOfScheduledEventsSet (SchedulerEvent e) {}
}
