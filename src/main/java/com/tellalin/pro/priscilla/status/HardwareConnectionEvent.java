/*
 * Carries one status update from a HardwareConnection to its listeners: the device involved, an
 * enabled flag, a proxy system, a business model, a device list and a progress value. The four
 * state queries all read percentDone, where -1 means failed, 0 about to start, 1 to 99 in progress
 * and 100 done. The fields have package access and are set only by the constructor here.
 */
package com.tellalin.pro.priscilla.status;

import com.tellalin.pro.audio.device.Device;
import com.tellalin.pro.graceland.model.BusinessModel;

import java.util.EventObject;
import java.util.List;

public class HardwareConnectionEvent extends EventObject {
    public HardwareConnectionEvent(HardwareConnection source, Device theDevice,
            boolean isEnabled, Object proxySystem, BusinessModel model,
            List list, int newPercentDone) {
        super(source);

        device = theDevice;
        enabled = isEnabled;
        this.proxySystem = proxySystem;
        businessModel = model;
        devices = list;
        percentDone = newPercentDone;
    }

    public boolean hasFailed() {
        return (percentDone == -1);
    }

    public boolean isAboutToStart() {
        return (percentDone == 0);
    }

    public boolean isInProgress() {
        // Both bounds are exclusive: 50 is in progress, while 0 and 100 belong to the start and
        // done checks. A value such as 150 or -5 matches none of the four queries.
        return (percentDone > 0 && percentDone < 100);
    }

    public boolean isDone() {
        return (percentDone == 100);
    }

    public int getPercentDone() {
        return percentDone;
    }

    public Device getDevice() {
        return device;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public List getDevices() {
        return devices;
    }

    public Object getProxySystem() {
        return proxySystem;
    }

    public BusinessModel getBusinessModel() {
        return businessModel;
    }

    Device device = null;
    boolean enabled = false;
    Object proxySystem = null;
    List devices = null;
    BusinessModel businessModel = null;
    int percentDone = -1; // -1 indicates that the operation has failed.
                          // start (percent done == 0), stop(100) => between
                          // 0-100 processing is in progress
}
