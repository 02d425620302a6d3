/*
 * Holds one sample as two independent lists, one of magnitude arrays and one of time offset
 * arrays, both created empty in the constructor. Each list has its own add, replace-from-array,
 * copy-to-array, enumerate and count methods. Nothing here ties the two lists' lengths together,
 * so either can be empty while the other is not.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

/**
 * One sample of a directivity slice: magnitude arrays and optional time offset arrays.
 */
public class SampleSerializer implements Serializable {

    private ArrayList _magnitudeArraySerializerList;

    private ArrayList _timeOffsetArraySerializerList;

    public SampleSerializer() {
        super();
        // Both lists are created up front, so counts start at zero and no method meets a null
        // list.
        this._magnitudeArraySerializerList = new ArrayList();
        this._timeOffsetArraySerializerList = new ArrayList();
    }

    public void addMagnitudeArraySerializer(final MagnitudeArraySerializer vMagnitudeArraySerializer) throws IndexOutOfBoundsException {
        // Appends in order; null and repeated entries are stored as given.
        this._magnitudeArraySerializerList.add(vMagnitudeArraySerializer);
    }

    public Enumeration enumerateMagnitudeArraySerializer() {
        // Walks the live list, so changing magnitude arrays during enumeration makes ArrayList
        // throw ConcurrentModificationException.
        return new IteratorEnumeration(this._magnitudeArraySerializerList.iterator());
    }

    public MagnitudeArraySerializer[] getMagnitudeArraySerializer() {
        // Copies into a new array of the current size; the array is the caller's, but the elements
        // are shared with this sample.
        int size = this._magnitudeArraySerializerList.size();
        MagnitudeArraySerializer[] mArray = new MagnitudeArraySerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (MagnitudeArraySerializer) this._magnitudeArraySerializerList.get(index);
        }
        return mArray;
    }

    public int getMagnitudeArraySerializerCount() {
        return this._magnitudeArraySerializerList.size();
    }

    public void addTimeOffsetArraySerializer(final TimeOffsetArraySerializer vTimeOffsetArraySerializer) throws IndexOutOfBoundsException {
        // Adds to the time offset list only; the magnitude list is not touched.
        this._timeOffsetArraySerializerList.add(vTimeOffsetArraySerializer);
    }

    public Enumeration enumerateTimeOffsetArraySerializer() {
        // Like the magnitude enumeration, this one is live over its list.
        return new IteratorEnumeration(this._timeOffsetArraySerializerList.iterator());
    }

    public TimeOffsetArraySerializer[] getTimeOffsetArraySerializer() {
        // Returns a zero-length array when no time offset arrays were added.
        int size = this._timeOffsetArraySerializerList.size();
        TimeOffsetArraySerializer[] mArray = new TimeOffsetArraySerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (TimeOffsetArraySerializer) this._timeOffsetArraySerializerList.get(index);
        }
        return mArray;
    }

    public int getTimeOffsetArraySerializerCount() {
        return this._timeOffsetArraySerializerList.size();
    }

    public void setMagnitudeArraySerializer(final MagnitudeArraySerializer[] magnitudeArraySerializerArray) {
        // Clearing first makes this a full replacement. A null array leaves the magnitude list
        // empty and then throws NullPointerException.
        this._magnitudeArraySerializerList.clear();
        for (int i = 0; i < magnitudeArraySerializerArray.length; i++) {
            this._magnitudeArraySerializerList.add(magnitudeArraySerializerArray[i]);
        }
    }

    public void setTimeOffsetArraySerializer(final TimeOffsetArraySerializer[] timeOffsetArraySerializerArray) {
        // Replaces only the time offset list; a null array clears it and then throws
        // NullPointerException.
        this._timeOffsetArraySerializerList.clear();
        for (int i = 0; i < timeOffsetArraySerializerArray.length; i++) {
            this._timeOffsetArraySerializerList.add(timeOffsetArraySerializerArray[i]);
        }
    }

}
