package com.tellalin.pro.audio.device;

import com.tellalin.pro.audio.device.connector.DeviceConnectionListener;

/**
 * Each *_PROPERTY string is the name of a bean property of this interface, for example "lock" for
 * getLock and setLock. Renaming a getter or setter without changing its string leaves the two out
 * of step. Extending ConnectorConstants lets callers use the connector type codes, such as those
 * passed to isConnectorCompatible, without qualification.
 */
public interface DeviceConnection extends ConnectorConstants {

    String PROTOCOL_PROPERTY = "protocol";
    String CONNECTION_NAME_PROPERTY = "connectionName";
    String CONNECTION_TYPE_PROPERTY = "connectionType";
    /**
     * connectionState has no getter here; connected status is read through getIsConnected.
     */
    String CONNECTION_STATE_PROPERTY = "connectionState";
    /**
     * isDisabled is exposed only through getIsDisabled; this interface has no setter for it.
     */
    String IS_DISABLED_PROPERTY = "isDisabled";
    String LOCK_PROPERTY = "lock";
    String DEVICE_CONNECTED_TO_PROPERTY = "deviceConnectedTo";

    /**.
     * Gets the connectionName property.
     */
    String getConnectionName();

    /**.
     * Sets the connectionName property.
     * @param connectionName connectionName
     */
    void setConnectionName(String connectionName);

    /**.
     * Gets the connectionType property.
     */
    int getConnectionType();

    /**.
     * Sets the connectionType property.
     * @param connectionType connectionType
     */
    void setConnectionType(int connectionType);

    /**.
     * True if a device is connected.
     */
    boolean getIsConnected();

    /**.
     * Gets the disabled state.
     */
    boolean getIsDisabled();

    /**
     * Gets the lock state.
     */
    boolean getLock();

    /**
     * Set the lock state.
     */
    void setLock(boolean lock);

    /**.
     * Gets the device connected to the DeviceConnection.
     */
    ElectronicDevice getDeviceConnectedTo();

    /**.
     * Sets the deviceConnectedTo property.
     */
    void setDeviceConnectedTo(ElectronicDevice deviceConnectedTo);

    /**
     * Gets the Protocol type.
     */
    Protocol getProtocol();

    /**
     * Sets the Protocol type.
     */
    void setProtocol(Protocol protocol);

    /**.
     *
     * @param connectorType connection type.
     *
     * @return True if connection is compatible.
     */
    boolean isConnectorCompatible(int connectorType);

    /**.
     *
     * @param connectorType connection type.
     *
     * @return True if connection is available.
     */
    boolean isConnectorAvailable(int connectorType);

    /**.
     * Dumps the state.
     */
    void dump();

    /**.
     * Adds a DeviceConnectionListener to the list.
     * @param listener The new listener.
     */
    void addDeviceConnectionListener(DeviceConnectionListener listener);

    /**.
     * Removes a DeviceConnectionListener from the list.
     * @param listener The listener to remove.
     */
    void removeDeviceConnectionListener(DeviceConnectionListener listener);

}
