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

    public void setX(double x) {
        this._x = x;
        this._has_x = true;
    } //-- void setX(double)

    public double getY() {
        return this._y;
    } //-- double getY()

    public void setY(double y) {
        this._y = y;
        this._has_y = true;
    } //-- void setY(double)
}
