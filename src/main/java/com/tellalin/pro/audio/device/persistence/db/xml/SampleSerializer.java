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
 * One sample of a directivity slice: magnitude arrays and optional time offset arrays.
 */
public class SampleSerializer implements Serializable {

    private ArrayList _magnitudeArraySerializerList;

    private ArrayList _timeOffsetArraySerializerList;

    public SampleSerializer() {
        super();
        this._magnitudeArraySerializerList = new ArrayList();
        this._timeOffsetArraySerializerList = new ArrayList();
    }

    public void addMagnitudeArraySerializer(final MagnitudeArraySerializer vMagnitudeArraySerializer) throws IndexOutOfBoundsException {
        this._magnitudeArraySerializerList.add(vMagnitudeArraySerializer);
    }

    public Enumeration enumerateMagnitudeArraySerializer() {
        return new IteratorEnumeration(this._magnitudeArraySerializerList.iterator());
    }

    public MagnitudeArraySerializer[] getMagnitudeArraySerializer() {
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
        this._timeOffsetArraySerializerList.add(vTimeOffsetArraySerializer);
    }

    public Enumeration enumerateTimeOffsetArraySerializer() {
        return new IteratorEnumeration(this._timeOffsetArraySerializerList.iterator());
    }

    public TimeOffsetArraySerializer[] getTimeOffsetArraySerializer() {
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

    public void setMagnitudeArraySerializer(final MagnitudeArraySerializer[] magnitudeArraySerializerArray) {
        this._magnitudeArraySerializerList.clear();
        for (int i = 0; i < magnitudeArraySerializerArray.length; i++) {
            this._magnitudeArraySerializerList.add(magnitudeArraySerializerArray[i]);
        }
    }

    public void setTimeOffsetArraySerializer(final TimeOffsetArraySerializer[] timeOffsetArraySerializerArray) {
        this._timeOffsetArraySerializerList.clear();
        for (int i = 0; i < timeOffsetArraySerializerArray.length; i++) {
            this._timeOffsetArraySerializerList.add(timeOffsetArraySerializerArray[i]);
        }
    }

    public static SampleSerializer unmarshal(final Reader reader)
            throws MarshalException, ValidationException {
        return (SampleSerializer) Unmarshaller.unmarshal(SampleSerializer.class, reader);
    }

    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
