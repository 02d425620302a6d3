/*
 * Holds a postal address as seven String fields (key, label, name, city, state, zip code and
 * country) plus two child holders, one for street lines and one for direction lines. Each getter
 * returns its field as stored, and each setter replaces it without checking, so null is accepted
 * everywhere and is also the value before a setter runs.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * A postal address of the facility.
 */
public class AddressInfoSerializer implements java.io.Serializable {

    private java.lang.String _key;

    private java.lang.String _label;

    private java.lang.String _name;

    private java.lang.String _city;

    private java.lang.String _state;

    private java.lang.String _zipCode;

    private java.lang.String _country;

    /**
     * The street and direction lines live in separate AddressStreetSerializer and
     * AddressDirectionsSerializer objects. This class keeps only references to them, so a caller
     * that changes a fetched child also changes this address.
     */
    private AddressStreetSerializer _addressStreetSerializer;

    private AddressDirectionsSerializer _addressDirectionsSerializer;

    /**
     * Leaves every field null; the two children are not created here, so their getters return null
     * until a setter supplies them.
     */
    public AddressInfoSerializer() {
        super();
    } //-- AddressInfoSerializer()

    public java.lang.String getKey() {
        return this._key;
    } //-- java.lang.String getKey()

    public void setKey(java.lang.String key) {
        this._key = key;
    } //-- void setKey(java.lang.String)

    public java.lang.String getLabel() {
        return this._label;
    } //-- java.lang.String getLabel()

    public void setLabel(java.lang.String label) {
        this._label = label;
    } //-- void setLabel(java.lang.String)

    public java.lang.String getName() {
        return this._name;
    } //-- java.lang.String getName()

    public void setName(java.lang.String name) {
        this._name = name;
    } //-- void setName(java.lang.String)

    public java.lang.String getCity() {
        return this._city;
    } //-- java.lang.String getCity()

    public void setCity(java.lang.String city) {
        this._city = city;
    } //-- void setCity(java.lang.String)

    public java.lang.String getState() {
        return this._state;
    } //-- java.lang.String getState()

    public void setState(java.lang.String state) {
        this._state = state;
    } //-- void setState(java.lang.String)

    public java.lang.String getZipCode() {
        return this._zipCode;
    } //-- java.lang.String getZipCode()

    public void setZipCode(java.lang.String zipCode) {
        this._zipCode = zipCode;
    } //-- void setZipCode(java.lang.String)

    public java.lang.String getCountry() {
        return this._country;
    } //-- java.lang.String getCountry()

    public void setCountry(java.lang.String country) {
        this._country = country;
    } //-- void setCountry(java.lang.String)

    public AddressStreetSerializer getAddressStreetSerializer() {
        return this._addressStreetSerializer;
    } //-- AddressStreetSerializer getAddressStreetSerializer()

    /**
     * Stores the given instance itself, not a copy; passing null clears the reference to the
     * street lines.
     */
    public void setAddressStreetSerializer(AddressStreetSerializer addressStreetSerializer) {
        this._addressStreetSerializer = addressStreetSerializer;
    } //-- void setAddressStreetSerializer(AddressStreetSerializer)

    public AddressDirectionsSerializer getAddressDirectionsSerializer() {
        return this._addressDirectionsSerializer;
    } //-- AddressDirectionsSerializer getAddressDirectionsSerializer()

    /**
     * Like setAddressStreetSerializer, this keeps the caller's object, so later addLine calls on
     * it show up in this address.
     */
    public void setAddressDirectionsSerializer(AddressDirectionsSerializer addressDirectionsSerializer) {
        this._addressDirectionsSerializer = addressDirectionsSerializer;
    } //-- void setAddressDirectionsSerializer(AddressDirectionsSerializer)
}
