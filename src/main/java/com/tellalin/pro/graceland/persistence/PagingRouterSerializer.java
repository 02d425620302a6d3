package com.tellalin.pro.graceland.persistence;

/**
 * One paging router flag.
 */
public class PagingRouterSerializer implements java.io.Serializable {

    private boolean _value;

    /**
     * keeps track of state for field: _value
     */
    private boolean _has_value;

    public PagingRouterSerializer() {
        super();
    } //-- PagingRouterSerializer()

    public boolean getValue() {
        return this._value;
    } //-- boolean getValue()

    public void setValue(boolean value) {
        this._value = value;
        this._has_value = true;
    } //-- void setValue(boolean)
}
