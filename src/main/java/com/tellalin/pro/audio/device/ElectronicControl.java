package com.tellalin.pro.audio.device;

import java.io.BufferedWriter;

/**
 * A control device. Extending ConnectorConstants and ControlConstants lets implementations and
 * callers use their codes without qualification. Protocol support can be checked for one Protocol
 * or for any entry of an array.
 */
public interface ElectronicControl extends ElectronicDevice, ConnectorConstants, ControlConstants {

    /**
     * Get the type of the device.
     *
     * @return The device type.
     */
    int getType();

    /**
     * Sets the id for this control.
     */
    void setID(int id);

    /**
     * Gets the id for this control.
     *
     * @return The id for this control.
     */
    int getID();

    /**
     * True if this ElectronicControl can control volume.
     */
    boolean getIsVolumeControlable();

    /**
     * True if this ElectronicControl can select sources.
     */
    boolean getIsSourceSelectable();

    /**
     * True if this device is an autoformer.
     */
    boolean getIsAutoformer();

    /**
     * True if this ElectronicControl is a sense microphone.
     */
    boolean getIsSenseMicrophone();

    /**
     * Get the connection type.
     */
    int getConnectionType();

    /**
     * The type of control.
     */
    int getControlType();

    /**
     * Get the list of protocols.
     */
    Protocol[] getProtocolList();

    /**
     * Returns true if we support the protocol.
     */
    boolean supportsProtocol(Protocol protocol);

    /**
     * Returns true if we support any of these protocols.
     */
    boolean supportsAProtocol(Protocol[] protocolList);

    /**
     * Return our meta type.
     */
    int getMetaType();

    /**
     * Gets the number of sources controlled.
     */
    int getNumberOfSourcesControlled();

    /**
     * Can this ElectronicControl be muted programmatically?
     */
    boolean getHasMuteCapability();

    /**
     * True if this ElectronicControl has auto volume capability.
     */
    boolean getHasAutoVolumeCapability();

    /**
     * True if this ElectronicControl has page routing capability, following the same getHas
     * pattern as the mute and auto volume flags.
     */
    boolean getHasPageRoutingCapability();

    /**
     * True if this ElectronicControl has page initiation capability.
     */
    boolean getHasPageInitiationCapability();

    /**
     * The numeric rating of this ElectronicControl.
     */
    double getRating();

    /** Writes the state of the ElectronicControl */
    void dumpState();

    /** Writes the state of the ElectronicControl to a file */
    void dumpState(BufferedWriter file);
}
