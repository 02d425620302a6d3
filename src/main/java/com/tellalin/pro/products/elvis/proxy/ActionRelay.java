package com.tellalin.pro.products.elvis.proxy;

/**
 * ActionRelay allows a client to ask the amplifier to do something.
 */
public class ActionRelay {

	private ElvisProxySystem proxySystem;

	public ActionRelay( ElvisProxySystem proxySystem ){
		this.proxySystem = proxySystem;
	}

	/**
	 * Looks up the controller on every call instead of caching it.
	 */
	public void checkLine( int channelIndex, ConnectionHandler connectionHandler, SteppedProcedureMonitor checkLineMonitor ){
		proxySystem.getProxyController().checkLine( channelIndex, connectionHandler, checkLineMonitor );
	}
}
