/*
 * Holds the Setup Hardware selection state: the selected device, zone and connection, plus the
 * array of known connections. Each setter announces its change through a PropertyChangeSupport
 * under one of the four property-name constants. The support object is created only when the first
 * listener is added, so until then setters change fields without notifying anyone.
 */
package com.tellalin.pro.priscilla.setup;

import com.tellalin.pro.audio.device.Block;
import com.tellalin.pro.audio.device.Device;
import com.tellalin.pro.audio.device.connector.AmplifierChannel;
import com.tellalin.pro.priscilla.status.HardwareConnection;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 *
 * SetupHardwareModel is the model for the Setup Hardware screens.
 *
 *
 */
public class SetupHardwareModel {
    public SetupHardwareModel() {
        super();
    }

    /**
     * Fires only the device event. Block and zone are cleared silently, so a zone listener hears
     * of the reset only when setSelectedZone is next called.
     */
    public void setSelectedDevice(Device device) {
        Object oldValue = this.device;
        this.device = device;
        this.block = null; // invalidate
        this.zone = null;
        firePropertyChange(SELECTED_DEVICE_PROPERTY, oldValue, device);
    }

    public Device getSelectedDevice() {
        return device;
    }

    public void setSelectedZone(AmplifierChannel zone) {
        Object oldValue = this.zone;
        this.zone = zone;
        firePropertyChange(SELECTED_ZONE_PROPERTY, oldValue, zone);
    }

    public AmplifierChannel getSelectedZone() {
        return zone;
    }

    public void setSelectedHardwareConnection(HardwareConnection hardwareConnection) {
        Object oldValue = this.selectedHardwareConnection;
        this.selectedHardwareConnection = hardwareConnection;
        firePropertyChange(SELECTED_HARDWARE_CONNECTION_PROPERTY, oldValue, hardwareConnection);
    }

    public HardwareConnection getSelectedHardwareConnection() {
        return selectedHardwareConnection;
    }

    /**
     * The array is stored as passed, without a copy; later changes a caller makes to its elements
     * alter the model with no event.
     */
    public void setHardwareConnections(HardwareConnection[] hardwareConnections) {
        Object oldValue = this.hardwareConnections;
        this.hardwareConnections = hardwareConnections;
        firePropertyChange(HARDWARE_CONNECTIONS_PROPERTY, oldValue, hardwareConnections);
    }

    public HardwareConnection[] getHardwareConnections() {
        return hardwareConnections;
    }

    /**
     * Only adding and removing listeners are synchronized; setters and firing are not.
     */
    public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
        if (support == null) {
            support = new PropertyChangeSupport(this);
        }
        support.addPropertyChangeListener(listener);
    }
    public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
        if (support == null) {
            return;
        }
        support.removePropertyChangeListener(listener);
    }

    /**
     * PropertyChangeSupport skips the event when old and new values are equal and both non-null,
     * so selecting the same device twice notifies once, while a null-to-null change still fires.
     */
    protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
        if (support == null) {
            return;
        }
        support.firePropertyChange(propertyName, oldValue, newValue);
    }

    /**
     * Event names that listeners compare against getPropertyName.
     */
    public static final String SELECTED_DEVICE_PROPERTY = "selectedDevice";
    public static final String SELECTED_ZONE_PROPERTY = "selectedZone";
    public static final String HARDWARE_CONNECTIONS_PROPERTY = "hardwareConnections";
    public static final String SELECTED_HARDWARE_CONNECTION_PROPERTY = "selectedHardwareConnection";

    private Device device;
    private Block block;
    private AmplifierChannel zone;
    private PropertyChangeSupport support;
    private HardwareConnection[] hardwareConnections;
    private HardwareConnection selectedHardwareConnection = null;
}
