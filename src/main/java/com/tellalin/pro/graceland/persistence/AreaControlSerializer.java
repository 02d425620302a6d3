package com.tellalin.pro.graceland.persistence;

/**
 * Pairs a listening area with the control that serves it.
 */
public class AreaControlSerializer implements java.io.Serializable {

    private java.lang.Object _area;

    private java.lang.Object _control;

    public AreaControlSerializer() {
        super();
    } //-- AreaControlSerializer()

    public java.lang.Object getArea() {
        return this._area;
    } //-- java.lang.Object getArea()

    public void setArea(java.lang.Object area) {
        this._area = area;
    } //-- void setArea(java.lang.Object)

    public java.lang.Object getControl() {
        return this._control;
    } //-- java.lang.Object getControl()

    public void setControl(java.lang.Object control) {
        this._control = control;
    } //-- void setControl(java.lang.Object)
}
