/*
 * Holds one slice as a sample count and an ordered list of samples. The count is a primitive
 * paired with a has-flag so that "unset" can be told from zero. The count and the list are set
 * independently, so nothing here makes them agree.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

/**
 * One slice of a directivity map: its samples in order.
 */
public class SliceSerializer implements Serializable {

    /**
     * Defaults to 0 until set; hasNumberOfSamples tells an explicit 0 from no value.
     */
    private int _numberOfSamples;

    /** keeps track of state for field: _numberOfSamples */
    private boolean _has_numberOfSamples;

    private ArrayList _sampleSerializerList;

    public SliceSerializer() {
        super();
        this._sampleSerializerList = new ArrayList();
    }

    public int getNumberOfSamples() {
        return this._numberOfSamples;
    }

    /**
     * True once setNumberOfSamples has run, whatever value it was given; nothing here clears it.
     */
    public boolean hasNumberOfSamples() {
        return this._has_numberOfSamples;
    }

    /**
     * Appends in order and does not update the number of samples field; for example, adding three
     * samples leaves getNumberOfSamples at whatever was set before.
     */
    public void addSampleSerializer(final SampleSerializer vSampleSerializer) throws IndexOutOfBoundsException {
        this._sampleSerializerList.add(vSampleSerializer);
    }

    public Enumeration enumerateSampleSerializer() {
        // Iterates the live list, so adding or replacing samples during enumeration makes
        // ArrayList throw ConcurrentModificationException.
        return new IteratorEnumeration(this._sampleSerializerList.iterator());
    }

    public SampleSerializer[] getSampleSerializer() {
        // Copies into a new array sized from the current list count, not from the number of
        // samples field.
        int size = this._sampleSerializerList.size();
        SampleSerializer[] mArray = new SampleSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (SampleSerializer) this._sampleSerializerList.get(index);
        }
        return mArray;
    }

    public int getSampleSerializerCount() {
        return this._sampleSerializerList.size();
    }

    public void setNumberOfSamples(final int numberOfSamples) {
        this._numberOfSamples = numberOfSamples;
        this._has_numberOfSamples = true;
    }

    public void setSampleSerializer(final SampleSerializer[] sampleSerializerArray) {
        // Clears then copies, a full replacement; a null array leaves the slice with no samples
        // and throws NullPointerException.
        this._sampleSerializerList.clear();
        for (int i = 0; i < sampleSerializerArray.length; i++) {
            this._sampleSerializerList.add(sampleSerializerArray[i]);
        }
    }

}
