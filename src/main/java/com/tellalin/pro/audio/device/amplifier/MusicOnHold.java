/*
 * Exposes the one device connection through which music-on-hold audio is attached.
 */
package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.audio.device.ConnectorConstants;
import com.tellalin.pro.audio.device.DeviceConnection;

public interface MusicOnHold extends ConnectorConstants {
    DeviceConnection getMusicOnHoldConnection();
}
