/*
 * Keeps an ordered list of IndexLoudspeakerSystemSerializer entries behind add, count, array and
 * replace-all methods, plus an Enumeration view. Unlike IndexModelListSerializer it has no
 * marshal, unmarshal or validate methods of its own. It is read and written as the loudspeaker
 * system list field that IndexSerializerDescriptor registers.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

/**
 * The index's list of loudspeaker systems.
 */
public class IndexLoudspeakerSystemListSerializer implements Serializable {

    /**
     * Created once in the constructor and never reassigned, so the other methods never find it
     * null.
     */
    private ArrayList _indexLoudspeakerSystemSerializerList;

    public IndexLoudspeakerSystemListSerializer() {
        super();
        this._indexLoudspeakerSystemSerializerList = new ArrayList();
    }

    public void addIndexLoudspeakerSystemSerializer(final IndexLoudspeakerSystemSerializer vIndexLoudspeakerSystemSerializer) throws IndexOutOfBoundsException {
        this._indexLoudspeakerSystemSerializerList.add(vIndexLoudspeakerSystemSerializer);
    }

    public Enumeration enumerateIndexLoudspeakerSystemSerializer() {
        return new IteratorEnumeration(this._indexLoudspeakerSystemSerializerList.iterator());
    }

    public IndexLoudspeakerSystemSerializer[] getIndexLoudspeakerSystemSerializer() {
        int size = this._indexLoudspeakerSystemSerializerList.size();
        IndexLoudspeakerSystemSerializer[] mArray = new IndexLoudspeakerSystemSerializer[size];
        for (int index = 0; index < size; index++) {
            // Each slot receives the stored reference, not a copy of the entry.
            mArray[index] = (IndexLoudspeakerSystemSerializer) this._indexLoudspeakerSystemSerializerList.get(index);
        }
        return mArray;
    }

    public int getIndexLoudspeakerSystemSerializerCount() {
        return this._indexLoudspeakerSystemSerializerList.size();
    }

    public void setIndexLoudspeakerSystemSerializer(final IndexLoudspeakerSystemSerializer[] indexLoudspeakerSystemSerializerArray) {
        // clear runs before the array is read, so a null array empties the list and then throws
        // NullPointerException.
        this._indexLoudspeakerSystemSerializerList.clear();
        for (int i = 0; i < indexLoudspeakerSystemSerializerArray.length; i++) {
            this._indexLoudspeakerSystemSerializerList.add(indexLoudspeakerSystemSerializerArray[i]);
        }
    }

}
