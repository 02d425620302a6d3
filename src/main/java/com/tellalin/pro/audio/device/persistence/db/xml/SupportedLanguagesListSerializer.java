package com.tellalin.pro.audio.device.persistence.db.xml;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class SupportedLanguagesListSerializer.
 */
@SuppressWarnings("serial")
public class SupportedLanguagesListSerializer implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -
    // --------------------------/

    /**
     * Field _languageList.
     */
    private java.util.ArrayList<java.lang.String> _languageList;

    // ----------------/
    // - Constructors -
    // ----------------/

    public SupportedLanguagesListSerializer() {
        super();
        // The list is created at construction and never replaced, so no method needs a null check
        // and a new instance holds no languages.
        this._languageList = new ArrayList<String>();
    }

    // -----------/
    // - Methods -
    // -----------/

    /**
     * 
     * 
     * @param vLanguage
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     */
    public void addLanguage(final java.lang.String vLanguage)
            throws java.lang.IndexOutOfBoundsException {
        // Appends without checking content, so duplicate or null strings are stored as given.
        this._languageList.add(vLanguage);
    }

    /**
     * 
     * 
     * @param index
     * @param vLanguage
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     */
    public void addLanguage(final int index, final java.lang.String vLanguage)
            throws java.lang.IndexOutOfBoundsException {
        // Inserts at the index and shifts later languages up; ArrayList accepts 0 through the
        // current size, where the size itself appends.
        this._languageList.add(index, vLanguage);
    }

    public void clearLanguage() {
        // Removes every language; the list object itself is kept.
        this._languageList.clear();
    }

    /**
     * Method enumerateLanguage.
     * 
     * @return an Enumeration over all possible elements of this
     *         collection
     */
    public java.util.Enumeration<? extends java.lang.String> enumerateLanguage() {
        // Iterates the live list, not a copy; changing it during enumeration will normally throw
        // ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(this._languageList.iterator());
    }

    /**
     * Method getLanguage.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     * @return the value of the java.lang.String at the given index
     */
    public java.lang.String getLanguage(final int index) throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if ((index < 0) || (index > this._languageList.size())) {
            throw new IndexOutOfBoundsException();
        }

        return this._languageList.get(index);
    }

    /**
     * Method getLanguage.Returns the contents of the collection in
     * an Array.  <p>Note:  Just in case the collection contents are
     * changing in another thread, we pass a 0-length Array of the
     * correct type into the API call.  This way we <i>know</i> that
     * the Array returned is of exactly the correct length.
     * 
     * @return this collection as an Array
     */
    public java.lang.String[] getLanguage() {
        java.lang.String[] array = new java.lang.String[0];
        // The returned array is a new copy of the references, so editing it leaves the list
        // unchanged.
        return this._languageList.toArray(array);
    }

    /**
     * Method getLanguageCount.
     * 
     * @return the size of this collection
     */
    public int getLanguageCount() {
        return this._languageList.size();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Only ValidationException becomes false; other exceptions from validation reach the
            // caller.
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is thrown
     *             during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according
     *             to the schema
     */
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Nothing is caught here; write and schema failures reach the caller as the declared
        // exceptions.
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     * @throws java.io.IOException
     *             if an IOException occurs during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according
     *             to the schema
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is thrown
     *             during marshaling
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException,
            org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Method removeLanguage.
     * 
     * @param vLanguage
     * @return true if the object was removed from the collection.
     */
    public boolean removeLanguage(final java.lang.String vLanguage) {
        // Strings compare by value, so this removes the first language equal to the argument and
        // leaves later duplicates in place.
        final boolean removed = _languageList.remove(vLanguage);
        return removed;
    }

    /**
     * 
     * 
     * @param index
     * @param vLanguage
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     */
    public void setLanguage(final int index, final java.lang.String vLanguage)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if ((index < 0) || (index > this._languageList.size())) {
            throw new IndexOutOfBoundsException();
        }
        this._languageList.set(index, vLanguage);
    }

    /**
     * 
     * 
     * @param languageArray
     */
    public void setLanguage(final java.lang.String[] languageArray) {
        // -- copy array
        this._languageList.clear();

        // The clear happens first, so a null array leaves the list empty before the
        // NullPointerException; null entries in the array are copied in.
        for (int i = 0; i < languageArray.length; i++) {
            this._languageList.add(languageArray[i]);
        }
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is thrown
     *             during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according
     *             to the schema
     * @return the unmarshaled
     *         com.tellalin.pro.audio.device.persistence.db.xml.
     *         SupportedLanguagesListSerializer
     */
    public static com.tellalin.pro.audio.device.persistence.db.xml.SupportedLanguagesListSerializer unmarshal(
            final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // The cast relies on Castor returning an instance of the class it was given.
        return (com.tellalin.pro.audio.device.persistence.db.xml.SupportedLanguagesListSerializer) Unmarshaller
                .unmarshal(
                        com.tellalin.pro.audio.device.persistence.db.xml.SupportedLanguagesListSerializer.class,
                        reader);
    }

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance according
     *             to the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator is made per call, so no state is kept between validations.
        validator.validate(this);
    }

}
