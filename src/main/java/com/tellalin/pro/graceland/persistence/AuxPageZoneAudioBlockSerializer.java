package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class AuxPageZoneAudioBlockSerializer implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _pageGain
     */
    private double _pageGain;

    /**
     * keeps track of state for field: _pageGain
     */
    private boolean _has_pageGain;

    /**
     * Field _pageToZoneEnable
     */
    private boolean _pageToZoneEnable;

    /**
     * keeps track of state for field: _pageToZoneEnable
     */
    private boolean _has_pageToZoneEnable;


      //----------------/
     //- Constructors -/
    //----------------/

    public AuxPageZoneAudioBlockSerializer() {
        // Calls only the Object constructor. pageGain starts at 0.0, pageToZoneEnable starts
        // false, and both has-flags start false.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method deletePageToZoneEnable.
     */
    public void deletePageToZoneEnable(
    ) {
        // Clears only the flag. _pageToZoneEnable keeps its last value, so getPageToZoneEnable()
        // still returns it while hasPageToZoneEnable() reports false.
        this._has_pageToZoneEnable= false;
    }

    /**
     * Returns the value of field 'pageGain'.
     * 
     * @return the value of field 'pageGain'.
     */
    public double getPageGain(
    ) {
        return this._pageGain;
    }

    /**
     * Returns the value of field 'pageToZoneEnable'.
     * 
     * @return the value of field 'pageToZoneEnable'.
     */
    public boolean getPageToZoneEnable(
    ) {
        // Reads false when never set, after deletePageToZoneEnable(), or when set to false. Check
        // hasPageToZoneEnable() to tell these apart.
        return this._pageToZoneEnable;
    }

    /**
     * Method hasPageGain.
     * 
     * @return true if at least one PageGain has been added
     */
    public boolean hasPageGain(
    ) {
        // No method here clears this flag, unlike the pageToZoneEnable flag, so once set it stays
        // true.
        return this._has_pageGain;
    }

    /**
     * Method hasPageToZoneEnable.
     * 
     * @return true if at least one PageToZoneEnable has been added
     */
    public boolean hasPageToZoneEnable(
    ) {
        return this._has_pageToZoneEnable;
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
     * Sets the value of field 'pageGain'.
     * 
     * @param pageGain the value of field 'pageGain'.
     */
    public void setPageGain(final double pageGain) {
        this._pageGain = pageGain;
        this._has_pageGain = true;
    }

    /**
     * Sets the value of field 'pageToZoneEnable'.
     * 
     * @param pageToZoneEnable the value of field 'pageToZoneEnable'
     */
    public void setPageToZoneEnable(final boolean pageToZoneEnable) {
        this._pageToZoneEnable = pageToZoneEnable;
        // Setting the value again after deletePageToZoneEnable() turns the flag back on.
        this._has_pageToZoneEnable = true;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * com.tellalin.pro.graceland.persistence.AuxPageZoneAudioBlockSerializer
     */
    public static com.tellalin.pro.graceland.persistence.AuxPageZoneAudioBlockSerializer unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.tellalin.pro.graceland.persistence.AuxPageZoneAudioBlockSerializer) Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.AuxPageZoneAudioBlockSerializer.class, reader);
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
