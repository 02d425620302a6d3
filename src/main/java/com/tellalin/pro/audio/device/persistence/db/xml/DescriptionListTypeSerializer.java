/*
 * Abstract base that keeps an ordered, growable list of DescriptionSerializer entries, with
 * list-style methods to append, insert, replace, remove, clear, count, copy to an array and
 * enumerate. The matching descriptor class binds this list to XML: it reads the list through the
 * no-argument getDescriptionSerializer and refills it one entry at a time through
 * addDescriptionSerializer, so those two methods form the XML path. Subclasses must supply both
 * marshal methods. validate runs Castor's Validator on whatever concrete instance it is called on.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

public abstract class DescriptionListTypeSerializer
        implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    /**
     * Field _descriptionSerializerList
     */
    private java.util.ArrayList _descriptionSerializerList;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public DescriptionListTypeSerializer() {
        super();
        // Allocated eagerly so every accessor can assume a non-null list. An empty list is a legal
        // state, since the descriptor allows zero occurrences.
        this._descriptionSerializerList = new ArrayList();
    } // -- com.tellalin.pro.audio.device.persistence.db.xml.DescriptionListTypeSerializer()

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * 
     * 
     * @param vDescriptionSerializer
     */
    public void addDescriptionSerializer(
            final com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer vDescriptionSerializer)
            throws IndexOutOfBoundsException {
        // Appends at the end. Duplicates and null are both accepted, because ArrayList allows
        // them.
        this._descriptionSerializerList.add(vDescriptionSerializer);
    } // -- void
    // addDescriptionSerializer(com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer)

    /**
     * 
     * 
     * @param index
     * @param vDescriptionSerializer
     */
    public void addDescriptionSerializer(
            final int index,
            final com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer vDescriptionSerializer)
            throws IndexOutOfBoundsException {
        // Inserts at index and shifts later entries right. ArrayList only accepts an index from 0
        // to size inclusive; with size 2, indexes 0, 1 and 2 are accepted and 3 throws.
        this._descriptionSerializerList.add(index, vDescriptionSerializer);
    } // -- void
    // addDescriptionSerializer(int,
    // com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer)

    /**
     * Method clearDescriptionSerializer
     * 
     */
    public void clearDescriptionSerializer() {
        // Empties the list in place; the list object itself is kept.
        this._descriptionSerializerList.clear();
    } // -- void clearDescriptionSerializer()

    /**
     * Method enumerateDescriptionSerializer
     * 
     * 
     * 
     * @return Enumeration
     */
    public Enumeration enumerateDescriptionSerializer() {
        // Wraps a live iterator over the list. Changing the list during enumeration makes
        // ArrayList's fail-fast iterator throw ConcurrentModificationException.
        return new IteratorEnumeration(
                this._descriptionSerializerList.iterator());
    } // -- java.util.Enumeration enumerateDescriptionSerializer()

    /**
     * Method getDescriptionSerializer
     * 
     * 
     * 
     * @param index
     * @return DescriptionSerializer
     */
    public com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer getDescriptionSerializer(
            final int index) throws IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._descriptionSerializerList.size()) {
            // Negative indexes and indexes above size are rejected here. An index equal to size
            // passes this test and reaches ArrayList.get, which throws IndexOutOfBoundsException
            // itself, so the caller sees the same exception type either way.
            throw new IndexOutOfBoundsException();
        }

        // The cast holds because the list is private and is only filled through the typed add and
        // set methods. A null entry casts without error.
        return (com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer) _descriptionSerializerList
                .get(index);
    } // --
    // com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer
    // getDescriptionSerializer(int)

    /**
     * Method getDescriptionSerializer
     * 
     * 
     * 
     * @return DescriptionSerializer
     */
    public com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer[] getDescriptionSerializer() {
        final int size = this._descriptionSerializerList.size();
        // A fresh array sized to the current count, so callers can modify the array without
        // touching the list. The entries themselves are shared, not copied. An empty list yields a
        // zero-length array rather than null.
        final com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer[] mArray = new com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer) _descriptionSerializerList
                    .get(index);
        }
        return mArray;
    } // --
    // com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer[]
    // getDescriptionSerializer()

    /**
     * Method getDescriptionSerializerCount
     * 
     * 
     * 
     * @return int
     */
    public int getDescriptionSerializerCount() {
        // Live count of entries; it changes as the list is added to, removed from or cleared.
        return this._descriptionSerializerList.size();
    } // -- int getDescriptionSerializerCount()

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid() {
        // Maps a ValidationException to false; other exceptions still propagate to the caller.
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
     * Method removeDescriptionSerializer
     * 
     * 
     * 
     * @param vDescriptionSerializer
     * @return boolean
     */
    public boolean removeDescriptionSerializer(
            final com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer vDescriptionSerializer) {
        // Neither DescriptionSerializer nor its base overrides equals, so this removes the first
        // entry that is the very same object. It returns false when no such entry exists.
        final boolean removed = _descriptionSerializerList
                .remove(vDescriptionSerializer);
        return removed;
    } // -- boolean
    // removeDescriptionSerializer(com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer)

    /**
     * Method setDescriptionSerializer
     * 
     * 
     * 
     * @param index
     * @param vDescriptionSerializer
     */
    public void setDescriptionSerializer(
            final int index,
            final com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer vDescriptionSerializer)
            throws IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._descriptionSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces the entry in place, keeping the list's size and order.
        this._descriptionSerializerList.set(index, vDescriptionSerializer);
    } // -- void setDescriptionSerializer(int,
    // com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer)

    /**
     * Method setDescriptionSerializer
     * 
     * 
     * 
     * @param descriptionSerializerArray
     */
    public void setDescriptionSerializer(
            final com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer[] descriptionSerializerArray) {
        // -- copy array
        _descriptionSerializerList.clear();

        // Clearing first makes this a full replacement rather than an append. A null array throws
        // NullPointerException only after the list has already been emptied.
        for (int i = 0; i < descriptionSerializerArray.length; i++) {
            this._descriptionSerializerList.add(descriptionSerializerArray[i]);
        }
    } // -- void setDescriptionSerializer(com.tellalin.pro.audio.device.persistence.db.xml.DescriptionSerializer[])

    /**
     * Method validate
     * 
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        // Castor's Validator checks this object against its class descriptor and throws
        // ValidationException on a violation.
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } // -- void validate()

}
