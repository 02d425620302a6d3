package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.audio.device.AudioControl;

import java.util.EventObject;

/**
 * Carries which control changed and the name of the changed property. Both are stored as given,
 * with no null check.
 */
public class MOHEvent extends EventObject {

    /**
     * Creates a new instance of MOHEvent
     */
    public MOHEvent(Object source, AudioControl block, String propertyName) {
        super(source);
        this.block = block;
        this.propertyName = propertyName;
    }

    public String getPropertyName() {
        return propertyName;
    }

    /**
     * Get the audio control block that was changed
     */
    public AudioControl getAudioControl() {
        return block;
    }
    /**
     * audio control block that was changed
     */
    private AudioControl block;
    /**
     * Name of the property that changed
     */
    private String propertyName;

}
