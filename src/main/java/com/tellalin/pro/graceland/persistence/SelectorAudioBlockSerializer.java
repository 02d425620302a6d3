/*
 * Describes a selector block by a button count, a selected button, a controlled zone, an enable
 * flag, a control type and an ordered list of ButtonMapSerializer entries. Each primitive setter
 * also raises a matching set flag, while the control type is an object that stays null until set.
 * Button maps are appended in call order and read by index, as an array, as a count or by
 * enumeration. Values are stored as given, with no cross-checks between them.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor-marshalled SelectorAudioBlock data.
 */
public class SelectorAudioBlockSerializer implements java.io.Serializable {

    private int _numberOfButtons;

    /**
     * keeps track of state for field: _numberOfButtons
     */
    private boolean _has_numberOfButtons;

    /**
     * Not checked against _numberOfButtons, so with 3 buttons a selected button of 5 is stored
     * unchanged.
     */
    private int _selectedButton;

    /**
     * keeps track of state for field: _selectedButton
     */
    private boolean _has_selectedButton;

    /**
     * A plain int with no range check, where zero is both the default and a settable value, told
     * apart only by its flag.
     */
    private int _zoneControlled;

    /**
     * keeps track of state for field: _zoneControlled
     */
    private boolean _has_zoneControlled;

    /**
     * Defaults to false before setSelectorEnable runs, so a false read may mean unset, and the
     * flag records whether it was assigned.
     */
    private boolean _selectorEnable;

    /**
     * keeps track of state for field: _selectorEnable
     */
    private boolean _has_selectorEnable;

    private com.tellalin.pro.graceland.persistence.types.SelectorAudioBlockSerializerControlTypeType _controlType;

    private java.util.ArrayList _buttonMapSerializerList;

    public SelectorAudioBlockSerializer() {
        super();
        // Created here so the button map list is never null, and a new block has a count of 0.
        _buttonMapSerializerList = new java.util.ArrayList();
    } //-- SelectorAudioBlockSerializer()

    public int getNumberOfButtons() {
        return this._numberOfButtons;
    } //-- int getNumberOfButtons()

    public void setNumberOfButtons(int numberOfButtons) {
        this._numberOfButtons = numberOfButtons;
        this._has_numberOfButtons = true;
    } //-- void setNumberOfButtons(int)

    public int getSelectedButton() {
        return this._selectedButton;
    } //-- int getSelectedButton()

    public void setSelectedButton(int selectedButton) {
        this._selectedButton = selectedButton;
        this._has_selectedButton = true;
    } //-- void setSelectedButton(int)

    public int getZoneControlled() {
        return this._zoneControlled;
    } //-- int getZoneControlled()

    public void setZoneControlled(int zoneControlled) {
        this._zoneControlled = zoneControlled;
        this._has_zoneControlled = true;
    } //-- void setZoneControlled(int)

    public boolean getSelectorEnable() {
        return this._selectorEnable;
    } //-- boolean getSelectorEnable()

    public void setSelectorEnable(boolean selectorEnable) {
        this._selectorEnable = selectorEnable;
        this._has_selectorEnable = true;
    } //-- void setSelectorEnable(boolean)

    public com.tellalin.pro.graceland.persistence.types.SelectorAudioBlockSerializerControlTypeType getControlType() {
        return this._controlType;
    } //-- com.tellalin.pro.graceland.persistence.types.SelectorAudioBlockSerializerControlTypeType getControlType()

    public void setControlType(com.tellalin.pro.graceland.persistence.types.SelectorAudioBlockSerializerControlTypeType controlType) {
        this._controlType = controlType;
    } //-- void setControlType(com.tellalin.pro.graceland.persistence.types.SelectorAudioBlockSerializerControlTypeType)

    public void addButtonMapSerializer(ButtonMapSerializer vButtonMapSerializer) {
        // Appends without limit, so the list may hold more or fewer maps than _numberOfButtons,
        // since nothing compares the two.
        _buttonMapSerializerList.add(vButtonMapSerializer);
    } //-- void addButtonMapSerializer(ButtonMapSerializer)

    public java.util.Enumeration enumerateButtonMapSerializer() {
        return new org.exolab.castor.util.IteratorEnumeration(_buttonMapSerializerList.iterator());
    } //-- java.util.Enumeration enumerateButtonMapSerializer()

    public ButtonMapSerializer getButtonMapSerializer(int index) throws java.lang.IndexOutOfBoundsException {
        // Indexes run from 0 to count minus 1, so with two maps, index 2 throws
        // IndexOutOfBoundsException.
        return (ButtonMapSerializer) _buttonMapSerializerList.get(index);
    } //-- ButtonMapSerializer getButtonMapSerializer(int)

    public ButtonMapSerializer[] getButtonMapSerializer() {
        // Each call builds a new array, so edits to it leave the list untouched.
        return (ButtonMapSerializer[]) _buttonMapSerializerList.toArray(new ButtonMapSerializer[_buttonMapSerializerList.size()]);
    } //-- ButtonMapSerializer[] getButtonMapSerializer()

    public int getButtonMapSerializerCount() {
        return _buttonMapSerializerList.size();
    } //-- int getButtonMapSerializerCount()
}
