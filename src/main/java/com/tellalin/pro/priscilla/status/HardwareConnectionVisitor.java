/*
 * Declares a single visit callback for a HardwareConnection that may throw
 * HardwareConnectionException.
 */
package com.tellalin.pro.priscilla.status;

public interface HardwareConnectionVisitor
{
	public void visit( HardwareConnection hardwareConnection )
			  throws HardwareConnectionException;
}
