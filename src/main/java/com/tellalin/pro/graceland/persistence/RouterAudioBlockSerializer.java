/*
 * Stores a router block's input count, its active input and a list of EnabledStateSerializer
 * entries. The two ints are plain values, each with a set flag. The list grows only through
 * addEnabledStateSerializer and is read by index, as an array, as a count or by enumeration.
 */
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

    /**
     * Not checked against _numberOfInputs, so with 4 inputs an active input of 7 or -1 is stored
     * as given.
     */
    private int _activeInput;

    /**
     * keeps track of state for field: _activeInput
     */
    private boolean _has_activeInput;

    private java.util.ArrayList _enabledStateSerializerList;

    public RouterAudioBlockSerializer() {
        super();
        // Created here so the enabled-state list is never null and starts with a count of 0.
        _enabledStateSerializerList = new java.util.ArrayList();
    } //-- RouterAudioBlockSerializer()

    public int getNumberOfInputs() {
        return this._numberOfInputs;
    } //-- int getNumberOfInputs()

    public void setNumberOfInputs(int numberOfInputs) {
        this._numberOfInputs = numberOfInputs;
        // Marks the value as set, which the int alone cannot show, since an unset field also reads
        // 0.
        this._has_numberOfInputs = true;
    } //-- void setNumberOfInputs(int)

    public int getActiveInput() {
        return this._activeInput;
    } //-- int getActiveInput()

    public void setActiveInput(int activeInput) {
        this._activeInput = activeInput;
        this._has_activeInput = true;
    } //-- void setActiveInput(int)

    public void addEnabledStateSerializer(EnabledStateSerializer vEnabledStateSerializer) {
        // Nothing ties the list length to _numberOfInputs, so four inputs may have any number of
        // enabled states.
        _enabledStateSerializerList.add(vEnabledStateSerializer);
    } //-- void addEnabledStateSerializer(EnabledStateSerializer)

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
}
