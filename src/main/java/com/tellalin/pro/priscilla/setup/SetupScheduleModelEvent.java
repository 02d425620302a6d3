package com.tellalin.pro.priscilla.setup;

import java.util.EventObject;

////////////////////////////////////////////////////////////////////////////////
///
///  This class represents an event that is generated when the properties
///  changed in the SetupScheduleModel class.
///
///////////////////////////////////////////////////////////////////////////////


public class SetupScheduleModelEvent extends EventObject {
    /** The scheduled event that has been added or removed.  This may be null. */
    ScheduledEventModel scheduledEvent;
    
    ////////////////////////////////////////////
    //$$  methods  //
    ////////////////////////////////////////////
    /**
     * The constructor for this class.
     * 
     * @param model The source object for this event, which is a SetupScheduleModel.
     * @param scheduledEvent A reference to the scheduled event that was either added or removed, or maybe null if it doesn't matter.
     */
    public SetupScheduleModelEvent(final Object model, final ScheduledEventModel scheduledEvent) {
        // EventObject rejects a null source with IllegalArgumentException, so the model must be
        // non-null.
        super(model);
        // This is null for cleared notifications. For the other notifications it is the event that
        // was added, removed or changed.
        this.scheduledEvent = scheduledEvent;
    }
    
    ////////////////////////////////////////////////////////////////
    /// @return The scheduled event that was either added or removed.
    ////////////////////////////////////////////////////////////////
    public ScheduledEventModel getScheduledEvent() {
        // This can be null. Check it before use in scheduledEventsCleared.
        return this.scheduledEvent;
    }
}
