/*
 * Keeps a loudspeaker's directivity slices as an ordered list for XML binding. Slices go in one at
 * a time through addSliceSerializer or all at once through setSliceSerializer, and come out as an
 * enumeration, an array copy or a count.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

/**
 * The directivity map of a loudspeaker: its slices in order.
 */
public class DirectivityMapSerializer implements Serializable {

    private ArrayList _sliceSerializerList;

    public DirectivityMapSerializer() {
        super();
        this._sliceSerializerList = new ArrayList();
    }

    public void addSliceSerializer(final SliceSerializer vSliceSerializer) throws IndexOutOfBoundsException {
        this._sliceSerializerList.add(vSliceSerializer);
    }

    public Enumeration enumerateSliceSerializer() {
        return new IteratorEnumeration(this._sliceSerializerList.iterator());
    }

    /**
     * Returns a new array on each call, in insertion order; an empty map gives a zero-length
     * array, never null.
     */
    public SliceSerializer[] getSliceSerializer() {
        int size = this._sliceSerializerList.size();
        SliceSerializer[] mArray = new SliceSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (SliceSerializer) this._sliceSerializerList.get(index);
        }
        return mArray;
    }

    public int getSliceSerializerCount() {
        return this._sliceSerializerList.size();
    }

    /**
     * Clears the old slices before copying, so the result holds only the array's slices.
     */
    public void setSliceSerializer(final SliceSerializer[] sliceSerializerArray) {
        this._sliceSerializerList.clear();
        for (int i = 0; i < sliceSerializerArray.length; i++) {
            this._sliceSerializerList.add(sliceSerializerArray[i]);
        }
    }

}
