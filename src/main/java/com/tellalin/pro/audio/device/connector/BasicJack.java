/*
 * A generic jack of connection type 0 that accepts only connectors of that same type.
 */
package com.tellalin.pro.audio.device.connector;

public class BasicJack extends AbstractDeviceConnection {

	public BasicJack() {
		connectionName = "Un-named Jack";
		connectionType = 0;
	}

	public boolean isConnectorCompatible(int t) { return (t == connectionType); }

	/** Dump debugging information to stdout */
	public void dump() {}
}
