package com.tellalin.pro.priscilla.setup;

import java.beans.PropertyChangeEvent;

/**
 *  An adapter class for receiving information when the values of a
 *  SetupScheduleModel object are changed.
 *
 */
public class SetupScheduleModelAdapter implements SetupScheduleModelListener {
    // //////////////////////////////////////////////////////////////////////////////////
    // / This is only an empty definition of the method in the model event listener interface
    // / that is handled by the derived class.
    // /
    // / @param e A reference to the PropertyChangeEvent that has the information.
    // //////////////////////////////////////////////////////////////////////////////////
    @Override
    public void propertyChange(final PropertyChangeEvent e) {
    }
    
    /**
     * The callbacks are empty so a subclass overrides only the ones it needs.
     */
    @Override
    public void scheduledEventAdded(final SetupScheduleModelEvent e) {
    }

    @Override
    public void scheduledEventRemoved(final SetupScheduleModelEvent e) {
    }
    
    @Override
    public void scheduledEventChanged(final SetupScheduleModelEvent e) {
    }

    @Override
    public void scheduledEventsCleared(final SetupScheduleModelEvent e) {
    }
    
    /**
     * Receives the source's AudioSourceEvent unchanged. No SetupScheduleModelEvent is built for
     * it.
     */
    @Override
    public void audioSourceChanged(final AudioSourceEvent e) {
    }
}
