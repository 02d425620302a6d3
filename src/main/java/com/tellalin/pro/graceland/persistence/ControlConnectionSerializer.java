package com.tellalin.pro.graceland.persistence;

/**
 * An amplifier control input and the control attached to it.
 */
public class ControlConnectionSerializer implements java.io.Serializable {

    private int _index;

    /**
     * keeps track of state for field: _index
     */
    private boolean _has_index;

    private java.lang.Object _control;

    public ControlConnectionSerializer() {
        super();
    } //-- ControlConnectionSerializer()

    public int getIndex() {
        return this._index;
    } //-- int getIndex()

    public void setIndex(int index) {
        this._index = index;
        this._has_index = true;
    } //-- void setIndex(int)

    public java.lang.Object getControl() {
        return this._control;
    } //-- java.lang.Object getControl()

    public void setControl(java.lang.Object control) {
        this._control = control;
    } //-- void setControl(java.lang.Object)
}
