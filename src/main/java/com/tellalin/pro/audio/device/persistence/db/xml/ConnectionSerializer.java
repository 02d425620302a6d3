package com.tellalin.pro.audio.device.persistence.db.xml;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * A named amplifier connection, with its node type and jacks.
 */
public class ConnectionSerializer implements Serializable {

    private String _name;

    private int _type;

    /** keeps track of state for field: _type */
    private boolean _has_type;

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

    /** true if this object is valid according to the schema */
    public boolean isValid() {
        try {
            this.validate();
        } catch (final ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(final ContentHandler handler)
            throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public void setName(final String name) {
        this._name = name;
    }

    public void setType(final int type) {
        this._type = type;
        this._has_type = true;
    }

    public void setJackSerializer(final JackSerializer[] jackSerializerArray) {
        this._jackSerializerList.clear();
        for (int i = 0; i < jackSerializerArray.length; i++) {
            this._jackSerializerList.add(jackSerializerArray[i]);
        }
    }

    public static ConnectionSerializer unmarshal(final Reader reader)
            throws MarshalException, ValidationException {
        return (ConnectionSerializer) Unmarshaller.unmarshal(ConnectionSerializer.class, reader);
    }

    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
