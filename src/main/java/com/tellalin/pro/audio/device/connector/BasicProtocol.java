/*
 * Holds a protocol name and treats two protocols as equal when their names match exactly.
 */
package com.tellalin.pro.audio.device.connector;

import com.tellalin.pro.audio.device.Protocol;

public class BasicProtocol implements Protocol {

	public BasicProtocol(String pname) {
		protocolName = pname;
	}

	public String getProtocolName() { return protocolName; }

	/**
	 * This overloads rather than overrides Object.equals, so collections still compare by
	 * identity; a null argument throws.
	 */
	public boolean equals(Protocol p) {
		return (protocolName.equals(p.getProtocolName()));
	}

	/** Dump debugging information to stdout */
	public void dump() {
		System.out.println("Protocol Name:     " + protocolName);
	}

	protected String  protocolName;
	protected boolean debug = false;
}
