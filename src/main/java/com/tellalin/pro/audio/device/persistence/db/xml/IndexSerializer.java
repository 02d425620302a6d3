package com.tellalin.pro.audio.device.persistence.db.xml;

/**
 * Class IndexSerializer.
 */
public class IndexSerializer implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    /**
     * Field _databaseVersionNumber.
     */
    private int _databaseVersionNumber;

    /**
     * keeps track of state for field: _databaseVersionNumber
     */
    private boolean _has_databaseVersionNumber;

    /**
     * Field _databaseTimestamp.
     */
    private java.util.Date _databaseTimestamp;

    /**
     * Field _currency.
     */
    private java.lang.String _currency;

    /**
     * Field _leaseTerms.
     */
    private int _leaseTerms;

    /**
     * keeps track of state for field: _leaseTerms
     */
    private boolean _has_leaseTerms;

    /**
     * Field _defaultLaborRate.
     */
    private int _defaultLaborRate;

    /**
     * keeps track of state for field: _defaultLaborRate
     */
    private boolean _has_defaultLaborRate;

    /**
     * Field _laborRateA.
     */
    private float _laborRateA;

    /**
     * keeps track of state for field: _laborRateA
     */
    private boolean _has_laborRateA;

    /**
     * Field _laborRateB.
     */
    private float _laborRateB;

    /**
     * keeps track of state for field: _laborRateB
     */
    private boolean _has_laborRateB;

    /**
     * Field _laborRateC.
     */
    private float _laborRateC;

    /**
     * keeps track of state for field: _laborRateC
     */
    private boolean _has_laborRateC;

    /**
     * Field _miscellaneousHardwareCharge.
     */
    private float _miscellaneousHardwareCharge;

    /**
     * keeps track of state for field: _miscellaneousHardwareCharge
     */
    private boolean _has_miscellaneousHardwareCharge;

    /**
     * Field _supportedLanguagesListSerializer.
     */
    private com.tellalin.pro.audio.device.persistence.db.xml.SupportedLanguagesListSerializer _supportedLanguagesListSerializer;

    /**
     * Unlike the numeric fields, this field has no presence flag. Null is the only sign that it is
     * unset.
     */
    private java.lang.String _defaultLanguage;
    /**
     * Field _indexProductListSerializer.
     */
    private com.tellalin.pro.audio.device.persistence.db.xml.IndexProductListSerializer _indexProductListSerializer;

    /**
     * Field _indexModelListSerializer.
     */
    private com.tellalin.pro.audio.device.persistence.db.xml.IndexModelListSerializer _indexModelListSerializer;

    /**
     * Field _indexLoudspeakerSystemListSerializer.
     */
    private com.tellalin.pro.audio.device.persistence.db.xml.IndexLoudspeakerSystemListSerializer _indexLoudspeakerSystemListSerializer;


    // ----------------/
    // - Constructors -/
    // ----------------/

    public IndexSerializer() {
        // All primitives start at zero and every has-flag starts false. A fresh instance therefore
        // reports none of the numeric fields as present.
        super();
    } // -- com.tellalin.pro.audio.device.persistence.db.xml.IndexSerializer()


    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Method deleteDefaultLaborRate.
     */
    public void deleteDefaultLaborRate() {
        // Only the flag is cleared. The old value stays in place and getDefaultLaborRate still
        // returns it.
        _has_defaultLaborRate = false;
    } // -- void deleteDefaultLaborRate()

    /**
     * Method deleteLaborRateA.
     */
    public void deleteLaborRateA() {
        // Clears the presence flag only. getLaborRateA keeps returning the last value that was
        // set.
        _has_laborRateA = false;
    } // -- void deleteLaborRateA()

    /**
     * Method deleteLaborRateB.
     */
    public void deleteLaborRateB() {
        // Clears the presence flag only. getLaborRateB keeps returning the last value that was
        // set.
        _has_laborRateB = false;
    } // -- void deleteLaborRateB()

    /**
     * Method deleteLaborRateC.
     */
    public void deleteLaborRateC() {
        // Clears the presence flag only. getLaborRateC keeps returning the last value that was
        // set.
        _has_laborRateC = false;
    } // -- void deleteLaborRateC()

    /**
     * Method deleteLeaseTerms.
     */
    public void deleteLeaseTerms() {
        // Clears the presence flag only. getLeaseTerms keeps returning the last value that was
        // set.
        _has_leaseTerms = false;
    } // -- void deleteLeaseTerms()

    /**
     * Method deleteMiscellaneousHardwareCharge.
     */
    public void deleteMiscellaneousHardwareCharge() {
        // Clears the presence flag only. getMiscellaneousHardwareCharge keeps returning the last
        // value that was set.
        _has_miscellaneousHardwareCharge = false;
    } // -- void deleteMiscellaneousHardwareCharge()

    /**
     * Returns the value of field 'currency'.
     * 
     * @return the value of field 'Currency'.
     */
    public java.lang.String getCurrency() {
        return this._currency;
    } // -- java.lang.String getCurrency()

    /**
     * Returns the value of field 'databaseTimestamp'.
     * 
     * @return the value of field 'DatabaseTimestamp'.
     */
    public java.util.Date getDatabaseTimestamp() {
        // Returns the stored Date itself, so changes the caller makes to it change this object's
        // timestamp.
        return this._databaseTimestamp;
    } // -- java.util.Date getDatabaseTimestamp()

    /**
     * Returns the value of field 'databaseVersionNumber'.
     * 
     * @return the value of field 'DatabaseVersionNumber'.
     */
    public int getDatabaseVersionNumber() {
        // Returns 0 when the value was never set. Check hasDatabaseVersionNumber, because a value
        // explicitly set to 0 looks the same.
        return this._databaseVersionNumber;
    } // -- int getDatabaseVersionNumber()

    /**
     * Returns the value of field 'defaultLaborRate'.
     * 
     * @return the value of field 'DefaultLaborRate'.
     */
    public int getDefaultLaborRate() {
        // The value ignores the flag. After setDefaultLaborRate(40) and then
        // deleteDefaultLaborRate(), this still returns 40 while hasDefaultLaborRate() is false.
        return this._defaultLaborRate;
    } // -- int getDefaultLaborRate()

    public java.lang.String getDefaultLanguage() {
        return _defaultLanguage;
    }

    /**
     * Returns the value of field
     * 'indexLoudspeakerSystemListSerializer'.
     * 
     * @return the value of field 'IndexLoudspeakerSystemListSerializer'.
     */
    public com.tellalin.pro.audio.device.persistence.db.xml.IndexLoudspeakerSystemListSerializer getIndexLoudspeakerSystemListSerializer() {
        return this._indexLoudspeakerSystemListSerializer;
    } // -- com.tellalin.pro.audio.device.persistence.db.xml.IndexLoudspeakerSystemListSerializer getIndexLoudspeakerSystemListSerializer()

    /**
     * Returns the value of field 'indexModelListSerializer'.
     * 
     * @return the value of field 'IndexModelListSerializer'.
     */
    public com.tellalin.pro.audio.device.persistence.db.xml.IndexModelListSerializer getIndexModelListSerializer() {
        return this._indexModelListSerializer;
    } // -- com.tellalin.pro.audio.device.persistence.db.xml.IndexModelListSerializer getIndexModelListSerializer()

    /**
     * Returns the value of field 'indexProductListSerializer'.
     * 
     * @return the value of field 'IndexProductListSerializer'.
     */
    public com.tellalin.pro.audio.device.persistence.db.xml.IndexProductListSerializer getIndexProductListSerializer() {
        return this._indexProductListSerializer;
    } // -- com.tellalin.pro.audio.device.persistence.db.xml.IndexProductListSerializer getIndexProductListSerializer()

    /**
     * Returns the value of field 'laborRateA'.
     * 
     * @return the value of field 'LaborRateA'.
     */
    public float getLaborRateA() {
        // Float precision applies to all the rate and charge fields. For example, 0.1 is held as
        // the nearest float, so comparing it with the double 0.1 gives false.
        return this._laborRateA;
    } // -- float getLaborRateA()

    /**
     * Returns the value of field 'laborRateB'.
     * 
     * @return the value of field 'LaborRateB'.
     */
    public float getLaborRateB() {
        return this._laborRateB;
    } // -- float getLaborRateB()

    /**
     * Returns the value of field 'laborRateC'.
     * 
     * @return the value of field 'LaborRateC'.
     */
    public float getLaborRateC() {
        return this._laborRateC;
    } // -- float getLaborRateC()

    /**
     * Returns the value of field 'leaseTerms'.
     * 
     * @return the value of field 'LeaseTerms'.
     */
    public int getLeaseTerms() {
        return this._leaseTerms;
    } // -- int getLeaseTerms()

    /**
     * Returns the value of field 'miscellaneousHardwareCharge'.
     * 
     * @return the value of field 'MiscellaneousHardwareCharge'.
     */
    public float getMiscellaneousHardwareCharge() {
        return this._miscellaneousHardwareCharge;
    } // -- float getMiscellaneousHardwareCharge()

    /**
     * Returns the value of field
     * 'supportedLanguagesListSerializer'.
     * 
     * @return the value of field 'SupportedLanguagesListSerializer'.
     */
    public com.tellalin.pro.audio.device.persistence.db.xml.SupportedLanguagesListSerializer getSupportedLanguagesListSerializer() {
        return this._supportedLanguagesListSerializer;
    } // -- com.tellalin.pro.audio.device.persistence.db.xml.SupportedLanguagesListSerializer getSupportedLanguagesListSerializer()

    /**
     * Method hasDatabaseVersionNumber.
     * 
     * @return true if at least one DatabaseVersionNumber has been
     * added
     */
    public boolean hasDatabaseVersionNumber() {
        // There is no delete method for this field, so once the value is set this stays true for
        // the life of the object.
        return this._has_databaseVersionNumber;
    } // -- boolean hasDatabaseVersionNumber()

    /**
     * Method hasDefaultLaborRate.
     * 
     * @return true if at least one DefaultLaborRate has been added
     */
    public boolean hasDefaultLaborRate() {
        return this._has_defaultLaborRate;
    } // -- boolean hasDefaultLaborRate()

    /**
     * Method hasLaborRateA.
     * 
     * @return true if at least one LaborRateA has been added
     */
    public boolean hasLaborRateA() {
        return this._has_laborRateA;
    } // -- boolean hasLaborRateA()

    /**
     * Method hasLaborRateB.
     * 
     * @return true if at least one LaborRateB has been added
     */
    public boolean hasLaborRateB() {
        return this._has_laborRateB;
    } // -- boolean hasLaborRateB()

    /**
     * Method hasLaborRateC.
     * 
     * @return true if at least one LaborRateC has been added
     */
    public boolean hasLaborRateC() {
        return this._has_laborRateC;
    } // -- boolean hasLaborRateC()

    /**
     * Method hasLeaseTerms.
     * 
     * @return true if at least one LeaseTerms has been added
     */
    public boolean hasLeaseTerms() {
        // Returns false both before any set and after deleteLeaseTerms. Only setLeaseTerms makes
        // it true.
        return this._has_leaseTerms;
    } // -- boolean hasLeaseTerms()

    /**
     * Method hasMiscellaneousHardwareCharge.
     * 
     * @return true if at least one MiscellaneousHardwareCharge has
     * been added
     */
    public boolean hasMiscellaneousHardwareCharge() {
        return this._has_miscellaneousHardwareCharge;
    } // -- boolean hasMiscellaneousHardwareCharge()

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Only ValidationException becomes false. Any other exception propagates to the
            // caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } // -- boolean isValid()

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } // -- void marshal(java.io.Writer)

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
            throws java.io.IOException, org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } // -- void marshal(org.xml.sax.ContentHandler)

    /**
     * Sets the value of field 'currency'.
     * 
     * @param currency the value of field 'currency'.
     */
    public void setCurrency(final java.lang.String currency) {
        this._currency = currency;
    } // -- void setCurrency(java.lang.String)

    /**
     * Sets the value of field 'databaseTimestamp'.
     * 
     * @param databaseTimestamp the value of field
     * 'databaseTimestamp'.
     */
    public void setDatabaseTimestamp(final java.util.Date databaseTimestamp) {
        // The reference is stored without a copy, so later changes the caller makes to the Date
        // show up here.
        this._databaseTimestamp = databaseTimestamp;
    } // -- void setDatabaseTimestamp(java.util.Date)

    /**
     * Sets the value of field 'databaseVersionNumber'.
     * 
     * @param databaseVersionNumber the value of field
     * 'databaseVersionNumber'.
     */
    public void setDatabaseVersionNumber(final int databaseVersionNumber) {
        this._databaseVersionNumber = databaseVersionNumber;
        // The value and its flag are set together, which lets callers tell an explicit 0 apart
        // from an unset field.
        this._has_databaseVersionNumber = true;
    } // -- void setDatabaseVersionNumber(int)

    /**
     * Sets the value of field 'defaultLaborRate'.
     * 
     * @param defaultLaborRate the value of field 'defaultLaborRate'.
     */
    public void setDefaultLaborRate(final int defaultLaborRate) {
        this._defaultLaborRate = defaultLaborRate;
        // Sets the flag even when the value is 0, so hasDefaultLaborRate is true afterwards.
        this._has_defaultLaborRate = true;
    } // -- void setDefaultLaborRate(int)

    public void setDefaultLanguage(final java.lang.String defaultLanguage) {
        // No flag is involved here, so passing null is the way to clear this field.
        _defaultLanguage = defaultLanguage;
    }

    /**
     * Sets the value of field 'indexLoudspeakerSystemListSerializer'.
     * 
     * @param indexLoudspeakerSystemListSerializer the value of
     *        field 'indexLoudspeakerSystemListSerializer'.
     */
    public void setIndexLoudspeakerSystemListSerializer(
            final com.tellalin.pro.audio.device.persistence.db.xml.IndexLoudspeakerSystemListSerializer indexLoudspeakerSystemListSerializer) {
        this._indexLoudspeakerSystemListSerializer = indexLoudspeakerSystemListSerializer;
    } // -- void setIndexLoudspeakerSystemListSerializer(com.tellalin.pro.audio.device.persistence.db.xml.IndexLoudspeakerSystemListSerializer)

    /**
     * Sets the value of field 'indexModelListSerializer'.
     * 
     * @param indexModelListSerializer the value of field
     * 'indexModelListSerializer'.
     */
    public void setIndexModelListSerializer(
            final com.tellalin.pro.audio.device.persistence.db.xml.IndexModelListSerializer indexModelListSerializer) {
        this._indexModelListSerializer = indexModelListSerializer;
    } // -- void setIndexModelListSerializer(com.tellalin.pro.audio.device.persistence.db.xml.IndexModelListSerializer)

    /**
     * Sets the value of field 'indexProductListSerializer'.
     * 
     * @param indexProductListSerializer the value of field
     * 'indexProductListSerializer'.
     */
    public void setIndexProductListSerializer(
            final com.tellalin.pro.audio.device.persistence.db.xml.IndexProductListSerializer indexProductListSerializer) {
        // The holder is stored by reference. Items later added through either this object or the
        // caller's reference are visible to both.
        this._indexProductListSerializer = indexProductListSerializer;
    } // -- void setIndexProductListSerializer(com.tellalin.pro.audio.device.persistence.db.xml.IndexProductListSerializer)

    /**
     * Sets the value of field 'laborRateA'.
     * 
     * @param laborRateA the value of field 'laborRateA'.
     */
    public void setLaborRateA(final float laborRateA) {
        this._laborRateA = laborRateA;
        this._has_laborRateA = true;
    } // -- void setLaborRateA(float)

    /**
     * Sets the value of field 'laborRateB'.
     * 
     * @param laborRateB the value of field 'laborRateB'.
     */
    public void setLaborRateB(final float laborRateB) {
        this._laborRateB = laborRateB;
        this._has_laborRateB = true;
    } // -- void setLaborRateB(float)

    /**
     * Sets the value of field 'laborRateC'.
     * 
     * @param laborRateC the value of field 'laborRateC'.
     */
    public void setLaborRateC(final float laborRateC) {
        this._laborRateC = laborRateC;
        this._has_laborRateC = true;
    } // -- void setLaborRateC(float)

    /**
     * Sets the value of field 'leaseTerms'.
     * 
     * @param leaseTerms the value of field 'leaseTerms'.
     */
    public void setLeaseTerms(final int leaseTerms) {
        this._leaseTerms = leaseTerms;
        this._has_leaseTerms = true;
    } // -- void setLeaseTerms(int)

    /**
     * Sets the value of field 'miscellaneousHardwareCharge'.
     * 
     * @param miscellaneousHardwareCharge the value of field
     * 'miscellaneousHardwareCharge'.
     */
    public void setMiscellaneousHardwareCharge(final float miscellaneousHardwareCharge) {
        this._miscellaneousHardwareCharge = miscellaneousHardwareCharge;
        // Marks the charge present even for 0.0f, so a zero charge is distinguishable from an
        // unset one.
        this._has_miscellaneousHardwareCharge = true;
    } // -- void setMiscellaneousHardwareCharge(float)

    /**
     * Sets the value of field 'supportedLanguagesListSerializer'.
     * 
     * @param supportedLanguagesListSerializer the value of field
     * 'supportedLanguagesListSerializer'.
     */
    public void setSupportedLanguagesListSerializer(
            final com.tellalin.pro.audio.device.persistence.db.xml.SupportedLanguagesListSerializer supportedLanguagesListSerializer) {
        // Stored by reference, like the other list holders. Null means the field is absent.
        this._supportedLanguagesListSerializer = supportedLanguagesListSerializer;
    } // -- void setSupportedLanguagesListSerializer(com.tellalin.pro.audio.device.persistence.db.xml.SupportedLanguagesListSerializer)

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * com.tellalin.pro.audio.device.persistence.db.xml.IndexSerializer
     */
    public static com.tellalin.pro.audio.device.persistence.db.xml.IndexSerializer unmarshal(
            final java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (com.tellalin.pro.audio.device.persistence.db.xml.IndexSerializer) org.exolab.castor.xml.Unmarshaller.unmarshal(
                com.tellalin.pro.audio.device.persistence.db.xml.IndexSerializer.class,
                reader);
    } // -- com.tellalin.pro.audio.device.persistence.db.xml.IndexSerializer unmarshal(java.io.Reader)

    /**
     * Method validate.
     */
    public void validate()
            throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A fresh Validator per call keeps separate validations independent of each other.
        validator.validate(this);
    } // -- void validate()

}
