package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class represents and is used to serialize/deserialized the 
 * gain offset of input/output devices 
 */
public class GainOffsetSerializer implements java.io.Serializable
{
    /** Field _index. */
    private int _index;

    /** keeps track of state for field: _index. */
    private boolean _has_index;

    /** Field _gainOffset. */
    private double _gainOffset;

    /** keeps track of state for field: _gainOffset. */
    private boolean _has_gainOffset;


    /**
     * The index reads 0 until set, which is indistinguishable from a real index 0 except through
     * hasIndex.
     */
    public GainOffsetSerializer() 
    {
        super();
    } //-- com.tellalin.pro.graceland.persistence.GainOffsetSerializer()


    ////////////////////
    // Public Methods //
    ////////////////////


    /**
     * Returns the value of field 'gainOffset'.
     * 
     * @return double
     * @return the value of field 'gainOffset'.
     */
    public double getGainOffset()
    {
        return this._gainOffset;
    } //-- double getGainOffset() 

    /**
     * Returns the value of field 'index'.
     * 
     * @return int
     * @return the value of field 'index'.
     */
    public int getIndex()
    {
        return this._index;
    } //-- int getIndex() 

    /**
     * Method hasGainOffset
     */
    public boolean hasGainOffset()
    {
        return this._has_gainOffset;
    } //-- boolean hasGainOffset() 

    /**
     * Method hasIndex
     */
    public boolean hasIndex()
    {
        return this._has_index;
    } //-- boolean hasIndex() 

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
     * Sets the value of field 'gainOffset'.
     * 
     * @param gainOffset the value of field 'gainOffset'.
     */
    public void setGainOffset(double gainOffset)
    {
        // The flag is set with the value, and nothing here ever clears it.
        this._gainOffset = gainOffset;
        this._has_gainOffset = true;
    } //-- void setGainOffset(double) 

    /**
     * Sets the value of field 'index'.
     * 
     * @param index the value of field 'index'.
     */
    public void setIndex(int index)
    {
        // Any int, negative included, is stored without a range check.
        this._index = index;
        this._has_index = true;
    } //-- void setIndex(int) 

    /**
     * Method unmarshal
     * 
     * 
     * @param reader
     * @return GainOffsetSerializer
     */
    public static com.tellalin.pro.graceland.persistence.GainOffsetSerializer unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds a new instance from the XML, and the cast holds because this class is the target
        // type.
        return (com.tellalin.pro.graceland.persistence.GainOffsetSerializer) Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.GainOffsetSerializer.class, reader);
    } //-- GainOffsetSerializer unmarshal(java.io.Reader) 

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
