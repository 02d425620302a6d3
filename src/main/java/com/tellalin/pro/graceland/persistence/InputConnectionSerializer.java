package com.tellalin.pro.graceland.persistence;

/**
 * An amplifier input and the device attached to it.
 */
public class InputConnectionSerializer implements java.io.Serializable {

    private int _index;

    /**
     * keeps track of state for field: _index
     */
    private boolean _has_index;

    private java.lang.String _name;

    private com.tellalin.pro.graceland.persistence.types.InputConnectionSerializerStateType _state;

    private boolean _connected;

    /**
     * keeps track of state for field: _connected
     */
    private boolean _has_connected;

    private boolean _disabled;

    /**
     * keeps track of state for field: _disabled
     */
    private boolean _has_disabled;

    private java.lang.Object _device;

    public InputConnectionSerializer() {
        super();
    } //-- InputConnectionSerializer()

    public int getIndex() {
        return this._index;
    } //-- int getIndex()

    public void setIndex(int index) {
        this._index = index;
        this._has_index = true;
    } //-- void setIndex(int)

    public java.lang.String getName() {
        return this._name;
    } //-- java.lang.String getName()

    public void setName(java.lang.String name) {
        this._name = name;
    } //-- void setName(java.lang.String)

    public com.tellalin.pro.graceland.persistence.types.InputConnectionSerializerStateType getState() {
        return this._state;
    } //-- com.tellalin.pro.graceland.persistence.types.InputConnectionSerializerStateType getState()

    public void setState(com.tellalin.pro.graceland.persistence.types.InputConnectionSerializerStateType state) {
        this._state = state;
    } //-- void setState(com.tellalin.pro.graceland.persistence.types.InputConnectionSerializerStateType)

    public boolean getConnected() {
        return this._connected;
    } //-- boolean getConnected()

    public void setConnected(boolean connected) {
        this._connected = connected;
        this._has_connected = true;
    } //-- void setConnected(boolean)

    public boolean getDisabled() {
        return this._disabled;
    } //-- boolean getDisabled()

    public void setDisabled(boolean disabled) {
        this._disabled = disabled;
        this._has_disabled = true;
    } //-- void setDisabled(boolean)

    public java.lang.Object getDevice() {
        return this._device;
    } //-- java.lang.Object getDevice()

    public void setDevice(java.lang.Object device) {
        this._device = device;
    } //-- void setDevice(java.lang.Object)
}
