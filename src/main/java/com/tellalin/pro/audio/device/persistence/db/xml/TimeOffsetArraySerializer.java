package com.tellalin.pro.audio.device.persistence.db.xml;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class TimeOffsetArraySerializer.
 */
@SuppressWarnings("serial")
public class TimeOffsetArraySerializer implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -
    // --------------------------/

    /**
     * Field _numberOfBands.
     */
    private int _numberOfBands;

    /**
     * keeps track of state for field: _numberOfBands
     */
    private boolean _has_numberOfBands;

    /**
     * Field _timeOffsetSerializerList.
     */
    private java.util.ArrayList<TimeOffsetSerializer> _timeOffsetSerializerList;

    public TimeOffsetArraySerializer() {
        super();
        // The list is created here and never replaced, so collection methods need no null check
        // and a new instance has a count of 0.
        this._timeOffsetSerializerList = new ArrayList<TimeOffsetSerializer>();
    }

    // -----------/
    // - Methods -
    // -----------/

    /**
     * 
     * 
     * @param vTimeOffsetSerializer
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     */
    public void addTimeOffsetSerializer(final TimeOffsetSerializer vTimeOffsetSerializer)
            throws java.lang.IndexOutOfBoundsException {
        // Appends without any check, so duplicate and null entries are stored.
        this._timeOffsetSerializerList.add(vTimeOffsetSerializer);
    }

    /**
     * 
     * 
     * @param index
     * @param vTimeOffsetSerializer
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     */
    public void addTimeOffsetSerializer(final int index,
            final TimeOffsetSerializer vTimeOffsetSerializer)
            throws java.lang.IndexOutOfBoundsException {
        // Inserts and shifts later entries up by one; ArrayList accepts 0 through the current
        // size, where the size itself appends.
        this._timeOffsetSerializerList.add(index, vTimeOffsetSerializer);
    }

    public void clearTimeOffsetSerializer() {
        // Empties the list but leaves numberOfBands and its flag unchanged, so the two can
        // disagree afterwards.
        this._timeOffsetSerializerList.clear();
    }

    /**
     * Method enumerateTimeOffsetSerializer.
     * 
     * @return an Enumeration over all possible elements of this
     *         collection
     */
    public java.util.Enumeration<? extends TimeOffsetSerializer> enumerateTimeOffsetSerializer() {
        // Walks the live list; changing it during enumeration will normally throw
        // ConcurrentModificationException.
        return new org.exolab.castor.util.IteratorEnumeration(
                this._timeOffsetSerializerList.iterator());
    }

    /**
     * Returns the value of field 'numberOfBands'.
     * 
     * @return the value of field 'numberOfBands'.
     */
    public int getNumberOfBands() {
        // numberOfBands is stored on its own; nothing in this class keeps it equal to the number
        // of entries, e.g. it can read 8 while the list holds 3.
        return this._numberOfBands;
    }

    /**
     * Method getTimeOffsetSerializer.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     * @return the value of the TimeOffsetSerializer at the given
     *         index
     */
    public TimeOffsetSerializer getTimeOffsetSerializer(final int index)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if ((index < 0) || (index > this._timeOffsetSerializerList.size())) {
            throw new IndexOutOfBoundsException();
        }

        return this._timeOffsetSerializerList.get(index);
    }

    /**
     * Method getTimeOffsetSerializer.Returns the contents of the
     * collection in an Array.  <p>Note:  Just in case the
     * collection contents are changing in another thread, we pass
     * a 0-length Array of the correct type into the API call.  This
     * way we <i>know</i> that the Array returned is of exactly the
     * correct length.
     * 
     * @return this collection as an Array
     */
    public TimeOffsetSerializer[] getTimeOffsetSerializer() {
        TimeOffsetSerializer[] array = new TimeOffsetSerializer[0];
        // The array is new, so editing it does not change the list, but it holds the same entry
        // objects.
        return this._timeOffsetSerializerList.toArray(array);
    }

    /**
     * Method getTimeOffsetSerializerCount.
     * 
     * @return the size of this collection
     */
    public int getTimeOffsetSerializerCount() {
        return this._timeOffsetSerializerList.size();
    }

    /**
     * Method hasNumberOfBands.
     * 
     * @return true if field NumberOfBands has been set
     */
    public boolean hasNumberOfBands() {
        return this._has_numberOfBands;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Only ValidationException becomes false; other exceptions from validation pass
            // through.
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
     * Method removeTimeOffsetSerializer.
     * 
     * @param vTimeOffsetSerializer
     * @return true if the object was removed from the collection.
     */
    public boolean removeTimeOffsetSerializer(final TimeOffsetSerializer vTimeOffsetSerializer) {
        // Removes only the first entry equal to the argument; later duplicates stay.
        final boolean removed = _timeOffsetSerializerList.remove(vTimeOffsetSerializer);
        return removed;
    }

    /**
     * Sets the value of field 'numberOfBands'.
     * 
     * @param numberOfBands
     *            the value of field 'numberOfBands'.
     */
    public void setNumberOfBands(final int numberOfBands) {
        this._numberOfBands = numberOfBands;
        // The flag tells an explicit 0 bands apart from a count that was never set; the list is
        // not touched.
        this._has_numberOfBands = true;
    }

    /**
     * 
     * 
     * @param index
     * @param vTimeOffsetSerializer
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the
     *             collection
     */
    public void setTimeOffsetSerializer(final int index,
            final TimeOffsetSerializer vTimeOffsetSerializer)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if ((index < 0) || (index > this._timeOffsetSerializerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        this._timeOffsetSerializerList.set(index, vTimeOffsetSerializer);
    }

    /**
     * 
     * 
     * @param timeOffsetSerializerArray
     */
    public void setTimeOffsetSerializer(
            final TimeOffsetSerializer[] timeOffsetSerializerArray) {
        // -- copy array
        this._timeOffsetSerializerList.clear();

        // The list is cleared before the array's length is read, so a null array throws
        // NullPointerException with the list already empty; entries are copied by reference, nulls
        // included.
        for (int i = 0; i < timeOffsetSerializerArray.length; i++) {
            this._timeOffsetSerializerList.add(timeOffsetSerializerArray[i]);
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
     *         com.tellalin.pro.audio.device.persistence.db.xml.TimeOffsetArraySerializer
     */
    public static com.tellalin.pro.audio.device.persistence.db.xml.TimeOffsetArraySerializer unmarshal(
            final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // The cast relies on Castor building an instance of the class passed in; input that does
        // not fit fails with MarshalException or ValidationException.
        return (com.tellalin.pro.audio.device.persistence.db.xml.TimeOffsetArraySerializer) Unmarshaller
                .unmarshal(
                        com.tellalin.pro.audio.device.persistence.db.xml.TimeOffsetArraySerializer.class,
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
        validator.validate(this);
    }

}
