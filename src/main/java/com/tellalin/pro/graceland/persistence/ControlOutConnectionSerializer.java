/*
 * Carries a single untyped device reference behind a plain getter and setter; it is null until
 * setDevice is called, and any object, null included, is stored as given.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor-marshalled ControlOutConnection data.
 */
public class ControlOutConnectionSerializer implements java.io.Serializable {

    private java.lang.Object _device;

    public ControlOutConnectionSerializer() {
        super();
    } //-- ControlOutConnectionSerializer()

    public java.lang.Object getDevice() {
        return this._device;
    } //-- java.lang.Object getDevice()

    public void setDevice(java.lang.Object device) {
        this._device = device;
    } //-- void setDevice(java.lang.Object)
}
