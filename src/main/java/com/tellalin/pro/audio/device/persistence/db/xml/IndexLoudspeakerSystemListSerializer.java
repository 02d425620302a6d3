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
 * The index's list of loudspeaker systems.
 */
public class IndexLoudspeakerSystemListSerializer implements Serializable {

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
            mArray[index] = (IndexLoudspeakerSystemSerializer) this._indexLoudspeakerSystemSerializerList.get(index);
        }
        return mArray;
    }

    public int getIndexLoudspeakerSystemSerializerCount() {
        return this._indexLoudspeakerSystemSerializerList.size();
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

    public void setIndexLoudspeakerSystemSerializer(final IndexLoudspeakerSystemSerializer[] indexLoudspeakerSystemSerializerArray) {
        this._indexLoudspeakerSystemSerializerList.clear();
        for (int i = 0; i < indexLoudspeakerSystemSerializerArray.length; i++) {
            this._indexLoudspeakerSystemSerializerList.add(indexLoudspeakerSystemSerializerArray[i]);
        }
    }

    public static IndexLoudspeakerSystemListSerializer unmarshal(final Reader reader)
            throws MarshalException, ValidationException {
        return (IndexLoudspeakerSystemListSerializer) Unmarshaller.unmarshal(IndexLoudspeakerSystemListSerializer.class, reader);
    }

    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
