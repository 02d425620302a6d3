package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * BIquad audio block
**/
public class BiQuadBSerializer implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _a0
     */
    private double _a0;

    /**
     * keeps track of state for field: _a0
     */
    private boolean _has_a0;

    /**
     * Field _a2
     */
    private double _a2;

    /**
     * keeps track of state for field: _a2
     */
    private boolean _has_a2;

    /**
     * Field _b1
     */
    private double _b1;

    /**
     * keeps track of state for field: _b1
     */
    private boolean _has_b1;

    /**
     * Field _b2
     */
    private double _b2;

    /**
     * keeps track of state for field: _b2
     */
    private boolean _has_b2;


      //----------------/
     //- Constructors -/
    //----------------/

    public BiQuadBSerializer() {
        // Calls only the Object constructor. All four fields start at 0.0 and every has-flag
        // starts false.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'a0'.
     * 
     * @return the value of field 'a0'.
     */
    public double getA0(
    ) {
        // Returns 0.0 when never set, the same as an explicit 0.0. hasA0() tells the two apart,
        // and the other getters behave the same way.
        return this._a0;
    }

    /**
     * Returns the value of field 'a2'.
     * 
     * @return the value of field 'a2'.
     */
    public double getA2(
    ) {
        return this._a2;
    }

    /**
     * Returns the value of field 'b1'.
     * 
     * @return the value of field 'b1'.
     */
    public double getB1(
    ) {
        return this._b1;
    }

    /**
     * Returns the value of field 'b2'.
     * 
     * @return the value of field 'b2'.
     */
    public double getB2(
    ) {
        return this._b2;
    }

    /**
     * Method hasA0.
     * 
     * @return true if at least one A0 has been added
     */
    public boolean hasA0(
    ) {
        // Becomes true on the first setA0 call and stays true. No method in this class clears any
        // has-flag.
        return this._has_a0;
    }

    /**
     * Method hasA2.
     * 
     * @return true if at least one A2 has been added
     */
    public boolean hasA2(
    ) {
        return this._has_a2;
    }

    /**
     * Method hasB1.
     * 
     * @return true if at least one B1 has been added
     */
    public boolean hasB1(
    ) {
        return this._has_b1;
    }

    /**
     * Method hasB2.
     * 
     * @return true if at least one B2 has been added
     */
    public boolean hasB2(
    ) {
        return this._has_b2;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Only ValidationException maps to false. Runtime exceptions from validate() still
            // propagate.
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'a0'.
     * 
     * @param a0 the value of field 'a0'.
     */
    public void setA0(final double a0) {
        // Any double is stored as given, including NaN and infinities. No check is made here.
        this._a0 = a0;
        // Example: after setA0(0.0), getA0() gives 0.0 and hasA0() gives true, while a fresh
        // object gives 0.0 and false.
        this._has_a0 = true;
    }

    /**
     * Sets the value of field 'a2'.
     * 
     * @param a2 the value of field 'a2'.
     */
    public void setA2(final double a2) {
        this._a2 = a2;
        this._has_a2 = true;
    }

    /**
     * Sets the value of field 'b1'.
     * 
     * @param b1 the value of field 'b1'.
     */
    public void setB1(final double b1) {
        this._b1 = b1;
        this._has_b1 = true;
    }

    /**
     * Sets the value of field 'b2'.
     * 
     * @param b2 the value of field 'b2'.
     */
    public void setB2(final double b2) {
        this._b2 = b2;
        this._has_b2 = true;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * com.tellalin.pro.graceland.persistence.BiQuadBSerializer
     */
    public static com.tellalin.pro.graceland.persistence.BiQuadBSerializer unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Static factory that builds a new instance from the reader's XML. The cast matches the
        // class handed to Castor.
        return (com.tellalin.pro.graceland.persistence.BiQuadBSerializer) Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.BiQuadBSerializer.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
