package com.tellalin.pro.graceland.persistence;

/**
 * Castor-marshalled LimiterAudioBlock data.
 */
public class LimiterAudioBlockSerializer implements java.io.Serializable {

    private boolean _enable;

    /**
     * keeps track of state for field: _enable
     */
    private boolean _has_enable;

    private boolean _limiting;

    /**
     * keeps track of state for field: _limiting
     */
    private boolean _has_limiting;

    private double _setPoint;

    /**
     * keeps track of state for field: _setPoint
     */
    private boolean _has_setPoint;

    public LimiterAudioBlockSerializer() {
        super();
    } //-- LimiterAudioBlockSerializer()

    public boolean getEnable() {
        return this._enable;
    } //-- boolean getEnable()

    public void setEnable(boolean enable) {
        this._enable = enable;
        this._has_enable = true;
    } //-- void setEnable(boolean)

    public boolean getLimiting() {
        return this._limiting;
    } //-- boolean getLimiting()

    public void setLimiting(boolean limiting) {
        this._limiting = limiting;
        this._has_limiting = true;
    } //-- void setLimiting(boolean)

    public double getSetPoint() {
        return this._setPoint;
    } //-- double getSetPoint()

    public void setSetPoint(double setPoint) {
        this._setPoint = setPoint;
        this._has_setPoint = true;
    } //-- void setSetPoint(double)
}
