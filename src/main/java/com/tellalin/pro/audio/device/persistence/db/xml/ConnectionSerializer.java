/*
 * Holds one connection for XML binding: a name, an int node type guarded by a set flag, and an
 * ordered list of jacks. Jacks are appended one at a time or swapped in wholesale from an array.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

/**
 * A named amplifier connection, with its node type and jacks.
 */
public class ConnectionSerializer implements Serializable {

    private String _name;

    private int _type;

    /** keeps track of state for field: _type */
    private boolean _has_type;

    /**
     * Created in the constructor and never reassigned, so the accessors never see null; it accepts
     * duplicate and null entries.
     */
    private ArrayList _jackSerializerList;

    public ConnectionSerializer() {
        super();
        this._jackSerializerList = new ArrayList();
    }

    public String getName() {
        return this._name;
    }

    public int getType() {
        return this._type;
    }

    public boolean hasType() {
        return this._has_type;
    }

    public void addJackSerializer(final JackSerializer vJackSerializer) throws IndexOutOfBoundsException {
        this._jackSerializerList.add(vJackSerializer);
    }

    /**
     * The enumeration walks the live list, so adding jacks while it is in use makes ArrayList's
     * iterator fail with ConcurrentModificationException.
     */
    public Enumeration enumerateJackSerializer() {
        return new IteratorEnumeration(this._jackSerializerList.iterator());
    }

    public JackSerializer[] getJackSerializer() {
        int size = this._jackSerializerList.size();
        JackSerializer[] mArray = new JackSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (JackSerializer) this._jackSerializerList.get(index);
        }
        return mArray;
    }

    public int getJackSerializerCount() {
        return this._jackSerializerList.size();
    }

    public void setName(final String name) {
        this._name = name;
    }

    public void setType(final int type) {
        this._type = type;
        this._has_type = true;
    }

    /**
     * For example, three jacks followed by an array of two leaves a count of 2: the old entries
     * are dropped, not merged.
     */
    public void setJackSerializer(final JackSerializer[] jackSerializerArray) {
        this._jackSerializerList.clear();
        for (int i = 0; i < jackSerializerArray.length; i++) {
            this._jackSerializerList.add(jackSerializerArray[i]);
        }
    }

}
