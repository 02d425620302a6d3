package com.tellalin.pro.graceland.persistence;

/**
 * A point of the plan.
 */
public class PointSerializer implements java.io.Serializable {

    private double _x;

    /**
     * keeps track of state for field: _x
     */
    private boolean _has_x;

    private double _y;

    /**
     * keeps track of state for field: _y
     */
    private boolean _has_y;

    public PointSerializer() {
        super();
    } //-- PointSerializer()

    public double getX() {
        return this._x;
    } //-- double getX()

    public boolean hasX() {
        return this._has_x;
    } //-- boolean hasX()

    public void deleteX() {
        this._has_x = false;
    } //-- void deleteX()

    public void setX(double x) {
        this._x = x;
        this._has_x = true;
    } //-- void setX(double)

    public double getY() {
        return this._y;
    } //-- double getY()

    public boolean hasY() {
        return this._has_y;
    } //-- boolean hasY()

    public void deleteY() {
        this._has_y = false;
    } //-- void deleteY()

    public void setY(double y) {
        this._y = y;
        this._has_y = true;
    } //-- void setY(double)
}
