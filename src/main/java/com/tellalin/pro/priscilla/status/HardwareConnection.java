package com.tellalin.pro.priscilla.status;

import com.tellalin.pro.audio.device.Device;
import com.tellalin.pro.visitor.Visitor;

/**
 * Interface for High-level abstraction to model the path (connection both via
 * ip address and physical cable presence) to physical hardware modeled by the
 * BCD.
 *
 */
public interface HardwareConnection
{

    /**
     * To support the Visitor pattern.
     */
    public void                    accept(Visitor visitor);

    /**
     * Unlike accept(Visitor), this variant lets the visitor's HardwareConnectionException reach
     * the caller. The flash and version-check visitors report failures through it.
     */
    public void                    accept(HardwareConnectionVisitor visitor)
        throws HardwareConnectionException;


    /**
     * Start asynchronously detecting a physical ip connection.
     * Starts TCP and BCD connection. Errors relating to
     * starting a connection are reported via exceptions. For errors while
     * connecting is in progress, use listeners pattern to be notified of
     * success or error. (See HardwareConnectionListener.)
     *
     * Works to start a connection that was previously stopped. Note that if
     * the connection was detected previously, start will not be asynchronous
     * because callbacks to update listeners must be invoked synchronously.
     */
    public void                    start() throws HardwareConnectionException;


    /**
     * Stops checking connection and updating listeners, stops (does not close)
     * BCD connection.
     */
    public void                    stop() throws HardwareConnectionException;

    /**
     * Closes TCP and BCD connections (and stops connections).
     */
    public void                    close() throws HardwareConnectionException;

    /**
     * For powered processor connections, the configuration visitor casts the returned device to
     * the powered processor type.
     */
    public Device                  getDevice();

    public void                    setDevice(Device device);


    public boolean                 isInteractiveFlash();

    public void                    setInteractiveFlash(boolean interactiveFlash);


    /**
     * Adds a listener to listen for connection changes.
     */
    public void                    addHardwareConnectionListener(HardwareConnectionListener listener);


    /**
     * Removes a connection listener.
     */
    public void                    removeHardwareConnectionListener(HardwareConnectionListener listener);
}
