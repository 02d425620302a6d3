/*
 * Audio input contract that adds jacks, a current connection state and jack compatibility checks
 * to a plain device connection.
 */
package com.tellalin.pro.audio.device.connector;

import com.tellalin.pro.audio.device.DeviceConnection;

public interface AudioInput extends DeviceConnection {
	int getNumberOfJacks();
	DeviceConnection[] getJacks();
	int getConnectionState();
	void setConnectionState(int connectType);
	boolean isJackCompatible(int connectionType);
	void dump();
}
