package com.tellalin.pro.priscilla.sysview;

import com.tellalin.pro.audio.device.Device;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The model of the system overview: the site name, its devices and the selected device.
 * PropertyChangeSupport fires only on a real change, so the selection is not echoed back and forth
 * between this model and the setup hardware model.
 */
public class SystemOverviewModel {
    public SystemOverviewModel() {
        super();
    }

    public void setSiteName(String siteName) {
        Object oldValue = this.siteName;
        this.siteName = siteName;
        support.firePropertyChange("siteName", oldValue, siteName);
    }

    public String getSiteName() {
        return siteName;
    }

    public void setDevices(Device[] devices) {
        Object oldValue = this.devices;
        this.devices = devices;
        support.firePropertyChange("devices", oldValue, devices);
    }

    public Device[] getDevices() {
        return devices;
    }

    public void setSelectedDevice(Device selectedDevice) {
        Object oldValue = this.selectedDevice;
        this.selectedDevice = selectedDevice;
        support.firePropertyChange("selectedDevice", oldValue, selectedDevice);
    }

    public Device getSelectedDevice() {
        return selectedDevice;
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        support.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        support.removePropertyChangeListener(listener);
    }

    private String siteName;
    private Device[] devices;
    private Device selectedDevice;
    private final PropertyChangeSupport support = new PropertyChangeSupport(this);
}
