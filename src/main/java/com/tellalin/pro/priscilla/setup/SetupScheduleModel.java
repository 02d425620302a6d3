package com.tellalin.pro.priscilla.setup;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.event.EventListenerList;

////////////////////////////////////////////////////////////////////////////////
///
///  This class represents a schedule of events held for each zone.
///
///////////////////////////////////////////////////////////////////////////////

public class SetupScheduleModel {
    /////// Public Static Constants ///////
    public static final String ZONE_INDEX_PROPERTY = "zoneIndex";
    /**
     * These names are what listeners see from getPropertyName() on the change events this model
     * fires. Renaming one changes what listeners have to match against.
     */
    public static final String VOLUME_PROPERTY = "volume";
    public static final String MIN_VOLUME_PROPERTY = "minVolume";
    public static final String MAX_VOLUME_PROPERTY = "maxVolume";
    public static final String REMAINING_EVENTS_COUNT_PROPERTY = "remainingEventsCount";
    /**
     * Marks a zoneless schedule, which accepts only ON_OFF events. Any other index accepts only
     * events that are not ON_OFF. The no-argument constructor passes the literal -1, so it depends
     * on this value.
     */
    public static final int NO_ZONE = -1;

    /////// Member Variables ///////
    /** This is a reference to the original list of audio sources that Priscilla got from Graceland.  It is set to null if a null array is passed into the constructor.  Otherwise, this is a copy of the original array to protect the integrity of the original audio sources. */
    private Object[] audioSources;
    /** This holds the zone index for this scheduling object, for the sake of convenience.  It can be set to this.NO_ZONE if scheduling for the Elvis device. */
    private int zoneIndex;
    /** The list of event listeners waiting to be fired. */
    private EventListenerList listenerList;
    /** This should always be a Vector<ScheduledEventModel>. */
    private Vector scheduledEvents;
    /** The volume at which to run audio. */
    private int volume;
    /** The volume's minimum value. */
    private int minVolume;
    /** The volume's maximum value. */
    private int maxVolume;
    /** The schedule event model listener. */
    private ScheduledEventModelListener scheduledEventModelListener;

    /** A static variable for storing the number of remaining events the user can add when scheduling Elvis. */
    private static int remainingEventsCount = 0;
    /** A static variable for keeping track of the number of remaining events when the model object is not set (so that it can be set later when the model object is set). */
    private static int staticRemainingEventsCount = 0;

    ////////////////////////////////////////
    //$$  methods  //
    ////////////////////////////////////////
    /**
     * The default constructor for this class.  There is no zone index associated with this object.
     */
    public SetupScheduleModel() {
        // Passing -1, the same value as NO_ZONE, makes the default model zoneless with no audio
        // sources.
        this(null, -1);
    }

    /**
     * The short constructor for this class.
     * 
     * @param zoneIndex The zoneIndex associated with this schedule; can be set to NO_ZONE if creating an Elvis schedule.
     */
    public SetupScheduleModel(final int zoneIndex) {
        this(null, zoneIndex);
    }

    /**
     * The real constructor for this class.
     * 
     * @param audioSources A list of audio sources.  This may contain exactly one AudioComponent and one DSPTuner, in that order, or it may be null, if no audio sources can be specified (i.e. the Yakima micro switcher).  All other values are unreasonable (such as two AudioComponents, a null AudioComponent, etc.)
     * @param zoneIndex The zone index that is used for events that the user creates here. If scheduling Elvis, use NO_ZONE (which is -1).
     */
    public SetupScheduleModel(final Object[] audioSources, final int zoneIndex) {

        // Each element is cast to AudioSource, so an element of any other type throws
        // ClassCastException. A null element throws NullPointerException when the listener is
        // added.
        if (audioSources != null) {
            // The model keeps its own copy of the array, so later changes to the caller's array do
            // not reach it. The elements themselves are shared, not copied.
            this.audioSources = new Object[audioSources.length];  //Copy the array
            System.arraycopy(audioSources, 0, this.audioSources, 0, audioSources.length);
            for (int i = 0; i < this.audioSources.length; i++) {
                final AudioSource as = (AudioSource) this.audioSources[i];

                // Every source gets its own forwarding listener, so changes from either source
                // reach this model's listeners through fireAudioSourceChanged.
                as.addAudioSourceListener(new AudioSourceListener() {
                    @Override
                    public void propertyChange(final PropertyChangeEvent e) {
                        // The event is passed on as it is, not wrapped, so listeners see the
                        // source's own AudioSourceEvent.
                        fireAudioSourceChanged((AudioSourceEvent) e);
                    }
                });
            }
        } else {
            this.audioSources = null;
        }

        // Starts empty. listenerList stays null until the first listener is added, and every fire
        // method returns early until then.
        this.scheduledEvents = new Vector();
        this.zoneIndex = zoneIndex;

        //Set the remaining events count to 0
        this.remainingEventsCount = 0;
    }

    /////////////////////////////////////////////////////////////////////////////////////
    /// Gets the index of the zone associated with these scheduling events.  This
    /// will return NO_ZONE if this schedule model holds Elvis events.  The zone index
    /// associated with this event
    /////////////////////////////////////////////////////////////////////////////////////
    public int getZoneIndex() {
        return this.zoneIndex;
    }
    
    /////////////////////////////////////////////////////////////////////////////////////
    /// Sets the index of the zone associated with these scheduling events.  This can
    /// be set to NO_ZONE if this schedule model is to hold Elvis events.  The new zone
    /// index associated with this event
    /////////////////////////////////////////////////////////////////////////////////////
    public void setZoneIndex(final int zoneIndex) {
        final int oldValue = getZoneIndex();
        this.zoneIndex = zoneIndex;
        firePropertyChange(ZONE_INDEX_PROPERTY, new Integer(oldValue), new Integer(zoneIndex));
    }

    //////////////////////////////////////////////////////////////////////////////////
    /// This returns the audio sources.  If there is an AudioComponent, then it is
    /// stored as audioSources[0].  If there is a DSPTuner, then it is stored as
    /// audioSources[1].  This will never return null, so just in case it got set to
    /// it, this will return an empty array.
    //////////////////////////////////////////////////////////////////////////////////
    public Object[] getAudioSources() {
        // Callers always get a new array. When there are no sources it is empty, otherwise it is a
        // shallow copy, so replacing its elements does not change this model.
        if (this.audioSources == null) {
            return new Object[0];
        } else {
            //Return a copy of the audio sources array
            final Object[] audioSrcs = new Object[this.audioSources.length];
            System.arraycopy(this.audioSources, 0, audioSrcs, 0, this.audioSources.length);
            return audioSrcs;
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////
    /// This returns a list of events that are scheduled.  The length of the array is
    /// the number of events that are scheduled, so this could return an array with
    /// length 0.  The events are stored in the order in which they were added.
    ///
    /// @return An array of events which are scheduled.  The length of the array can
    ///         be 0.  If not 0, then the length of the array specifies how many events
    ///         are scheduled
    /////////////////////////////////////////////////////////////////////////////////////
    public Object[] getScheduledEvents() {
        // toArray returns a fresh array in insertion order. Changing that array leaves the
        // schedule unchanged.
        return this.scheduledEvents.toArray();
    }

    /////////////////////////////////////////////////////////////////////////////////////
    /// This adds new events to the schedule for this zone.  All events must be
    /// of type ScheduledEventModel.  If an event is not, it is ignored.  If this
    /// schedule model holds Elvis events, but this events list has a non-on/off event,
    /// an IllegalArgumentException will be thrown.  If the zone index is not NO_ZONE,
    /// then an on/off event causes an IllegalArgumentException as well.  If events is
    /// null, then this method does nothing.
    ///
    /// @param events An array of new events to be added to the schedule.  In order to
    ///               be considered an event, the objects have to be of type
    ///               ScheduledEventModel.
    /////////////////////////////////////////////////////////////////////////////////////
    public void addScheduledEvents(final Object[] events) {
        // A null array is ignored. Elements that are not ScheduledEventModel are skipped without
        // any error.
        if (events == null) {
            return;
        }

        for (int i = 0; i < events.length; i++) {
            if (events[i] instanceof ScheduledEventModel) {
                final ScheduledEventModel scheduledEvent = (ScheduledEventModel) events[i];
                // If one element is rejected with an exception, the elements before it stay added
                // and the ones after it are never tried.
                addScheduledEvent(scheduledEvent);
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////
    /// This adds one event to the schedule for this zone.  The events' type must
    /// match the type that is specific to the device for which this schedule model
    /// refers.  If scheduledEvent was already scheduled before, then this will do
    /// nothing.
    ///
    /// @param scheduledEvent The new event to be added to the schedule.  If this event
    ///                       was scheduled before, then do nothing.
    /////////////////////////////////////////////////////////////////////////////////////
    public void addScheduledEvent(final ScheduledEventModel scheduledEvent) {
        // The duplicate check uses equals() and comes before the type checks. An event already in
        // the list returns here without being validated again.
        if (this.scheduledEvents.contains(scheduledEvent) == true) {
            return;  //Do not allow redundancies
        }

        // This check and the next one together split events by zone: a zoned model takes only
        // events that are not ON_OFF, and a zoneless model takes only ON_OFF events.
        if (this.zoneIndex != NO_ZONE && scheduledEvent.getType() == ScheduledEventModel.Type.ON_OFF) {
            throw new IllegalArgumentException("Attempted to add an on/off event to a ScheduledEventModel that is not zoneless");
        }

        if (this.zoneIndex == NO_ZONE && scheduledEvent.getType() != ScheduledEventModel.Type.ON_OFF) {
            throw new IllegalArgumentException("Attempted to add a non-on/off event to a zoneless ScheduledEventModel");
        }

        // The event is added before the listener is attached and before the fire call, so
        // listeners that call getScheduledEvents() already see it.
        this.scheduledEvents.add(scheduledEvent);
        // Every event gets the same shared handler instance. That is why removeScheduledEvent can
        // detach it with a fresh getter call.
        scheduledEvent.addScheduledEventModelListener(getScheduledEventModelListener());
        fireScheduledEventAdded(scheduledEvent);
    }

    /////////////////////////////////////////////////////////////////////////////////////
    /// This removes one event from the schedule for this zone.  If that event is not in
    /// list of scheduled events, then this method does nothing.
    ///
    /// @param scheduledEvent The new event to be removed from the schedule.  If it is
    ///                       not scheduled, then this method will do nothing.
    /////////////////////////////////////////////////////////////////////////////////////
    public void removeScheduledEvent(final ScheduledEventModel scheduledEvent) {
        if (this.scheduledEvents.contains(scheduledEvent) == true) {
            // The handler is detached before the event is removed and the removal is fired, so no
            // change event comes from this event after listeners learn it is gone.
            scheduledEvent.removeScheduledEventModelListener(getScheduledEventModelListener());
            this.scheduledEvents.remove(scheduledEvent);
            fireScheduledEventRemoved(scheduledEvent);
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////
    /// This clears all scheduled events from this schedule model.  All observers of
    /// this event model are notified.
    /////////////////////////////////////////////////////////////////////////////////////
    public void clearScheduledEvents() {
        // Listeners get one cleared notification whose scheduled event is null, not one removal
        // per event.
        for (int i = 0; i < this.scheduledEvents.size(); i++) {
            ((ScheduledEventModel) this.scheduledEvents.get(i)).removeScheduledEventModelListener(getScheduledEventModelListener());
        }
        this.scheduledEvents.clear();
        
        //Cause the listeners to go through the list of events to reset their own
        fireScheduledEventsCleared();
    }

    //////////////////////////////////////////////////////////////////////////////////
    /// @return The volume at which to run the audio when the player gets executed on
    ///         the Elvis device.
    //////////////////////////////////////////////////////////////////////////////////
    public int getVolume() {
        // The volume setters store values as given. Nothing here keeps volume between minVolume
        // and maxVolume.
        return this.volume;
    }

    //////////////////////////////////////////////////////////////////////////////////
    /// @param volume The volume at which to run the audio when the player gets
    ///               executed on the Elvis device.
    //////////////////////////////////////////////////////////////////////////////////
    public void setVolume(final int volume) {
        final int oldValue = getVolume();
        this.volume = volume;
        firePropertyChange(VOLUME_PROPERTY, new Integer(oldValue), new Integer(volume));
    }

    //////////////////////////////////////////////////////////////////////////////////
    /// @return The speaker's min volume.
    //////////////////////////////////////////////////////////////////////////////////
    public int getMinVolume() {
        return this.minVolume;
    }

    //////////////////////////////////////////////////////////////////////////////////
    /// @param minVolume The speaker's minimum volume when this player gets executed
    ///                  on the Elvis device.
    //////////////////////////////////////////////////////////////////////////////////
    public void setMinVolume(final int minVolume) {
        final int oldValue = getMinVolume();
        this.minVolume = minVolume;
        firePropertyChange(MIN_VOLUME_PROPERTY, new Integer(oldValue), new Integer(minVolume));
    }

    //////////////////////////////////////////////////////////////////////////////////
    /// @return The speaker's max volume.
    //////////////////////////////////////////////////////////////////////////////////
    public int getMaxVolume() {
        return this.maxVolume;
    }

    //////////////////////////////////////////////////////////////////////////////////
    /// @param maxVolume The speaker's maximum volume when this player gets executed
    ///                  on the Elvis device.
    //////////////////////////////////////////////////////////////////////////////////
    public void setMaxVolume(final int maxVolume) {
        final int oldValue = getMaxVolume();
        this.maxVolume = maxVolume;
        firePropertyChange(MAX_VOLUME_PROPERTY, new Integer(oldValue), new Integer(maxVolume));
    }

    /**
     * Package-private. Returns the last value passed to setRemainingEventsCount. The constructors
     * do not reset this field, so the value is still there when a new model is built.
     */
    static int getStaticRemainingEventsCount() {
        return staticRemainingEventsCount;
    }
    
    private static void setStaticRemainingEventsCount(final int rsec) {
        staticRemainingEventsCount = rsec;
    }
    
    /////////////////////////////////////////////////////////////////////////////////////
    /// This returns the remaining number of events that the user will be allowed to
    /// add to the schedule model.
    ///
    /// @return The number of entries allowed in the schedule.
    /////////////////////////////////////////////////////////////////////////////////////
    public int getRemainingEventsCount() {
        // This field is static, so every instance shares it. Creating any model resets it to 0.
        return remainingEventsCount;
    }

    /////////////////////////////////////////////////////////////////////////////////////
    /// This sets the remaining number of events that the user will be allowed to
    /// add to the schedule model.
    ///
    /// @param remainingEventsCount The number of entries allowed in the schedule.
    /////////////////////////////////////////////////////////////////////////////////////
    public void setRemainingEventsCount(final int remainingEventsCount) {
        // The shadow copy is written first. It is a separate field, so the old value read on the
        // next line is not affected.
        setStaticRemainingEventsCount(remainingEventsCount);
        final int oldValue = getRemainingEventsCount();
        // A static write, so every instance sees the new count. Only this instance's listeners are
        // notified.
        this.remainingEventsCount = remainingEventsCount;
        firePropertyChange(REMAINING_EVENTS_COUNT_PROPERTY, new Integer(oldValue), new Integer(remainingEventsCount));
    }

    ////////////////////////////////////////////////////////////////////////////////////
    /// Adds the specified Setup Schedule Model listener to receive Setup Schedule
    /// Model changing events.
    ///
    /// @param listener The Setup Schedule Model Listener.
    ////////////////////////////////////////////////////////////////////////////////////
    public void addSetupScheduleModelListener(final SetupScheduleModelListener listener) {
        // The listener list is created on first use. Until then the model has no listener storage.
        if (this.listenerList == null) {
            this.listenerList = new EventListenerList();
        }

        this.listenerList.add(SetupScheduleModelListener.class, listener);
    }

    ////////////////////////////////////////////////////////////////////////////////////
    /// Removes the specified Setup Schedule Model listener so that it no longer
    /// receives Setup Schedule Model changing events.
    ///
    /// @param listener The Setup Schedule Model Listener.
    ////////////////////////////////////////////////////////////////////////////////////
    public void removeSetupScheduleModelListener(final SetupScheduleModelListener listener) {
        if (this.listenerList != null) {
            this.listenerList.remove(SetupScheduleModelListener.class, listener);
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////
    /// This fires an event that will notify all listeners that an event has been
    /// added to the set of scheduled events.
    ///
    /// @param scheduledEvent A reference to the newly scheduled event.
    /////////////////////////////////////////////////////////////////////////////////////
    protected void fireScheduledEventAdded(final ScheduledEventModel scheduledEvent) {
        // No listener has been added yet, so there is nobody to notify.
        if (this.listenerList == null) {
            return;
        }

        // Guaranteed to return a non-null array
        final Object[] listeners = this.listenerList.getListenerList();

        // Create the property changed event
        final SetupScheduleModelEvent e = new SetupScheduleModelEvent(this, scheduledEvent);

        // Notify every listener that asked to be notified of
        // a property change of state constraints ( we can test for this )
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            // The class tokens are compared by identity, as EventListenerList stores them.
            if (listeners[i] == SetupScheduleModelListener.class) {
                ((SetupScheduleModelListener) listeners[i + 1]).scheduledEventAdded(e);
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////
    /// This fires an event that will notify all listeners that an event has been
    /// removed from the set of scheduled events.
    ///
    /// @param scheduledEvent A reference to the removed event.
    /////////////////////////////////////////////////////////////////////////////////////
    protected void fireScheduledEventRemoved(final ScheduledEventModel scheduledEvent) {
        if (this.listenerList == null) {
            return;
        }

        // Guaranteed to return a non-null array
        final Object[] listeners = this.listenerList.getListenerList();

        // Create the property changed event
        final SetupScheduleModelEvent e = new SetupScheduleModelEvent(this, scheduledEvent);

        // Notify every listener that asked to be notified of
        // a property change of state constraints ( we can test for this )
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == SetupScheduleModelListener.class) {
                ((SetupScheduleModelListener) listeners[i + 1]).scheduledEventRemoved(e);
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////
    /// This fires an event that notifies all listeners that a
    /// ScheduledEventModel changed inside the list of scheduled events.
    ///
    /// @param scheduledEvent A reference to the changed event.
    /////////////////////////////////////////////////////////////////////////////////////
    protected void fireScheduledEventChanged(final ScheduledEventModel scheduledEvent) {
        if (this.listenerList == null) {
            return;
        }

        // Guaranteed to return a non-null array
        final Object[] listeners = this.listenerList.getListenerList();

        // Create the property changed event
        final SetupScheduleModelEvent e = new SetupScheduleModelEvent(this, scheduledEvent);

        // Notify every listener that asked to be notified of
        // a property change of state constraints ( we can test for this )
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == SetupScheduleModelListener.class) {
                ((SetupScheduleModelListener) listeners[i + 1]).scheduledEventChanged(e);
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////
    /// This fires an event that will notify all listeners that all
    /// scheduled events have been removed. 
    /////////////////////////////////////////////////////////////////////////////////////
    protected void fireScheduledEventsCleared() {
        if (this.listenerList == null) {
            return;
        }

        // Guaranteed to return a non-null array
        final Object[] listeners = this.listenerList.getListenerList();

        // Create the property changed event
        final SetupScheduleModelEvent e = new SetupScheduleModelEvent(this, null);

        // Notify every listener that asked to be notified of
        // a property change of state constraints ( we can test for this )
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == SetupScheduleModelListener.class) {
                ((SetupScheduleModelListener) listeners[i + 1]).scheduledEventsCleared(e);
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////
    /// This fires an audio source change event.
    ///
    /// @param e The event object obtained by listening to the audio source.
    /////////////////////////////////////////////////////////////////////////////////////
    protected void fireAudioSourceChanged(final AudioSourceEvent e) {
        if (this.listenerList == null) {
            return;
        }

        // Guaranteed to return a non-null array
        final Object[] listeners = this.listenerList.getListenerList();

        // Notify every listener that asked to be notified of
        // a property change of state constraints ( we can test for this )
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == SetupScheduleModelListener.class) {
                ((SetupScheduleModelListener) listeners[i + 1]).audioSourceChanged(e);
            }
        }
    }

    ////////////////////////////////////////////////////////////////////////////////////
    /// Support for reporting bound property changes. Oldvalue and newvalue are
    /// boxed Objects. Listeners are only notified if the values differ.
    ///
    /// @param propertyName The name of the property being changed.
    /// @param oldValue The old value.
    /// @param newValue The new value.
    ////////////////////////////////////////////////////////////////////////////////////
    protected void firePropertyChange(final String propertyName, final Object oldValue, final Object newValue) {
        if (this.listenerList == null) {
            return;
        }

        // Thanks to short-circuit order, equals() is reached only when both values are non-null.
        // Two equal boxed values fire nothing, so calling a setter with the current value is
        // silent.
        if ((oldValue != null && newValue == null) || (oldValue == null && newValue != null) || (oldValue == null && newValue == null) || (!oldValue.equals(newValue))) {
            // Guaranteed to return a non-null array
            final Object[] listeners = this.listenerList.getListenerList();

            // Create the property changed event
            final PropertyChangeEvent e = new PropertyChangeEvent(this, propertyName, oldValue, newValue);

            // Notify every listener that asked to be notified of
            // a property change of state constraints ( we can test for this )
            for (int i = listeners.length - 2; i >= 0; i -= 2) {
                // The cast to PropertyChangeListener always succeeds, because
                // SetupScheduleModelListener extends it.
                if (listeners[i] == SetupScheduleModelListener.class) {
                    ((PropertyChangeListener) listeners[i + 1]).propertyChange(e);
                }
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////
    /// @return A reference to an event model listener that listens for changes
    ///         in ScheduledEventModels.
    //////////////////////////////////////////////////////////////////////////
    private ScheduledEventModelListener getScheduledEventModelListener() {
        // The handler is created lazily, and one instance per model is reused, so add and remove
        // always pass the same listener object.
        if (this.scheduledEventModelListener == null) {
            this.scheduledEventModelListener = new ScheduledEventModelEventHandler();
        }

        return this.scheduledEventModelListener;
    }

    ////////////////////////////////////////////
    //$$  private classes  //
    ////////////////////////////////////////////
    private class ScheduledEventModelEventHandler implements ScheduledEventModelListener {
        //////////////////////////////////////////////////////////////////////
        /// This method talks directly back to any listeners that want to know
        /// what happened during a change in the ScheduledEventModel.
        ///
        /// @param event A reference to the PropertyChangeEvent.
        ///////////////////////////////////////////////////////////////////////
        public void propertyChange(final PropertyChangeEvent event) {
            // Assumes the event's source is the ScheduledEventModel that changed. Any other source
            // throws ClassCastException.
            final ScheduledEventModel scheduledEvent = (ScheduledEventModel) event.getSource();
            fireScheduledEventChanged(scheduledEvent);
        }
    }

}
