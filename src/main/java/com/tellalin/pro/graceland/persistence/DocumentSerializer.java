package com.tellalin.pro.graceland.persistence;

/**
 * Root of a stored document: three version numbers and three nested sections, mapped to and from
 * XML through Castor.
 */
public class DocumentSerializer implements java.io.Serializable {
    /**
     * An int cannot be null and defaults to 0, so each version number has a matching _has_ flag.
     * The flag records whether a value was actually set.
     */
    private int _majorVersion;

    /**
     * keeps track of state for field: _majorVersion
     */
    private boolean _has_majorVersion;

    private int _minorVersion;

    /**
     * keeps track of state for field: _minorVersion
     */
    private boolean _has_minorVersion;

    private int _patchVersion;

    /**
     * keeps track of state for field: _patchVersion
     */
    private boolean _has_patchVersion;

    private ApplicationOriginSerializer _applicationOriginSerializer;

    private NoReferenceSerializer _noReferenceSerializer;

    private BusinessModelSerializer _businessModelSerializer;

    /**
     * Class object looked up lazily by unmarshal.
     */
    static java.lang.Class documentSerializerClass;

    public DocumentSerializer() {
        super();
    }

    public void deleteMajorVersion() {
        // Clears only the flag and keeps the old number. After setMajorVersion(3) then
        // deleteMajorVersion(), hasMajorVersion() is false but getMajorVersion() still returns 3.
        this._has_majorVersion = false;
    }

    public void deleteMinorVersion() {
        this._has_minorVersion = false;
    }

    public void deletePatchVersion() {
        this._has_patchVersion = false;
    }

    /**
     * Returns the value of field 'applicationOriginSerializer'.
     * 
     * @return the value of field 'ApplicationOriginSerializer'.
     */
    public ApplicationOriginSerializer getApplicationOriginSerializer(
    ) {
        return this._applicationOriginSerializer;
    }

    /**
     * Returns the value of field 'businessModelSerializer'.
     * 
     * @return the value of field 'BusinessModelSerializer'.
     */
    public BusinessModelSerializer getBusinessModelSerializer(
    ) {
        return this._businessModelSerializer;
    }

    /**
     * Returns the value of field 'majorVersion'.
     * 
     * @return the value of field 'MajorVersion'.
     */
    public int getMajorVersion(
    ) {
        // Returns 0 on a fresh object even though nothing was set. Check hasMajorVersion() to tell
        // that apart from an explicit 0.
        return this._majorVersion;
    }

    /**
     * Returns the value of field 'minorVersion'.
     * 
     * @return the value of field 'MinorVersion'.
     */
    public int getMinorVersion(
    ) {
        return this._minorVersion;
    }

    /**
     * Returns the value of field 'noReferenceSerializer'.
     * 
     * @return the value of field 'NoReferenceSerializer'.
     */
    public NoReferenceSerializer getNoReferenceSerializer(
    ) {
        return this._noReferenceSerializer;
    }

    /**
     * Returns the value of field 'patchVersion'.
     * 
     * @return the value of field 'PatchVersion'.
     */
    public int getPatchVersion(
    ) {
        return this._patchVersion;
    }

    /**
     * Method hasMajorVersion.
     * 
     * @return true if MajorVersion has been set
     */
    public boolean hasMajorVersion(
    ) {
        return this._has_majorVersion;
    }

    /**
     * Method hasMinorVersion.
     * 
     * @return true if MinorVersion has been set
     */
    public boolean hasMinorVersion(
    ) {
        return this._has_minorVersion;
    }

    /**
     * Method hasPatchVersion.
     * 
     * @return true if PatchVersion has been set
     */
    public boolean hasPatchVersion(
    ) {
        return this._has_patchVersion;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // A failed validation only yields false here, and its message is dropped. Call
            // validate to see which rule failed.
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
     * 
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     * 
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'applicationOriginSerializer'.
     * 
     * @param applicationOriginSerializer the value of field
     * 'applicationOriginSerializer'.
     */
    public void setApplicationOriginSerializer(
            ApplicationOriginSerializer applicationOriginSerializer) {
        // The section setters store the reference without copying and accept null. Unset sections
        // stay null.
        this._applicationOriginSerializer = applicationOriginSerializer;
    }

    /**
     * Sets the value of field 'businessModelSerializer'.
     * 
     * @param businessModelSerializer the value of field
     * 'businessModelSerializer'.
     */
    public void setBusinessModelSerializer(
            BusinessModelSerializer businessModelSerializer) {
        this._businessModelSerializer = businessModelSerializer;
    }

    /**
     * Sets the value of field 'majorVersion'.
     * 
     * @param majorVersion the value of field 'majorVersion'.
     */
    public void setMajorVersion(
            int majorVersion) {
        this._majorVersion = majorVersion;
        // Setting the flag is what separates an explicit 0 from unset. After setMajorVersion(0),
        // hasMajorVersion() is true and getMajorVersion() is 0.
        this._has_majorVersion = true;
    }

    /**
     * Sets the value of field 'minorVersion'.
     * 
     * @param minorVersion the value of field 'minorVersion'.
     */
    public void setMinorVersion(
            int minorVersion) {
        this._minorVersion = minorVersion;
        // Same rule as the major version: any value, including 0 or a negative number, marks the
        // minor version as set.
        this._has_minorVersion = true;
    }

    /**
     * Sets the value of field 'noReferenceSerializer'.
     * 
     * @param noReferenceSerializer the value of field
     * 'noReferenceSerializer'.
     */
    public void setNoReferenceSerializer(
            NoReferenceSerializer noReferenceSerializer) {
        this._noReferenceSerializer = noReferenceSerializer;
    }

    /**
     * Sets the value of field 'patchVersion'.
     * 
     * @param patchVersion the value of field 'patchVersion'.
     */
    public void setPatchVersion(
            int patchVersion) {
        this._patchVersion = patchVersion;
        // Same rule again for the patch version: the flag turns true on every call, whatever the
        // value.
        this._has_patchVersion = true;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * 
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * com.tellalin.pro.graceland.persistence.DocumentSerializer
     */
    public static DocumentSerializer unmarshal(
            java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The Class is cached in a static field on first use. Racing threads may each load it and
        // store the same result.
        return (DocumentSerializer) org.exolab.castor.xml.Unmarshaller.unmarshal((documentSerializerClass == null ? (documentSerializerClass = DocumentSerializer.loadClass("com.tellalin.pro.graceland.persistence.DocumentSerializer")) : documentSerializerClass), reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    ) throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

    static java.lang.Class loadClass(String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (ClassNotFoundException ex) {
            // The checked exception becomes an Error so the lookup can sit inside an expression.
            // The only name used is this class's own.
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
