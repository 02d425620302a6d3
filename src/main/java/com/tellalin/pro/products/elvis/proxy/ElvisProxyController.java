package com.tellalin.pro.products.elvis.proxy;

/**
 * A controller class that runs procedures on an ELVIS proxy system.
 */
public class ElvisProxyController {

	/**
	 * Created once per controller and reused for every checkLine call.
	 */
	private ElvisCheckLineProcedure checkLineProcedure;

	ElvisProxyController(ElvisProxySystem proxySystem) {
		checkLineProcedure = new ElvisCheckLineProcedure(proxySystem);
	}

	/**
	 * Runs the check line procedure on the given channel.
	 * 
	 * @param index channel index
	 * @param monitor SteppedProcedureMonitor to add to the procedure
	 */
	public void checkLine(int index, ConnectionHandler connectionHandler, SteppedProcedureMonitor monitor) {
		// Passes all three arguments straight to the shared procedure instance.
		checkLineProcedure.checkLine(index, connectionHandler, monitor);
	}
	
	
}
