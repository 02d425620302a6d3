package com.tellalin.pro.audio.device.persistence.db.xml;

import java.io.Serializable;

/**
 * Data of one frequency band of a loudspeaker's directivity.
 */
public class BandDataSerializer implements Serializable {

    private double _centerFrequency;

    /** keeps track of state for field: _centerFrequency */
    private boolean _has_centerFrequency;

    private double _sensitivity;

    /** keeps track of state for field: _sensitivity */
    private boolean _has_sensitivity;

    private double _impedence;

    /** keeps track of state for field: _impedence */
    private boolean _has_impedence;

    private double _q;

    /** keeps track of state for field: _q */
    private boolean _has_q;

    private double _efficiency;

    /** keeps track of state for field: _efficiency */
    private boolean _has_efficiency;

    private double _maxPower;

    /** keeps track of state for field: _maxPower */
    private boolean _has_maxPower;

    private double _refPower;

    /** keeps track of state for field: _refPower */
    private boolean _has_refPower;

    public BandDataSerializer() {
        super();
    }

    public double getCenterFrequency() {
        return this._centerFrequency;
    }

    public boolean hasCenterFrequency() {
        return this._has_centerFrequency;
    }

    public double getSensitivity() {
        return this._sensitivity;
    }

    public boolean hasSensitivity() {
        return this._has_sensitivity;
    }

    public double getImpedence() {
        return this._impedence;
    }

    public boolean hasImpedence() {
        return this._has_impedence;
    }

    public double getQ() {
        return this._q;
    }

    public boolean hasQ() {
        return this._has_q;
    }

    public double getEfficiency() {
        return this._efficiency;
    }

    public boolean hasEfficiency() {
        return this._has_efficiency;
    }

    public double getMaxPower() {
        return this._maxPower;
    }

    public boolean hasMaxPower() {
        return this._has_maxPower;
    }

    public double getRefPower() {
        return this._refPower;
    }

    public boolean hasRefPower() {
        return this._has_refPower;
    }

    public void setCenterFrequency(final double centerFrequency) {
        this._centerFrequency = centerFrequency;
        this._has_centerFrequency = true;
    }

    public void setSensitivity(final double sensitivity) {
        this._sensitivity = sensitivity;
        this._has_sensitivity = true;
    }

    public void setImpedence(final double impedence) {
        this._impedence = impedence;
        this._has_impedence = true;
    }

    public void setQ(final double q) {
        this._q = q;
        this._has_q = true;
    }

    public void setEfficiency(final double efficiency) {
        this._efficiency = efficiency;
        this._has_efficiency = true;
    }

    public void setMaxPower(final double maxPower) {
        this._maxPower = maxPower;
        this._has_maxPower = true;
    }

    public void setRefPower(final double refPower) {
        this._refPower = refPower;
        this._has_refPower = true;
    }

}
