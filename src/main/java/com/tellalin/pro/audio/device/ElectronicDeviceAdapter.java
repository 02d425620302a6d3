/*
 * Gives every ElectronicDeviceListener callback an empty body, so a listener can extend this class
 * and override only the upstream or downstream events it cares about, ignoring the rest.
 */
package com.tellalin.pro.audio.device;

public abstract class ElectronicDeviceAdapter implements ElectronicDeviceListener {

    public ElectronicDeviceAdapter() {

    }

    public void downstreamDeviceAdded(ElectronicDeviceEvent evt) {

    }

    public void downstreamDeviceRemoved(ElectronicDeviceEvent evt) {

    }

    public void downstreamDevicesCleared(ElectronicDeviceEvent evt) {

    }

    public void upstreamDeviceAdded(ElectronicDeviceEvent evt) {

    }

    public void upstreamDeviceRemoved(ElectronicDeviceEvent evt) {

    }

    public void upstreamDevicesCleared(ElectronicDeviceEvent evt) {

    }
}
