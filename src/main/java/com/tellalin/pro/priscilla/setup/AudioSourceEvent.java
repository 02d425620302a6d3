package com.tellalin.pro.priscilla.setup;

import java.beans.PropertyChangeEvent;

/**
 * Class to encapsulate an audio source change event.
 * @see  AudioSourceListener AudioSource
 *
 */
public class AudioSourceEvent extends PropertyChangeEvent {
    /**
     * oldValue and newValue are Booleans for pageConfigured and micConfigured. The source is the
     * AudioSource that changed.
     */
    public AudioSourceEvent(Object source, String propertyName, Object oldValue, Object newValue) {
        super(source, propertyName, oldValue, newValue);
    }
}
