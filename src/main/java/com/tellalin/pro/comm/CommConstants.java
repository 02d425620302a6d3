/*
 * Maps communication channels to int ids: negative ids route via IP or USB, zero means no channel,
 * and RS-232 ports count up from one.
 */
package com.tellalin.pro.comm;

public interface CommConstants 
{
	static final int COMM_CHANNEL_ID_IP = -2; // route via IP stack
	static final int COMM_CHANNEL_ID_USB = -1; // route via USB
	static final int COMM_CHANNEL_ID_NONE = 0;
	
	// RS-232 ports enumerated sequentially
	
	static final int COMM_CHANNEL_ID_RS232_PORT_MIN = 1;
	
	static final int COMM_CHANNEL_ID_RS232_PORT1 = 1;
	static final int COMM_CHANNEL_ID_RS232_PORT2 = 2;
	static final int COMM_CHANNEL_ID_RS232_PORT3 = 3;
	static final int COMM_CHANNEL_ID_RS232_PORT4 = 4;
	
	/**
	 * The upper bound follows the last port, so a new port needs this bound moved to it.
	 */
	static final int COMM_CHANNEL_ID_RS232_PORT_MAX = COMM_CHANNEL_ID_RS232_PORT4;
}
