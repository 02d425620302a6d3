package com.tellalin.pro.graceland.persistence;

/**
 * Castor-marshalled AmplifierChannelStateAudioBlock data.
 */
public class AmplifierChannelStateAudioBlockSerializer implements java.io.Serializable {

    private double _railPlusVoltage;

    /**
     * keeps track of state for field: _railPlusVoltage
     */
    private boolean _has_railPlusVoltage;

    private double _railMinusVoltage;

    /**
     * keeps track of state for field: _railMinusVoltage
     */
    private boolean _has_railMinusVoltage;

    private double _temperature;

    /**
     * keeps track of state for field: _temperature
     */
    private boolean _has_temperature;

    private double _outVoltage;

    /**
     * keeps track of state for field: _outVoltage
     */
    private boolean _has_outVoltage;

    private double _outCurrent;

    /**
     * keeps track of state for field: _outCurrent
     */
    private boolean _has_outCurrent;

    private double _inVoltage;

    /**
     * keeps track of state for field: _inVoltage
     */
    private boolean _has_inVoltage;

    private int _inStatus;

    /**
     * keeps track of state for field: _inStatus
     */
    private boolean _has_inStatus;

    private int _outStatus;

    /**
     * keeps track of state for field: _outStatus
     */
    private boolean _has_outStatus;

    public AmplifierChannelStateAudioBlockSerializer() {
        super();
    } //-- AmplifierChannelStateAudioBlockSerializer()

    public double getRailPlusVoltage() {
        return this._railPlusVoltage;
    } //-- double getRailPlusVoltage()

    public void setRailPlusVoltage(double railPlusVoltage) {
        this._railPlusVoltage = railPlusVoltage;
        this._has_railPlusVoltage = true;
    } //-- void setRailPlusVoltage(double)

    public double getRailMinusVoltage() {
        return this._railMinusVoltage;
    } //-- double getRailMinusVoltage()

    public void setRailMinusVoltage(double railMinusVoltage) {
        this._railMinusVoltage = railMinusVoltage;
        this._has_railMinusVoltage = true;
    } //-- void setRailMinusVoltage(double)

    public double getTemperature() {
        return this._temperature;
    } //-- double getTemperature()

    public void setTemperature(double temperature) {
        this._temperature = temperature;
        this._has_temperature = true;
    } //-- void setTemperature(double)

    public double getOutVoltage() {
        return this._outVoltage;
    } //-- double getOutVoltage()

    public void setOutVoltage(double outVoltage) {
        this._outVoltage = outVoltage;
        this._has_outVoltage = true;
    } //-- void setOutVoltage(double)

    public double getOutCurrent() {
        return this._outCurrent;
    } //-- double getOutCurrent()

    public void setOutCurrent(double outCurrent) {
        this._outCurrent = outCurrent;
        this._has_outCurrent = true;
    } //-- void setOutCurrent(double)

    public double getInVoltage() {
        return this._inVoltage;
    } //-- double getInVoltage()

    public void setInVoltage(double inVoltage) {
        this._inVoltage = inVoltage;
        this._has_inVoltage = true;
    } //-- void setInVoltage(double)

    public int getInStatus() {
        return this._inStatus;
    } //-- int getInStatus()

    public void setInStatus(int inStatus) {
        this._inStatus = inStatus;
        this._has_inStatus = true;
    } //-- void setInStatus(int)

    public int getOutStatus() {
        return this._outStatus;
    } //-- int getOutStatus()

    public void setOutStatus(int outStatus) {
        this._outStatus = outStatus;
        this._has_outStatus = true;
    } //-- void setOutStatus(int)
}
