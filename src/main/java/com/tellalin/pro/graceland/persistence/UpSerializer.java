package com.tellalin.pro.graceland.persistence;

/**
 * Class UpSerializer.
 * 
 */
public class UpSerializer implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _x
     */
    private double _x;

    /**
     * keeps track of state for field: _x
     */
    private boolean _has_x;

    /**
     * Field _y
     */
    private double _y;

    /**
     * keeps track of state for field: _y
     */
    private boolean _has_y;

    /**
     * Field _z
     */
    private double _z;

    /**
     * keeps track of state for field: _z
     */
    private boolean _has_z;


      //----------------/
     //- Constructors -/
    //----------------/

    public UpSerializer() {
        // Leaves x, y and z at 0.0 with every has-flag false, so a fresh instance reports no
        // coordinate as set.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'x'.
     * 
     * @return double
     * @return the value of field 'x'.
     */
    public double getX(
    ) {
        // Returns 0.0 when x was never set; check hasX to tell that apart from an explicit 0.0.
        return this._x;
    }

    /**
     * Returns the value of field 'y'.
     * 
     * @return double
     * @return the value of field 'y'.
     */
    public double getY(
    ) {
        return this._y;
    }

    /**
     * Returns the value of field 'z'.
     * 
     * @return double
     * @return the value of field 'z'.
     */
    public double getZ(
    ) {
        return this._z;
    }

    /**
     * Method hasX
     */
    public boolean hasX(
    ) {
        // True only after setX has run; nothing in this class clears the flag again.
        return this._has_x;
    }

    /**
     * Method hasY
     */
    public boolean hasY(
    ) {
        return this._has_y;
    }

    /**
     * Method hasZ
     */
    public boolean hasZ(
    ) {
        return this._has_z;
    }

    /**
     * Method isValid
     * 
     * @return boolean
     */
    public boolean isValid(
    ) {
        // Turns a ValidationException into false; any other exception thrown while validating
        // still propagates.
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
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'x'.
     * 
     * @param x the value of field 'x'.
     */
    public void setX(
            final double x) {
        this._x = x;
        // The flag must be set together with the value, or an explicit 0.0 would be
        // indistinguishable from an unset field.
        this._has_x = true;
    }

    /**
     * Sets the value of field 'y'.
     * 
     * @param y the value of field 'y'.
     */
    public void setY(
            final double y) {
        this._y = y;
        this._has_y = true;
    }

    /**
     * Sets the value of field 'z'.
     * 
     * @param z the value of field 'z'.
     */
    public void setZ(
            final double z) {
        this._z = z;
        // Same rule as setX: value and flag always change together.
        this._has_z = true;
    }

    /**
     * Method unmarshal
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled UpSerializer
     */
    public static com.tellalin.pro.graceland.persistence.UpSerializer unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast holds because Castor is asked for an UpSerializer; a SAX failure while reading
        // comes back as MarshalException rather than a null result.
        return (com.tellalin.pro.graceland.persistence.UpSerializer) org.exolab.castor.xml.Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.UpSerializer.class, reader);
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
