package com.tellalin.pro.priscilla.setup;

import java.beans.PropertyChangeListener;

////////////////////////////////////////////////////////////////////////////////
///
///  This class represents a listener for the SetupScheduleModel.
///
///////////////////////////////////////////////////////////////////////////////


public interface SetupScheduleModelListener extends PropertyChangeListener {
    /////////////////////////////////////////////////////////////////////////////////////
    /// These are implemented by the derived class.
    ///
    /// @param e A reference to the SetupScheduleModelEvent that has the information.
    /////////////////////////////////////////////////////////////////////////////////////
        public void scheduledEventAdded(final SetupScheduleModelEvent e);
        /**
         * The scheduled event is set for added, removed and changed notifications.
         */
        public void scheduledEventRemoved(final SetupScheduleModelEvent e);
        public void scheduledEventChanged(final SetupScheduleModelEvent e);
        /**
         * The event carries a null scheduled event here, so re-read the whole list from the model.
         */
        public void scheduledEventsCleared(final SetupScheduleModelEvent e);
        /**
         * Carries the event raised by one of the model's audio sources.
         */
        public void audioSourceChanged(final AudioSourceEvent e);
}
