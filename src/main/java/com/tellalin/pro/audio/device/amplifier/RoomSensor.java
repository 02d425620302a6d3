/*
 * Describes channel-indexed sense-microphone connections and how their connection state is written
 * as prefixed text lines.
 */
package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.audio.device.ConnectorConstants;
import com.tellalin.pro.audio.device.DeviceConnection;

import java.io.BufferedWriter;

public interface RoomSensor extends ConnectorConstants {
    DeviceConnection[] getSenseMics();
    DeviceConnection getSenseMic(int channel);
    int getNumberOfChannels();
    void writeConfigFile(BufferedWriter out, String prefix);
}
