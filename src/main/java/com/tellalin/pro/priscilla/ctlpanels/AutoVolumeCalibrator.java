package com.tellalin.pro.priscilla.ctlpanels;

import com.tellalin.pro.priscilla.status.BasicHardwareFlasherVisitor;
import com.tellalin.pro.priscilla.status.HardwareConnection;
import com.tellalin.pro.products.elvis.proxy.ElvisProxySystem;

/**
 * Performs the auto volume calibration.
 */


public interface AutoVolumeCalibrator
{
/**
 * Starts an auto volume calibration.
 *
 * @param savedGains Array of old gain values for this zone.
 * @param sourceChannel  The source channel being used.
 * @param zoneNumber The particular zone.
 * @param system     System object
 * @param flasher    Visitor object for flash operations
 * @param hardware   Hardware connection
 * @return the calibration result.
 */
    int startCalibration(int [] savedGains, int sourceChannel, int zoneNumber, 
                              ElvisProxySystem system,
                              BasicHardwareFlasherVisitor flasher,
                              HardwareConnection hardware);

/**
 * Resets the calibration for the zone.
 *
 * @param savedGains Array of old gain values for this zone.
 * @param zoneNumber The particular zone.
 */
    void resetCalibration(int [] savedGains, int zoneNumber);
}
