package com.tellalin.pro.graceland.persistence;

/**
 * Coefficients of one biquad filter section.
 */
public class BiQuadSerializer implements java.io.Serializable {

    private double _a1;

    /**
     * keeps track of state for field: _a1
     */
    private boolean _has_a1;

    private double _a2;

    /**
     * keeps track of state for field: _a2
     */
    private boolean _has_a2;

    private double _b0;

    /**
     * keeps track of state for field: _b0
     */
    private boolean _has_b0;

    private double _b1;

    /**
     * keeps track of state for field: _b1
     */
    private boolean _has_b1;

    private double _b2;

    /**
     * keeps track of state for field: _b2
     */
    private boolean _has_b2;

    public BiQuadSerializer() {
        super();
    } //-- BiQuadSerializer()

    public double getA1() {
        return this._a1;
    } //-- double getA1()

    public void setA1(double a1) {
        this._a1 = a1;
        this._has_a1 = true;
    } //-- void setA1(double)

    public double getA2() {
        return this._a2;
    } //-- double getA2()

    public void setA2(double a2) {
        this._a2 = a2;
        this._has_a2 = true;
    } //-- void setA2(double)

    public double getB0() {
        return this._b0;
    } //-- double getB0()

    public void setB0(double b0) {
        this._b0 = b0;
        this._has_b0 = true;
    } //-- void setB0(double)

    public double getB1() {
        return this._b1;
    } //-- double getB1()

    public void setB1(double b1) {
        this._b1 = b1;
        this._has_b1 = true;
    } //-- void setB1(double)

    public double getB2() {
        return this._b2;
    } //-- double getB2()

    public void setB2(double b2) {
        this._b2 = b2;
        this._has_b2 = true;
    } //-- void setB2(double)
}
