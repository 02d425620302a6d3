/*
 * Supplies a music-on-hold input as a single jack that is built with the object and configured in
 * the constructor.
 */
package com.tellalin.pro.audio.device.amplifier;

import com.tellalin.pro.audio.device.DeviceConnection;
import com.tellalin.pro.audio.device.connector.BasicJack;

public class MusicOnHoldImpl implements MusicOnHold {
    protected DeviceConnection musicOnHoldConnection = new BasicJack();

    public MusicOnHoldImpl() {
        // The getter returns this same instance every time, so changes a caller makes to it change
        // this object's jack.
        musicOnHoldConnection.setConnectionType(3);
        musicOnHoldConnection.setConnectionName("MUSIC_ON_HOLD");
    }


    public DeviceConnection getMusicOnHoldConnection() {
        return musicOnHoldConnection;
    }
}
