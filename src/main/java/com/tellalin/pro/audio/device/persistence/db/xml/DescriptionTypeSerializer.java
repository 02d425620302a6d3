package com.tellalin.pro.audio.device.persistence.db.xml;

import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

/**
 * Abstract holder of a language string and an ordered list of text lines. Subclasses provide
 * marshalling.
 */
public abstract class DescriptionTypeSerializer implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    /**
     * Field _language
     */
    private java.lang.String _language;

    /**
     * Field _lineList
     */
    private java.util.ArrayList _lineList;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public DescriptionTypeSerializer() {
        super();
        // An empty list means the description has no lines.
        this._lineList = new ArrayList();
    } // -- com.tellalin.pro.audio.device.persistence.db.xml.DescriptionTypeSerializer()

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * 
     * 
     * @param vLine
     */
    public void addLine(final java.lang.String vLine)
            throws IndexOutOfBoundsException {
        // Appends in order. Duplicate and null strings are kept as given.
        this._lineList.add(vLine);
    } // -- void addLine(java.lang.String)

    /**
     * 
     * 
     * @param index
     * @param vLine
     */
    public void addLine(final int index, final java.lang.String vLine)
            throws IndexOutOfBoundsException {
        this._lineList.add(index, vLine);
    } // -- void addLine(int, java.lang.String)

    /**
     * Method clearLine
     * 
     */
    public void clearLine() {
        this._lineList.clear();
    } // -- void clearLine()

    /**
     * Method enumerateLine
     * 
     * 
     * 
     * @return Enumeration
     */
    public Enumeration enumerateLine() {
        return new IteratorEnumeration(this._lineList.iterator());
    } // -- java.util.Enumeration enumerateLine()

    /**
     * Returns the value of field 'language'.
     * 
     * @return String
     * @return the value of field 'language'.
     */
    public java.lang.String getLanguage() {
        // Null when the language was never set.
        return this._language;
    } // -- java.lang.String getLanguage()

    /**
     * Method getLine
     * 
     * 
     * 
     * @param index
     * @return String
     */
    public java.lang.String getLine(final int index)
            throws IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._lineList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (String) _lineList.get(index);
    } // -- java.lang.String getLine(int)

    /**
     * Method getLine
     * 
     * 
     * 
     * @return String
     */
    public java.lang.String[] getLine() {
        // Returns a new String array each call, in list order. Its length is 0 when there are no
        // lines.
        final int size = this._lineList.size();
        final java.lang.String[] mArray = new java.lang.String[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (String) _lineList.get(index);
        }
        return mArray;
    } // -- java.lang.String[] getLine()

    /**
     * Method getLineCount
     * 
     * 
     * 
     * @return int
     */
    public int getLineCount() {
        return this._lineList.size();
    } // -- int getLineCount()

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid() {
        try {
            validate();
        } catch (final org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } // -- boolean isValid()

    /**
     * Method marshal
     * 
     * 
     * 
     * @param out
     */
    public abstract void marshal(java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException;

    /**
     * Method marshal
     * 
     * 
     * 
     * @param handler
     */
    public abstract void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException,
            org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException;

    /**
     * Method removeLine
     * 
     * 
     * 
     * @param vLine
     * @return boolean
     */
    public boolean removeLine(final java.lang.String vLine) {
        // Removes the first line equal to vLine by String.equals. Returns false if none matches.
        final boolean removed = _lineList.remove(vLine);
        return removed;
    } // -- boolean removeLine(java.lang.String)

    /**
     * Sets the value of field 'language'.
     * 
     * @param language the value of field 'language'.
     */
    public void setLanguage(final java.lang.String language) {
        this._language = language;
    } // -- void setLanguage(java.lang.String)

    /**
     * Method setLine
     * 
     * 
     * 
     * @param index
     * @param vLine
     */
    public void setLine(final int index, final java.lang.String vLine)
            throws IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._lineList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces the line at index without changing the line count.
        this._lineList.set(index, vLine);
    } // -- void setLine(int, java.lang.String)

    /**
     * Method setLine
     * 
     * 
     * 
     * @param lineArray
     */
    public void setLine(final java.lang.String[] lineArray) {
        // -- copy array
        _lineList.clear();

        // The previous lines are dropped before copying. A null array throws with the list already
        // empty.
        for (int i = 0; i < lineArray.length; i++) {
            this._lineList.add(lineArray[i]);
        }
    } // -- void setLine(java.lang.String[])

    /**
     * Method validate
     * 
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } // -- void validate()

}
