package com.tellalin.pro.graceland.persistence;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Configuration block of the AUX handler
**/
public class AuxHandlerSerializer implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _pushToTalkEnabled
     */
    private boolean _pushToTalkEnabled;

    /**
     * keeps track of state for field: _pushToTalkEnabled
     */
    private boolean _has_pushToTalkEnabled;

    /**
     * Field _zoneMapEnabled
     */
    private boolean _zoneMapEnabled;

    /**
     * keeps track of state for field: _zoneMapEnabled
     */
    private boolean _has_zoneMapEnabled;

    /**
     * Field _pageGainEnabled
     */
    private boolean _pageGainEnabled;

    /**
     * keeps track of state for field: _pageGainEnabled
     */
    private boolean _has_pageGainEnabled;

    /**
     * Field _pageControlConnectionIndex
     */
    private int _pageControlConnectionIndex;

    /**
     * keeps track of state for field: _pageControlConnectionIndex
     */
    private boolean _has_pageControlConnectionIndex;


      //----------------/
     //- Constructors -/
    //----------------/

    public AuxHandlerSerializer() {
        // Calls only the Object constructor. All three boolean flags start false, the index starts
        // at 0, and every has-flag starts false.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'pageControlConnectionIndex'.
     * 
     * @return the value of field 'pageControlConnectionIndex'.
     */
    public int getPageControlConnectionIndex(
    ) {
        // Returns 0 both when never set and when set to 0. hasPageControlConnectionIndex() tells
        // the two cases apart.
        return this._pageControlConnectionIndex;
    }

    /**
     * Returns the value of field 'pageGainEnabled'.
     * 
     * @return the value of field 'pageGainEnabled'.
     */
    public boolean getPageGainEnabled(
    ) {
        return this._pageGainEnabled;
    }

    /**
     * Returns the value of field 'pushToTalkEnabled'.
     * 
     * @return the value of field 'pushToTalkEnabled'.
     */
    public boolean getPushToTalkEnabled(
    ) {
        // Reads false until set, the same as an explicit false. Only hasPushToTalkEnabled() shows
        // whether a value was stored.
        return this._pushToTalkEnabled;
    }

    /**
     * Returns the value of field 'zoneMapEnabled'.
     * 
     * @return the value of field 'zoneMapEnabled'.
     */
    public boolean getZoneMapEnabled(
    ) {
        return this._zoneMapEnabled;
    }

    /**
     * Method hasPageControlConnectionIndex.
     * 
     * @return true if at least one PageControlConnectionIndex has
     * been added
     */
    public boolean hasPageControlConnectionIndex(
    ) {
        // Becomes true on the first setter call and stays true. No method in this class clears it.
        return this._has_pageControlConnectionIndex;
    }

    /**
     * Method hasPageGainEnabled.
     * 
     * @return true if at least one PageGainEnabled has been added
     */
    public boolean hasPageGainEnabled(
    ) {
        return this._has_pageGainEnabled;
    }

    /**
     * Method hasPushToTalkEnabled.
     * 
     * @return true if at least one PushToTalkEnabled has been
     * added
     */
    public boolean hasPushToTalkEnabled(
    ) {
        return this._has_pushToTalkEnabled;
    }

    /**
     * Method hasZoneMapEnabled.
     * 
     * @return true if at least one ZoneMapEnabled has been added
     */
    public boolean hasZoneMapEnabled(
    ) {
        return this._has_zoneMapEnabled;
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
            // reach the caller.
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
        // Writes this object as XML through Castor's static Marshaller. Schema failures surface as
        // ValidationException.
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
     * Sets the value of field 'pageControlConnectionIndex'.
     * 
     * @param pageControlConnectionIndex the value of field
     * 'pageControlConnectionIndex'.
     */
    public void setPageControlConnectionIndex(final int pageControlConnectionIndex) {
        this._pageControlConnectionIndex = pageControlConnectionIndex;
        // Example: setPageControlConnectionIndex(0) leaves the getter at 0 but turns
        // hasPageControlConnectionIndex() true. Any int is accepted without a range check here.
        this._has_pageControlConnectionIndex = true;
    }

    /**
     * Sets the value of field 'pageGainEnabled'.
     * 
     * @param pageGainEnabled the value of field 'pageGainEnabled'.
     */
    public void setPageGainEnabled(final boolean pageGainEnabled) {
        this._pageGainEnabled = pageGainEnabled;
        this._has_pageGainEnabled = true;
    }

    /**
     * Sets the value of field 'pushToTalkEnabled'.
     * 
     * @param pushToTalkEnabled the value of field
     * 'pushToTalkEnabled'.
     */
    public void setPushToTalkEnabled(final boolean pushToTalkEnabled) {
        this._pushToTalkEnabled = pushToTalkEnabled;
        // Setting the flag together with the value is what lets a stored false be told apart from
        // an unset field.
        this._has_pushToTalkEnabled = true;
    }

    /**
     * Sets the value of field 'zoneMapEnabled'.
     * 
     * @param zoneMapEnabled the value of field 'zoneMapEnabled'.
     */
    public void setZoneMapEnabled(final boolean zoneMapEnabled) {
        this._zoneMapEnabled = zoneMapEnabled;
        this._has_zoneMapEnabled = true;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * com.tellalin.pro.graceland.persistence.AuxHandlerSerializer
     */
    public static com.tellalin.pro.graceland.persistence.AuxHandlerSerializer unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.tellalin.pro.graceland.persistence.AuxHandlerSerializer) Unmarshaller.unmarshal(com.tellalin.pro.graceland.persistence.AuxHandlerSerializer.class, reader);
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
