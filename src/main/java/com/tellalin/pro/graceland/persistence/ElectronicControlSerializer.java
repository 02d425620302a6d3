/*
 * Holds the persisted fields of a single control device as plain properties with getters and
 * setters, and implements the empty ElectronicDeviceSerializer interface so it can be passed
 * wherever that type is expected. Only the int index tracks whether it was ever set, through a
 * companion flag. The string, type and location fields use null to mean unset. validate() runs
 * Castor's Validator over the whole object and reports a broken constraint as a
 * ValidationException.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * A wall control.
 */
public class ElectronicControlSerializer implements java.io.Serializable, ElectronicDeviceSerializer {

    /**
     * Defaults to 0, so an explicit 0 can be told apart from no value only through the _has_index
     * flag that setIndex raises.
     */
    private int _index;

    /**
     * keeps track of state for field: _index
     */
    private boolean _has_index;

    private java.lang.String _reference;

    private java.lang.String _manufacturer;

    private java.lang.String _productCode;

    /**
     * Null until setType is called; the setter accepts null and does no checking.
     */
    private com.tellalin.pro.graceland.persistence.types.ElectronicControlSerializerTypeType _type;

    /**
     * The nested location serializer is stored by reference, not copied, so later changes to that
     * object show through this one.
     */
    private LocationSerializer _locationSerializer;

    public ElectronicControlSerializer() {
        super();
    } //-- ElectronicControlSerializer()

    public int getIndex() {
        return this._index;
    } //-- int getIndex()

    public void setIndex(int index) {
        this._index = index;
        // Raising the flag records that an index was supplied; nothing here ever clears it once
        // set.
        this._has_index = true;
    } //-- void setIndex(int)

    public java.lang.String getReference() {
        return this._reference;
    } //-- java.lang.String getReference()

    public void setReference(java.lang.String reference) {
        this._reference = reference;
    } //-- void setReference(java.lang.String)

    public java.lang.String getManufacturer() {
        return this._manufacturer;
    } //-- java.lang.String getManufacturer()

    public void setManufacturer(java.lang.String manufacturer) {
        this._manufacturer = manufacturer;
    } //-- void setManufacturer(java.lang.String)

    public java.lang.String getProductCode() {
        return this._productCode;
    } //-- java.lang.String getProductCode()

    public void setProductCode(java.lang.String productCode) {
        this._productCode = productCode;
    } //-- void setProductCode(java.lang.String)

    public com.tellalin.pro.graceland.persistence.types.ElectronicControlSerializerTypeType getType() {
        return this._type;
    } //-- com.tellalin.pro.graceland.persistence.types.ElectronicControlSerializerTypeType getType()

    public void setType(com.tellalin.pro.graceland.persistence.types.ElectronicControlSerializerTypeType type) {
        this._type = type;
    } //-- void setType(com.tellalin.pro.graceland.persistence.types.ElectronicControlSerializerTypeType)

    public LocationSerializer getLocationSerializer() {
        return this._locationSerializer;
    } //-- LocationSerializer getLocationSerializer()

    public void setLocationSerializer(LocationSerializer locationSerializer) {
        this._locationSerializer = locationSerializer;
    } //-- void setLocationSerializer(LocationSerializer)

    /**
     * Builds a fresh Validator on each call and checks this object; a failure reaches the caller
     * as ValidationException and leaves every field unchanged.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate()
}
