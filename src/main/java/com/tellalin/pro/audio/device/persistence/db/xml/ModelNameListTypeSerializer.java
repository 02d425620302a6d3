/*
 * Ordered, growable collection of ModelNameSerializer entries with index-based and array-based
 * access, forming the list part of the model name list XML binding. All methods read or change one
 * shared ArrayList; the descriptor's handler reads it through the array getter when writing and
 * calls the single-argument add once per element when reading, so element order in XML follows
 * list order. The marshal methods are left to the concrete subclass.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public abstract class ModelNameListTypeSerializer implements Serializable {

    /** Internal content storage */
    private ArrayList _modelNameSerializerList = new ArrayList();

    public ModelNameListTypeSerializer() {
        super();
    }

    public void addModelNameSerializer(final ModelNameSerializer vModelNameSerializer)
            throws IndexOutOfBoundsException {
        this._modelNameSerializerList.add(vModelNameSerializer);
    }

    public void addModelNameSerializer(final int index,
            final ModelNameSerializer vModelNameSerializer) throws IndexOutOfBoundsException {
        // Inserting at an index shifts later entries right; an index equal to the size appends,
        // while a negative or larger index throws IndexOutOfBoundsException.
        this._modelNameSerializerList.add(index, vModelNameSerializer);
    }

    /**
     * Method clearModelNameSerializer.
     */
    public void clearModelNameSerializer() {
        this._modelNameSerializerList.clear();
    }

    /**
     * Method enumerateModelNameSerializer.
     *
     * @return an Enumeration over all ModelNameSerializer elements
     */
    public Enumeration enumerateModelNameSerializer() {
        // The enumeration walks the live list, so changing the list while enumerating makes the
        // underlying iterator throw ConcurrentModificationException.
        return new IteratorEnumeration(this._modelNameSerializerList.iterator());
    }

    public ModelNameSerializer getModelNameSerializer(final int index)
            throws IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._modelNameSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (ModelNameSerializer) this._modelNameSerializerList.get(index);
    }

    /**
     * Method getModelNameSerializer.Returns the contents of the collection in an Array.
     *
     * @return this collection as an Array
     */
    public ModelNameSerializer[] getModelNameSerializer() {
        // Builds a new array on each call holding the same element references, so reordering the
        // array does not touch the list but changing an element does.
        final int size = this._modelNameSerializerList.size();
        final ModelNameSerializer[] mArray = new ModelNameSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (ModelNameSerializer) this._modelNameSerializerList.get(index);
        }
        return mArray;
    }

    /**
     * Method getModelNameSerializerCount.
     *
     * @return the size of this collection
     */
    public int getModelNameSerializerCount() {
        return this._modelNameSerializerList.size();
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

    public abstract void marshal(Writer out) throws MarshalException, ValidationException;

    public abstract void marshal(ContentHandler handler)
            throws IOException, MarshalException, ValidationException;

    public boolean removeModelNameSerializer(final ModelNameSerializer vModelNameSerializer) {
        // Removes only the first entry equal to the argument; returns false and leaves the list
        // unchanged when none matches.
        final boolean removed = this._modelNameSerializerList.remove(vModelNameSerializer);
        return removed;
    }

    public void setModelNameSerializer(final int index,
            final ModelNameSerializer vModelNameSerializer) throws IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index > this._modelNameSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Replaces the entry in place, so the list size stays the same.
        this._modelNameSerializerList.set(index, vModelNameSerializer);
    }

    public void setModelNameSerializer(final ModelNameSerializer[] modelNameSerializerArray) {
        // -- copy array
        this._modelNameSerializerList.clear();

        // The list was emptied just before this loop, so a null array throws NullPointerException
        // with the list already empty. Null elements are copied as they are.
        for (int i = 0; i < modelNameSerializerArray.length; i++) {
            this._modelNameSerializerList.add(modelNameSerializerArray[i]);
        }
    }

    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
