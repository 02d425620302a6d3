package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Loudspeaker System
**/
public class LoudspeakerSystemSerializer implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _bassModelID;

    /**
     * The six vendor and model strings are independent fields. Nothing here requires a model ID to
     * be paired with its vendor, and any of them may stay null.
     */
    private java.lang.String _bassVendor;

    private java.lang.String _fillerModelID;

    private java.lang.String _fillerVendor;

    private java.lang.String _midHighModelID;

    private java.lang.String _midHighVendor;

    /**
     * An int defaults to 0, so _has_value is the only way to tell an unset value from a stored 0.
     */
    private int _value;

    /**
     * keeps track of state for field: _value
    **/
    private boolean _has_value;


      //----------------/
     //- Constructors -/
    //----------------/

    public LoudspeakerSystemSerializer() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deleteValue.
    **/
    public void deleteValue()
    {
        // Clears only the flag. _value keeps its last number, so getValue still returns it after
        // this call.
        this._has_value= false;
    } //-- void deleteValue() 

    /**
     * Returns the value of field 'bassModelID'.
     * 
     * @return String
     * @return the value of field 'bassModelID'.
    **/
    public java.lang.String getBassModelID()
    {
        return this._bassModelID;
    } //-- java.lang.String getBassModelID() 

    /**
     * Returns the value of field 'bassVendor'.
     * 
     * @return String
     * @return the value of field 'bassVendor'.
    **/
    public java.lang.String getBassVendor()
    {
        return this._bassVendor;
    } //-- java.lang.String getBassVendor() 

    /**
     * Returns the value of field 'fillerModelID'.
     * 
     * @return String
     * @return the value of field 'fillerModelID'.
    **/
    public java.lang.String getFillerModelID()
    {
        return this._fillerModelID;
    } //-- java.lang.String getFillerModelID() 

    /**
     * Returns the value of field 'fillerVendor'.
     * 
     * @return String
     * @return the value of field 'fillerVendor'.
    **/
    public java.lang.String getFillerVendor()
    {
        return this._fillerVendor;
    } //-- java.lang.String getFillerVendor() 

    /**
     * Returns the value of field 'midHighModelID'.
     * 
     * @return String
     * @return the value of field 'midHighModelID'.
    **/
    public java.lang.String getMidHighModelID()
    {
        return this._midHighModelID;
    } //-- java.lang.String getMidHighModelID() 

    /**
     * Returns the value of field 'midHighVendor'.
     * 
     * @return String
     * @return the value of field 'midHighVendor'.
    **/
    public java.lang.String getMidHighVendor()
    {
        return this._midHighVendor;
    } //-- java.lang.String getMidHighVendor() 

    /**
     * Returns the value of field 'value'.
     * 
     * @return int
     * @return the value of field 'value'.
    **/
    public int getValue()
    {
        // Returns 0 when never set, or the previous number after deleteValue. Check hasValue
        // first.
        return this._value;
    } //-- int getValue() 

    /**
     * Method hasValue.
     * 
     * @return boolean
    **/
    public boolean hasValue()
    {
        return this._has_value;
    } //-- boolean hasValue() 

    /**
     * Method isValid.
     * 
     * @return boolean
    **/
    public boolean isValid()
    {
        try {
            // Only ValidationException becomes false. Any other runtime exception still
            // propagates.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
    **/
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Writes this object through Castor's Marshaller. The declared ValidationException means a
        // constraint check can stop the write.
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
    **/
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'bassModelID'.
     * 
     * @param bassModelID the value of field 'bassModelID'.
    **/
    public void setBassModelID(java.lang.String bassModelID)
    {
        this._bassModelID = bassModelID;
    } //-- void setBassModelID(java.lang.String) 

    /**
     * Sets the value of field 'bassVendor'.
     * 
     * @param bassVendor the value of field 'bassVendor'.
    **/
    public void setBassVendor(java.lang.String bassVendor)
    {
        this._bassVendor = bassVendor;
    } //-- void setBassVendor(java.lang.String) 

    /**
     * Sets the value of field 'fillerModelID'.
     * 
     * @param fillerModelID the value of field 'fillerModelID'.
    **/
    public void setFillerModelID(java.lang.String fillerModelID)
    {
        this._fillerModelID = fillerModelID;
    } //-- void setFillerModelID(java.lang.String) 

    /**
     * Sets the value of field 'fillerVendor'.
     * 
     * @param fillerVendor the value of field 'fillerVendor'.
    **/
    public void setFillerVendor(java.lang.String fillerVendor)
    {
        this._fillerVendor = fillerVendor;
    } //-- void setFillerVendor(java.lang.String) 

    /**
     * Sets the value of field 'midHighModelID'.
     * 
     * @param midHighModelID the value of field 'midHighModelID'.
    **/
    public void setMidHighModelID(java.lang.String midHighModelID)
    {
        this._midHighModelID = midHighModelID;
    } //-- void setMidHighModelID(java.lang.String) 

    /**
     * Sets the value of field 'midHighVendor'.
     * 
     * @param midHighVendor the value of field 'midHighVendor'.
    **/
    public void setMidHighVendor(java.lang.String midHighVendor)
    {
        this._midHighVendor = midHighVendor;
    } //-- void setMidHighVendor(java.lang.String) 

    /**
     * Sets the value of field 'value'.
     * 
     * @param value the value of field 'value'.
    **/
    public void setValue(int value)
    {
        this._value = value;
        // Sets the flag again, so deleteValue followed by setValue marks the value present with
        // the new number.
        this._has_value = true;
    } //-- void setValue(int) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return LoudspeakerSystemSerializer
    **/
    public static com.tellalin.pro.graceland.persistence.LoudspeakerSystemSerializer unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor fills a new instance from the reader's XML. Bad input surfaces as
        // MarshalException or ValidationException.
        return (com.tellalin.pro.graceland.persistence.LoudspeakerSystemSerializer) Unmarshaller.unmarshal(LoudspeakerSystemSerializer.class, reader);
    } //-- LoudspeakerSystemSerializer unmarshal(java.io.Reader) 

    /**
     * Method validate.
    **/
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        // A fresh Validator is made per call, applying the constraints from Castor's descriptor
        // for this class.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
