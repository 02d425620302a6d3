package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class represents and is used to serialize/deserialized the 
 * gain state 
 */
public class GainStateSerializer implements java.io.Serializable
{
    /** Field _value. */
    private double _value;

    /** keeps track of state for field: _value. */
    private boolean _has_value;


    /**
     * The value reads 0.0 until set; only hasValue tells a stored 0.0 from one never set.
     */
    public GainStateSerializer() 
    {
        super();
    } //-- com.tellalin.pro.graceland.persistence.GainStateSerializer()


    ////////////////////
    // Public Methods //
    ////////////////////


    /**
     * Returns the value of field 'value'.
     * 
     * @return double
     * @return the value of field 'value'.
     */
    public double getValue()
    {
        return this._value;
    } //-- double getValue() 

    /**
     * Method hasValue
     */
    public boolean hasValue()
    {
        return this._has_value;
    } //-- boolean hasValue() 

    /**
     * Method isValid
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            // A failed validation becomes false and the exception's detail is dropped.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // No IOException is declared, so a write failure surfaces as MarshalException.
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'value'.
     * 
     * @param value the value of field 'value'.
     */
    public void setValue(double value)
    {
        // Any double is stored without a range check. The flag then stays true, because this class
        // has no delete method.
        this._value = value;
        this._has_value = true;
    } //-- void setValue(double) 

    /**
     * Method unmarshal
     * 
     * 
     * @param reader
     * @return GainStateSerializer
     */
    public static com.tellalin.pro.graceland.persistence.GainStateSerializer unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds a new instance from the XML, and the cast holds because this class is the target
        // type.
        return (com.tellalin.pro.graceland.persistence.GainStateSerializer) Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.GainStateSerializer.class, reader);
    } //-- GainStateSerializer unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 
}
