/*
 * Holds one connection group as read from or written to XML: a name, an int node type with a flag
 * telling whether it was set, and an ordered list of connections. Callers fill the list either one
 * entry at a time or by replacing it wholesale from an array.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;

/**
 * A named group of amplifier connections, with its node type.
 */
public class ConnectionGroupSerializer implements Serializable {

    private String _name;

    /**
     * 0 is both the default and a usable value, so only hasType tells a type set to 0 from an
     * unset one.
     */
    private int _type;

    /** keeps track of state for field: _type */
    private boolean _has_type;

    private ArrayList _connectionSerializerList;

    public ConnectionGroupSerializer() {
        super();
        this._connectionSerializerList = new ArrayList();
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

    public void addConnectionSerializer(final ConnectionSerializer vConnectionSerializer) throws IndexOutOfBoundsException {
        this._connectionSerializerList.add(vConnectionSerializer);
    }

    public Enumeration enumerateConnectionSerializer() {
        return new IteratorEnumeration(this._connectionSerializerList.iterator());
    }

    /**
     * Copies into a fresh array, so changing the array leaves the list alone, though the
     * connection objects themselves are shared.
     */
    public ConnectionSerializer[] getConnectionSerializer() {
        int size = this._connectionSerializerList.size();
        ConnectionSerializer[] mArray = new ConnectionSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (ConnectionSerializer) this._connectionSerializerList.get(index);
        }
        return mArray;
    }

    public int getConnectionSerializerCount() {
        return this._connectionSerializerList.size();
    }

    public void setName(final String name) {
        this._name = name;
    }

    public void setType(final int type) {
        this._type = type;
        this._has_type = true;
    }

    /**
     * Clears first, then copies; a null array throws NullPointerException after the list has
     * already been emptied.
     */
    public void setConnectionSerializer(final ConnectionSerializer[] connectionSerializerArray) {
        this._connectionSerializerList.clear();
        for (int i = 0; i < connectionSerializerArray.length; i++) {
            this._connectionSerializerList.add(connectionSerializerArray[i]);
        }
    }

}
