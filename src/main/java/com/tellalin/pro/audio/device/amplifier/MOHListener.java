package com.tellalin.pro.audio.device.amplifier;

import java.util.EventListener;

/**
 * One callback covers every property change, so a listener tells changes apart by the event's
 * property name.
 */
public interface MOHListener extends EventListener {
    /**
     * Fired when any of the scalar values for the block change.  You can query the event
     * to discover specific information about what property was changed.
     */
    void blockChanged(MOHEvent e);
}
