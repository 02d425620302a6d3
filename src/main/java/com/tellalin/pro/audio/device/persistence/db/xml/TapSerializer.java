package com.tellalin.pro.audio.device.persistence.db.xml;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class TapSerializer.
 */
@SuppressWarnings("serial")
public class TapSerializer implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -
    // --------------------------/

    /**
     * Field _value.
     */
    private double _value;

    /**
     * keeps track of state for field: _value
     */
    private boolean _has_value;

    public TapSerializer() {
        // No field is set here; value starts at 0.0 with its has-flag false.
        super();
    }

    // -----------/
    // - Methods -
    // -----------/

    /**
     * Returns the value of field 'value'.
     * 
     * @return the value of field 'value'.
     */
    public double getValue() {
        // Returns 0.0 for a value never set as well; use hasValue to tell that from an explicit
        // 0.0.
        return this._value;
    }

    /**
     * Method hasValue.
     * 
     * @return true if field Value has been set
     */
    public boolean hasValue() {
        return this._has_value;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Only ValidationException is converted to false; other exceptions reach the caller.
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is thrown
     *             during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according
     *             to the schema
     */
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Nothing is caught here; failures reach the caller as the declared exceptions.
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws java.io.IOException
     *             if an IOException occurs during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according
     *             to the schema
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is thrown
     *             during marshaling
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException,
            org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'value'.
     * 
     * @param value
     *            the value of field 'value'.
     */
    public void setValue(final double value) {
        this._value = value;
        // No range check is made; any double, including NaN or infinity, is stored and marked as
        // set. Nothing in this class clears the flag again once it is set.
        this._has_value = true;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is thrown
     *             during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according
     *             to the schema
     * @return the unmarshaled
     *         com.tellalin.pro.audio.device.persistence.db.xml.TapSerializer
     */
    public static com.tellalin.pro.audio.device.persistence.db.xml.TapSerializer unmarshal(
            final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // The cast relies on Castor returning an instance of the class it was given.
        return (com.tellalin.pro.audio.device.persistence.db.xml.TapSerializer) Unmarshaller.unmarshal(
                com.tellalin.pro.audio.device.persistence.db.xml.TapSerializer.class, reader);
    }

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according
     *             to the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
