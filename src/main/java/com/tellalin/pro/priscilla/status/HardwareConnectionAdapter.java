package com.tellalin.pro.priscilla.status;

/**
 * Utility for listening for hardware connection events.
 *
 */
public class HardwareConnectionAdapter implements HardwareConnectionListener
{
    /**
     * Listens to an hardware connection detection event.
     */
    public void detectionProcessChanged(HardwareConnectionEvent hce) { }

    /**
     * Listens to an hardware connection configuration event.
     */
    public void configurationProcessChanged(HardwareConnectionEvent hce) { }


    /**
     * Listens to a design file download event.
     */
    public void designFileDownloadProcessChanged(HardwareConnectionEvent hce) { }


    /**
     * Listens to a design file checking event.
     */
    public void designFileCheckingProcessChanged(HardwareConnectionEvent hce) { }


    /**
     * Listens to a hardware initialization progress event.
     */
    public void hardwareInitializationProcessChanged(HardwareConnectionEvent hce) { }


    /**
     * Listens to a matching device search event.
     */
    public void matchingDevicesSearchProcessChanged(HardwareConnectionEvent hce) { }


    /**
     * Listens to an event where hardware has been fully initialized.
     */
    public void hardwareReady(HardwareConnectionEvent hce) { }


    /**
     * Listens to event where zone controls are enable/disable (e.g. temporarily
     * for flashing.)
     */
    public void zoneControlsEnableProcessChanged(HardwareConnectionEvent hce) { }

    /**
     * Listens to flash a configuration event.
     */
    public void flashConfigurationProcessChanged(HardwareConnectionEvent hce) { }
}
