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

    public void setSliceSerializer(final SliceSerializer[] sliceSerializerArray) {
        this._sliceSerializerList.clear();
        for (int i = 0; i < sliceSerializerArray.length; i++) {
            this._sliceSerializerList.add(sliceSerializerArray[i]);
        }
    }

    public static DirectivityMapSerializer unmarshal(final Reader reader)
            throws MarshalException, ValidationException {
        return (DirectivityMapSerializer) Unmarshaller.unmarshal(DirectivityMapSerializer.class, reader);
    }

    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
