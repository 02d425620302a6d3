package com.tellalin.pro.graceland.persistence;

/**
 * The aim direction of a loudspeaker.
 */
public class AimSerializer implements java.io.Serializable {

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

    private double _z;

    /**
     * keeps track of state for field: _z
     */
    private boolean _has_z;

    public AimSerializer() {
        super();
    } //-- AimSerializer()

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

    public double getZ() {
        return this._z;
    } //-- double getZ()

    public void setZ(double z) {
        this._z = z;
        this._has_z = true;
    } //-- void setZ(double)
}
