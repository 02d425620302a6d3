/*
 * Keeps the model entries of the index as an ordered list and can also stand as its own XML
 * document through Castor. The static unmarshal builds the list from a Reader, the marshal
 * overloads write it out, and validate or isValid check it with a Castor Validator. Entries go in
 * through addIndexModelSerializer or setIndexModelSerializer. They come out as a copied array, a
 * count, or an Enumeration over the live list.
 */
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
 * The index's list of models, in the order of Index.xml.
 */
public class IndexModelListSerializer implements Serializable {

    /**
     * Never null: it is made in the constructor and afterwards only cleared or appended to.
     */
    private ArrayList _indexModelSerializerList;

    public IndexModelListSerializer() {
        super();
        this._indexModelSerializerList = new ArrayList();
    }

    public void addIndexModelSerializer(final IndexModelSerializer vIndexModelSerializer) throws IndexOutOfBoundsException {
        // Duplicates are not detected, so adding the same entry twice lists it twice.
        this._indexModelSerializerList.add(vIndexModelSerializer);
    }

    public Enumeration enumerateIndexModelSerializer() {
        // Walks the live list, so changing the list during the walk makes the ArrayList iterator
        // throw ConcurrentModificationException.
        return new IteratorEnumeration(this._indexModelSerializerList.iterator());
    }

    public IndexModelSerializer[] getIndexModelSerializer() {
        // Builds a new array of the current size on every call; with no entries the result is
        // zero-length, not null.
        int size = this._indexModelSerializerList.size();
        IndexModelSerializer[] mArray = new IndexModelSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (IndexModelSerializer) this._indexModelSerializerList.get(index);
        }
        return mArray;
    }

    public int getIndexModelSerializerCount() {
        return this._indexModelSerializerList.size();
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

    public void setIndexModelSerializer(final IndexModelSerializer[] indexModelSerializerArray) {
        // Because clear runs first, a null array leaves the list emptied and then throws
        // NullPointerException.
        this._indexModelSerializerList.clear();
        for (int i = 0; i < indexModelSerializerArray.length; i++) {
            this._indexModelSerializerList.add(indexModelSerializerArray[i]);
        }
    }

    public static IndexModelListSerializer unmarshal(final Reader reader)
            throws MarshalException, ValidationException {
        return (IndexModelListSerializer) Unmarshaller.unmarshal(IndexModelListSerializer.class, reader);
    }

    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
