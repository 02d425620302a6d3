/*
 * Stores the device of a network connection in a Java-serializable bean with one getter and one
 * setter.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor-marshalled NetworkConnection data.
 */
public class NetworkConnectionSerializer implements java.io.Serializable {

    /**
     * Typed as Object, so it holds any value including null, which is also its state before
     * setDevice runs.
     */
    private java.lang.Object _device;

    public NetworkConnectionSerializer() {
        super();
    } //-- NetworkConnectionSerializer()

    public java.lang.Object getDevice() {
        return this._device;
    } //-- java.lang.Object getDevice()

    public void setDevice(java.lang.Object device) {
        this._device = device;
    } //-- void setDevice(java.lang.Object)
}
