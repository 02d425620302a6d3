package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class represents and is used to serialize/deserialized the 
 * gain audio block. 
 */
public class GainAudioBlockSerializer implements java.io.Serializable
{
    /** Field _gain. */
    private double _gain;

    /** keeps track of state for field: _gain. */
    private boolean _has_gain;

    /** Field _minGain. */
    private double _minGain;

    /** keeps track of state for field: _minGain. */
    private boolean _has_minGain;

    /** Field _maxGain. */
    private double _maxGain;

    /** keeps track of state for field: _maxGain. */
    private boolean _has_maxGain;


    /**
     * All flags start false and all gains read 0.0, so only hasGain, hasMinGain and hasMaxGain
     * tell a stored 0.0 from a value never set.
     */
    public GainAudioBlockSerializer() 
    {
        super();
    } //-- com.tellalin.pro.graceland.persistence.GainAudioBlockSerializer()


    ////////////////////
    // Public Methods //
    ////////////////////


    /**
     * Returns the value of field 'gain'.
     * 
     * @return double
     * @return the value of field 'gain'.
     */
    public double getGain()
    {
        return this._gain;
    } //-- double getGain() 

    /**
     * Returns the value of field 'maxGain'.
     * 
     * @return double
     * @return the value of field 'maxGain'.
     */
    public double getMaxGain()
    {
        return this._maxGain;
    } //-- double getMaxGain() 

    /**
     * Returns the value of field 'minGain'.
     * 
     * @return double
     * @return the value of field 'minGain'.
     */
    public double getMinGain()
    {
        return this._minGain;
    } //-- double getMinGain() 

    /**
     * Method hasGain
     */
    public boolean hasGain()
    {
        return this._has_gain;
    } //-- boolean hasGain() 

    /**
     * Method hasMaxGain
     */
    public boolean hasMaxGain()
    {
        return this._has_maxGain;
    } //-- boolean hasMaxGain() 

    /**
     * Method hasMinGain
     */
    public boolean hasMinGain()
    {
        return this._has_minGain;
    } //-- boolean hasMinGain() 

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
     * Sets the value of field 'gain'.
     * 
     * @param gain the value of field 'gain'.
     */
    public void setGain(double gain)
    {
        // Once set, the flag stays true, because this class has no delete methods.
        this._gain = gain;
        this._has_gain = true;
    } //-- void setGain(double) 

    /**
     * Sets the value of field 'maxGain'.
     * 
     * @param maxGain the value of field 'maxGain'.
     */
    public void setMaxGain(double maxGain)
    {
        // No ordering between minGain, gain and maxGain is enforced; each setter stores its value
        // as given.
        this._maxGain = maxGain;
        this._has_maxGain = true;
    } //-- void setMaxGain(double) 

    /**
     * Sets the value of field 'minGain'.
     * 
     * @param minGain the value of field 'minGain'.
     */
    public void setMinGain(double minGain)
    {
        this._minGain = minGain;
        this._has_minGain = true;
    } //-- void setMinGain(double) 

    /**
     * Method unmarshal
     * 
     * 
     * @param reader
     * @return GainAudioBlockSerializer
     */
    public static com.tellalin.pro.graceland.persistence.GainAudioBlockSerializer unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds a new instance from the XML, and the cast holds because this class is the target
        // type.
        return (com.tellalin.pro.graceland.persistence.GainAudioBlockSerializer) Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.GainAudioBlockSerializer.class, reader);
    } //-- GainAudioBlockSerializer unmarshal(java.io.Reader) 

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
