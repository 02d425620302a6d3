package com.tellalin.pro.graceland.persistence;

/**
 * One button map entry.
 */
public class ButtonMapSerializer implements java.io.Serializable {

    private int _value;

    /**
     * keeps track of state for field: _value
     */
    private boolean _has_value;

    public ButtonMapSerializer() {
        super();
    } //-- ButtonMapSerializer()

    public int getValue() {
        return this._value;
    } //-- int getValue()

    public void setValue(int value) {
        this._value = value;
        this._has_value = true;
    } //-- void setValue(int)
}
