package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class represents and is used to serialize/deserialized the 
 * fader audio block 
 */
public class FaderAudioBlockSerializer implements java.io.Serializable
{
    /** Field _minGain. */
    private double _minGain;

    /** keeps track of state for field: _minGain. */
    private boolean _has_minGain;

    /** Field _maxGain. */
    private double _maxGain;

    /** keeps track of state for field: _maxGain. */
    private boolean _has_maxGain;

    /** Field _gain. */
    private double _gain;

    /** keeps track of state for field: _gain. */
    private boolean _has_gain;

    /** Field _fadeRate. */
    private double _fadeRate;

    /** keeps track of state for field: _fadeRate. */
    private boolean _has_fadeRate;

    /** Field _mute. */
    private boolean _mute;

    /** keeps track of state for field: _mute. */
    private boolean _has_mute;


    /**
     * Every _has_ flag starts false. The gains and fade rate read 0.0 and mute reads false until
     * set, so the has methods are the only way to tell a stored zero or unmuted state from one
     * never set.
     */
    public FaderAudioBlockSerializer() 
    {
        super();
    } //-- com.tellalin.pro.graceland.persistence.FaderAudioBlockSerializer()


    ////////////////////
    // Public Methods //
    ////////////////////


    /**
     * Returns the value of field 'fadeRate'.
     * 
     * @return double
     * @return the value of field 'fadeRate'.
     */
    public double getFadeRate()
    {
        return this._fadeRate;
    } //-- double getFadeRate() 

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
     * Returns the value of field 'mute'.
     * 
     * @return boolean
     * @return the value of field 'mute'.
     */
    public boolean getMute()
    {
        // Reads false both when never set and when set to false; hasMute tells the two apart.
        return this._mute;
    } //-- boolean getMute() 

    /**
     * Method hasFadeRate
     */
    public boolean hasFadeRate()
    {
        return this._has_fadeRate;
    } //-- boolean hasFadeRate() 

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
     * Method hasMute
     */
    public boolean hasMute()
    {
        return this._has_mute;
    } //-- boolean hasMute() 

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
     * Sets the value of field 'fadeRate'.
     * 
     * @param fadeRate the value of field 'fadeRate'.
     */
    public void setFadeRate(double fadeRate)
    {
        // The flag is set with the value. This class has no delete methods, so once set, a field
        // stays present for the life of the object.
        this._fadeRate = fadeRate;
        this._has_fadeRate = true;
    } //-- void setFadeRate(double) 

    /**
     * Sets the value of field 'gain'.
     * 
     * @param gain the value of field 'gain'.
     */
    public void setGain(double gain)
    {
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
        // Nothing checks this against minGain or gain; any double, NaN included, is stored.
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
     * Sets the value of field 'mute'.
     * 
     * @param mute the value of field 'mute'.
     */
    public void setMute(boolean mute)
    {
        this._mute = mute;
        this._has_mute = true;
    } //-- void setMute(boolean) 

    /**
     * Method unmarshal
     * 
     * 
     * @param reader
     * @return FaderAudioBlockSerializer
     */
    public static com.tellalin.pro.graceland.persistence.FaderAudioBlockSerializer unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds a new instance from the XML, and the cast holds because this class is the target
        // type.
        return (com.tellalin.pro.graceland.persistence.FaderAudioBlockSerializer) Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.FaderAudioBlockSerializer.class, reader);
    } //-- FaderAudioBlockSerializer unmarshal(java.io.Reader) 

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
