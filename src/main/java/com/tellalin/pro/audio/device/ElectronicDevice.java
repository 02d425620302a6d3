package com.tellalin.pro.audio.device;

/**
 * Adds upstream and downstream links to Device. They are kept as two separate lists, each with its
 * own add, test, remove and clear methods.
 */
public interface ElectronicDevice extends Device {

    void addUpstreamDevice(ElectronicDevice upstreamDevice);

    boolean isUpstreamDevice(ElectronicDevice device);

    boolean removeUpstreamDevice(ElectronicDevice upstreamDevice);

    /**
     * Get the list of Electronic Devices upstream of this device.
     */
    ElectronicDevice[] getUpstreamDevices();

    /**
     * The number of devices upstream of this object.
     */
    int getNumberOfUpstreamDevices();

    /**
     * Clears only the upstream list; downstream links are untouched.
     */
    void clearUpstreamDevices();

    void addDownstreamDevice(ElectronicDevice downstreamDevice);

    boolean isDownstreamDevice(ElectronicDevice device);

    boolean removeDownstreamDevice(ElectronicDevice downstreamDevice);

    /**
     * Get the list of Electronic Devices downstream of this device.
     */
    ElectronicDevice[] getDownstreamDevices();

    /**
     * The number of devices downstream of this object.
     */
    int getNumberOfDownstreamDevices();

    /**
     * Clears only the downstream list; upstream links are untouched.
     */
    void clearDownstreamDevices();

    /**
     * Adds an ElectronicDeviceListener to the list.
     */
    void addElectronicDeviceListener(ElectronicDeviceListener listener);

    /**
     * Removes an ElectronicDeviceListener from the list.
     */
    void removeElectronicDeviceListener(ElectronicDeviceListener listener);
}
