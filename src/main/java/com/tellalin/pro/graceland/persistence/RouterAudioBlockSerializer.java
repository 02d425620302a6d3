package com.tellalin.pro.graceland.persistence;

/**
 * Castor-marshalled RouterAudioBlock data.
 */
public class RouterAudioBlockSerializer implements java.io.Serializable {

    private int _numberOfInputs;

    /**
     * keeps track of state for field: _numberOfInputs
     */
    private boolean _has_numberOfInputs;

    private int _activeInput;

    /**
     * keeps track of state for field: _activeInput
     */
    private boolean _has_activeInput;

    private java.util.ArrayList _enabledStateSerializerList;

    public RouterAudioBlockSerializer() {
        super();
        _enabledStateSerializerList = new java.util.ArrayList();
    } //-- RouterAudioBlockSerializer()

    public int getNumberOfInputs() {
        return this._numberOfInputs;
    } //-- int getNumberOfInputs()

    public boolean hasNumberOfInputs() {
        return this._has_numberOfInputs;
    } //-- boolean hasNumberOfInputs()

    public void deleteNumberOfInputs() {
        this._has_numberOfInputs = false;
    } //-- void deleteNumberOfInputs()

    public void setNumberOfInputs(int numberOfInputs) {
        this._numberOfInputs = numberOfInputs;
        this._has_numberOfInputs = true;
    } //-- void setNumberOfInputs(int)

    public int getActiveInput() {
        return this._activeInput;
    } //-- int getActiveInput()

    public boolean hasActiveInput() {
        return this._has_activeInput;
    } //-- boolean hasActiveInput()

    public void deleteActiveInput() {
        this._has_activeInput = false;
    } //-- void deleteActiveInput()

    public void setActiveInput(int activeInput) {
        this._activeInput = activeInput;
        this._has_activeInput = true;
    } //-- void setActiveInput(int)

    public void addEnabledStateSerializer(EnabledStateSerializer vEnabledStateSerializer) {
        _enabledStateSerializerList.add(vEnabledStateSerializer);
    } //-- void addEnabledStateSerializer(EnabledStateSerializer)

    public void clearEnabledStateSerializer() {
        _enabledStateSerializerList.clear();
    } //-- void clearEnabledStateSerializer()

    public java.util.Enumeration enumerateEnabledStateSerializer() {
        return new org.exolab.castor.util.IteratorEnumeration(_enabledStateSerializerList.iterator());
    } //-- java.util.Enumeration enumerateEnabledStateSerializer()

    public EnabledStateSerializer getEnabledStateSerializer(int index) throws java.lang.IndexOutOfBoundsException {
        return (EnabledStateSerializer) _enabledStateSerializerList.get(index);
    } //-- EnabledStateSerializer getEnabledStateSerializer(int)

    public EnabledStateSerializer[] getEnabledStateSerializer() {
        return (EnabledStateSerializer[]) _enabledStateSerializerList.toArray(new EnabledStateSerializer[_enabledStateSerializerList.size()]);
    } //-- EnabledStateSerializer[] getEnabledStateSerializer()

    public int getEnabledStateSerializerCount() {
        return _enabledStateSerializerList.size();
    } //-- int getEnabledStateSerializerCount()

    public boolean removeEnabledStateSerializer(EnabledStateSerializer vEnabledStateSerializer) {
        return _enabledStateSerializerList.remove(vEnabledStateSerializer);
    } //-- boolean removeEnabledStateSerializer(EnabledStateSerializer)
}
