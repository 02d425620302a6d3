/*
 * Carries one change in the upstream/downstream device links to ElectronicDeviceListener
 * callbacks: the event source, plus the ElectronicDevice involved when one applies.
 */
package com.tellalin.pro.audio.device;

import java.util.EventObject;

public class ElectronicDeviceEvent extends EventObject {

    private ElectronicDevice electronicDevice;

    /**
     * Leaves the device unset, so getElectronicDevice returns null for events built this way.
     */
    public ElectronicDeviceEvent(Object source) {
        super(source);
    }

    public ElectronicDeviceEvent(Object source, ElectronicDevice electronicDevice) {
        super(source);
        this.electronicDevice = electronicDevice;
    }

    /**.
     * Gets the electronic device of this event.
     *
     * @return The electronic device.
     */
    public ElectronicDevice getElectronicDevice() {
        return electronicDevice;
    }
}
