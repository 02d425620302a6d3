/*
 * Keeps scheduled events and service events in two Vector lists and tells registered
 * SchedulerListener objects about each change through the fire methods. Adding a scheduled event
 * also attaches a ChangeListener to it, recorded in eventToListenerTable so that removal and
 * clearing can detach that exact instance. That listener turns the event's own state changes into
 * scheduledEventChanged notices. The maximum count is stored and reported, and adding does not
 * compare against it.
 */
package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.audio.device.ScheduledEvent;
import com.tellalin.pro.audio.device.ScheduledEventImpl;
import com.tellalin.pro.audio.device.ServiceEvent;
import com.tellalin.pro.audio.device.ServiceEventImpl;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SchedulerImpl implements Scheduler{
    public SchedulerImpl( ) {
        maxScheduledEvents = 100;
        // Each instance takes the next value of the class-wide counter, so ids run 0, 1, 2 in
        // creation order. The id shows up only in debug output and in one exception message.
        id=baseID++;
    }
    ////////////////////////////////////////////////////////////////////////////
    // Status (Service) Events
    ////////////////////////////////////////////////////////////////////////////


    public void addServiceEvent(ServiceEvent eventObject) {
        if (eventObject==null)
            throw new IllegalArgumentException("Null ServiceEvent");
        serviceEvents.add(eventObject);
        // Listeners are notified after the list has changed, so a listener calling
        // getServiceEvents already sees the new entry. Adding the same event twice stores two
        // copies.
        fireServiceEventAdded(eventObject);
    }

    /** Create a service event */
    public ServiceEvent createServiceEvent() {
        ServiceEvent eventObject = new ServiceEventImpl();
        return eventObject;
    }

    /**
     * Fired when a service event is added.
     */
    public void fireServiceEventAdded(ServiceEvent eventObject) {
        SchedulerEvent event = new SchedulerEvent(this, eventObject);
        // size() is read on every pass, so a listener added while dispatch is running is called in
        // the same pass. Every fire method loops this way.
        for (int i=0; i<listeners.size(); i++) {
            SchedulerListener listener=(SchedulerListener)listeners.get(i);
            listener.serviceEventAdded(event);
        }
    }

    /** Get all service events  */
    public ServiceEvent [] getServiceEvents() {
        ServiceEvent [] data = new ServiceEvent[serviceEvents.size()];
        // toArray fills the presized array in insertion order, giving a snapshot that later list
        // changes do not affect.
        data  =  (ServiceEvent[]) serviceEvents.toArray(data);
        return data;
    }
    /**
     * Remove the event
     */
    public void removeServiceEvent(ServiceEvent event) {
        // Vector.remove drops only the first equal entry and returns false when there is none, so
        // no notice goes out for an event that is not held.
        if ( serviceEvents.remove(event)) {
            fireServiceEventRemoved(event);
        }
    }
    /**
     * Fired when a service event is removed.
     */
    public void fireServiceEventRemoved(ServiceEvent eventObject) {
        SchedulerEvent event = new SchedulerEvent(this, eventObject);
        for (int i=0; i<listeners.size(); i++) {
            SchedulerListener listener=(SchedulerListener)listeners.get(i);
            listener.serviceEventRemoved(event);
        }
    }
    /** Clear the service events */
    public void clearServiceEvents() {
        // Clearing an empty list does nothing and sends no notice.
        if (serviceEvents.size()>0) {
            serviceEvents.clear();
            fireServiceEventsCleared();
        }
    }
    /**
     * Fired when the service events are cleared
     */
    public void fireServiceEventsCleared() {
        // Cleared notices carry no event object, so getServiceEvent and getScheduledEvent on them
        // return null.
        SchedulerEvent event = new SchedulerEvent(this);
        for (int i=0; i<listeners.size(); i++) {
            SchedulerListener listener=(SchedulerListener)listeners.get(i);
            listener.serviceEventsCleared(event);
        }
    }

    ////////////////////////////////////////////////////////////////////////////
    // Scheduled Events
    ////////////////////////////////////////////////////////////////////////////


    public void addScheduledEvent(ScheduledEvent event) {
        if (event == null)
            throw new IllegalArgumentException("Null ScheduledEvent");
        if (debug) {
            System.out.println(" >> Scheduler ["+id+"].addScheduledEvent");
            dump();
        }
        scheduledEvents.add(event);

        // Duplicate adds share one table entry and one attached listener, so a state change
        // produces one changed notice however many copies are held.
        if ( !eventToListenerTable.containsKey(event) ) {
            ChangeListener listener = new ChangeListener() {
                public void stateChanged (ChangeEvent e) {
                    // Relies on the event reporting itself as the ChangeEvent source, because the
                    // cast needs a ScheduledEvent.
                    fireScheduledEventStateChanged( (ScheduledEvent) e.getSource() );
                }
            };
            event.addChangeListener(listener);
            eventToListenerTable.put(event,listener);
        }
        fireScheduledEventAdded(event);
    }
    /**
     * Fired when a scheduled event changes.
     */
    public void fireScheduledEventStateChanged(ScheduledEvent scheduledEvent) {
        SchedulerEvent event = new SchedulerEvent(this, scheduledEvent);
        for (int i=0; i<listeners.size(); i++) {
            SchedulerListener listener=(SchedulerListener)listeners.get(i);
            listener.scheduledEventChanged(event);
        }
    }

    /** Create a scheduled event */
    public ScheduledEvent createScheduledEvent() {
        // The new event is not stored; it must go through addScheduledEvent to be listed and have
        // its changes forwarded.
        ScheduledEvent eventObject = new ScheduledEventImpl();
        return eventObject;
    }

    /**
     * Fired when a scheduled event is added.
     */
    public void fireScheduledEventAdded(ScheduledEvent eventObject) {
        SchedulerEvent event = new SchedulerEvent(this, eventObject);
        for (int i=0; i<listeners.size(); i++) {
            SchedulerListener listener=(SchedulerListener)listeners.get(i);
            listener.scheduledEventAdded(event);
        }
    }

    /**
     * Get all scheduled events
     */
    public ScheduledEvent [] getScheduledEvents() {
        if (debug) {
            System.out.println(" >> Scheduler ["+id+"].getScheduledEvents");
            dump();
        }
        ScheduledEvent [] data = new ScheduledEvent[scheduledEvents.size()];
        data  =  (ScheduledEvent[]) scheduledEvents.toArray(data);
        return data;
    }

    /**
     * Get the number of scheduled events
     */
    public int getNumberOfScheduledEvents() {
        return scheduledEvents.size();
    }
    /**
     * Get the maximum number of scheduled events
     */
    public int getMaxNumberOfScheduledEvents() {
        return maxScheduledEvents;
    }
    /**
     * Get the number of scheduled event slots that are available
     */
    public int getNumberOfAvailableScheduledEventSlots() {
        // Example: a maximum of 100 with 3 events gives 97. The result is negative when more
        // events were added than the maximum.
        return getMaxNumberOfScheduledEvents() - getNumberOfScheduledEvents();
    }

    public void removeScheduledEvent(ScheduledEvent event) {
        if (debug) {
            System.out.println(" >> Scheduler ["+id+"].removeScheduledEvent");
            dump();
        }
        // Hashtable.containsKey throws NullPointerException for a null key, so a null event fails
        // here. An event added more than once keeps its listener until its last copy goes.
        if ( eventToListenerTable.containsKey(event)
             && scheduledEvents.indexOf(event) == scheduledEvents.lastIndexOf(event) ) {
            ChangeListener listener = (ChangeListener) eventToListenerTable.get(event);
            event.removeChangeListener(listener);
            eventToListenerTable.remove(event);
        }
        // Example with copies at indexes 0 and 4: the first call sees indexOf 0 and lastIndexOf 4
        // differ, so the listener stays and copy 0 goes. The second call finds one copy and
        // detaches it.
        if (scheduledEvents.remove(event)) {
            fireScheduledEventRemoved(event);
        }
    }
    /**
     * Fired when a scheduled event is removed
     */
    public void fireScheduledEventRemoved(ScheduledEvent eventObject) {
        SchedulerEvent event = new SchedulerEvent(this, eventObject);
        for (int i=0; i<listeners.size(); i++) {
            SchedulerListener listener=(SchedulerListener)listeners.get(i);
            listener.scheduledEventRemoved(event);
        }
    }

    /** Clear all scheduled events */
    public void clearScheduledEvents() {
        if (debug) {
            System.out.println(" >> Scheduler ["+id+"].clearScheduledEvents");
            dump();
        }
        if (scheduledEvents.size()>0) {

            // Listeners are detached from every held event before the list is emptied. A duplicate
            // copy fails the table check once its first copy is handled, so it is skipped.
            Iterator events = scheduledEvents.iterator();
            while(events.hasNext()) {
                ScheduledEvent event = (ScheduledEvent) events.next();
                if ( eventToListenerTable.containsKey(event) ) {
                    ChangeListener listener = (ChangeListener) eventToListenerTable.get(event);
                    event.removeChangeListener(listener);
                    eventToListenerTable.remove(event);
                }
            }
            scheduledEvents.clear();
            // A single cleared notice is sent in place of one removed notice per event.
            fireScheduledEventsCleared();
        }
    }

    /** Fired when a scheduled events cleared */
    public void fireScheduledEventsCleared() {
        SchedulerEvent event = new SchedulerEvent(this);
        for (int i=0; i<listeners.size(); i++) {
            SchedulerListener listener=(SchedulerListener)listeners.get(i);
            listener.scheduledEventsCleared(event);
        }
    }

    /** Set the maximum number of scheduled events allowed
     @param value allowed scheduled events
     */
    public void setMaxNumberOfScheduledEvents(int value) {
        // Setting the current value returns before validation and sends no notice. A negative
        // value throws, and zero is accepted. Example: changing from 100 to 50 fires old 100 and
        // new 50.
        if ( value==maxScheduledEvents) { return; }
        if (value<0)
            throw new IllegalArgumentException("Attempted to setMaxNumberOfScheduledEvents for ["+id+"] to "+value );
        int oldValue = maxScheduledEvents;
        maxScheduledEvents = value;
        fireMaxNumberOfScheduledEventsSet(oldValue, maxScheduledEvents);
    }

    public void fireMaxNumberOfScheduledEventsSet(int oldValue, int newValue) {
        SchedulerEvent event = new SchedulerEvent(this, oldValue, newValue);
        for (int i=0; i<listeners.size(); i++) {
            SchedulerListener listener=(SchedulerListener)listeners.get(i);
            listener.maxNumberOfScheduledEventsSet(event);
        }
    }
    /**
     * Debug dump
     */
    public void dump( ) {
        System.out.println("\n\n\n____________________________________\n");
        System.out.println("  Scheduled events Dump for  ["+id+"]");
        Iterator eList = scheduledEvents.iterator();
        int i=1;
        while (eList.hasNext()){
            ScheduledEvent e = (ScheduledEvent) eList.next();
            // Events are numbered from 1 in list order, and each prints itself through its own
            // dump.
            System.out.println("\n    Event ["+(i++)+"]");
            e.dump();
        }
        System.out.println("\n____________________________________\n\n\n");
    }

    ////////////////////////////////////////////////////////////////////////////
    // Listeners
    ////////////////////////////////////////////////////////////////////////////



    public void addListener(SchedulerListener listener) {
        if (listener==null)
            throw new IllegalArgumentException("Null Listener");
        // The same listener can be added twice and is then called twice per notice. removeListener
        // drops one copy per call.
        listeners.add(listener);
    }
    public void removeListener(SchedulerListener listener) {
        listeners.remove(listener);
    }

    /**
     * Kept in insertion order and may hold duplicates. Returned arrays and the dump follow this
     * order.
     */
    protected Vector scheduledEvents = new Vector();
    protected Vector serviceEvents = new Vector();
    protected int maxScheduledEvents;
    protected transient Vector listeners = new Vector();
    /**
     * Maps each scheduled event to the ChangeListener attached in addScheduledEvent. Lookup uses
     * the events' equals and hashCode, and a null key makes Hashtable throw.
     */
    Hashtable eventToListenerTable = new Hashtable();
    /**
     * Turns on the traced output and dump in add, get, remove and clear. Nothing in this class
     * sets it, so it starts false.
     */
    protected boolean debug;
    static int baseID=0;
    private int id;
}
