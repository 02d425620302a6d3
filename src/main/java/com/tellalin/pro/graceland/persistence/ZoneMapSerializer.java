package com.tellalin.pro.graceland.persistence;

/**
 * Class ZoneMapSerializer.
 * 
 */
public class ZoneMapSerializer implements java.io.Serializable{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _index
     */
    private int _index;

    /**
     * keeps track of state for field: _index
     */
    private boolean _has_index;

    /**
     * Field _enabled
     */
    private boolean _enabled;

    /**
     * keeps track of state for field: _enabled
     */
    private boolean _has_enabled;


      //----------------/
     //- Constructors -/
    //----------------/

    public ZoneMapSerializer() {
        // Leaves index at 0 and enabled at false, with both has-flags false, so a fresh instance
        // reports nothing as set.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'enabled'.
     * 
     * @return boolean
     * @return the value of field 'enabled'.
     */
    public boolean getEnabled(
    ) {
        // Returns false when enabled was never set; hasEnabled tells that apart from an explicit
        // false.
        return this._enabled;
    }

    /**
     * Returns the value of field 'index'.
     * 
     * @return int
     * @return the value of field 'index'.
     */
    public int getIndex(
    ) {
        // Returns 0 when index was never set; hasIndex tells that apart from an explicit 0.
        return this._index;
    }

    /**
     * Method hasEnabled
     */
    public boolean hasEnabled(
    ) {
        // True only after setEnabled has run; nothing in this class clears it.
        return this._has_enabled;
    }

    /**
     * Method hasIndex
     */
    public boolean hasIndex(
    ) {
        return this._has_index;
    }

    /**
     * Method isValid
     * 
     * @return boolean
     */
    public boolean isValid(
    ) {
        // Any ValidationException becomes false; other exceptions still propagate.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor maps this object to XML and writes it to the given writer.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Method marshal
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'enabled'.
     * 
     * @param enabled the value of field 'enabled'.
     */
    public void setEnabled(
            final boolean enabled) {
        this._enabled = enabled;
        // The flag must change with the value, or an explicit false would look unset.
        this._has_enabled = true;
    }

    /**
     * Sets the value of field 'index'.
     * 
     * @param index the value of field 'index'.
     */
    public void setIndex(
            final int index) {
        this._index = index;
        // Same rule as setEnabled: value and flag always change together.
        this._has_index = true;
    }

    /**
     * Method unmarshal
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled ZoneMapSerializer
     */
    public static com.tellalin.pro.graceland.persistence.ZoneMapSerializer unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // A SAX failure while reading comes back as MarshalException, not as a null result.
        return (com.tellalin.pro.graceland.persistence.ZoneMapSerializer) org.exolab.castor.xml.Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.ZoneMapSerializer.class, reader);
    }

    /**
     * Method validate
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator on every call, so no validation state carries over between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
