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
 * Castor-bound holder for a list of MagnitudeSerializer entries plus a band count.
 */
public class MagnitudeArraySerializer implements Serializable {
    // --- Specifications ---
    private int _numberOfBands;

    /**
     * Distinguishes an explicit band count of 0 from one that was never set, since the int
     * defaults to 0 either way.
     */
    private boolean _has_numberOfBands;

    // --- Magnitude data ---
    private ArrayList _magnitudeSerializerList;

    public MagnitudeArraySerializer() {
        super();
        _magnitudeSerializerList = new ArrayList();
    }

    public void addMagnitudeSerializer(MagnitudeSerializer vMagnitudeSerializer)
            throws IndexOutOfBoundsException {
        _magnitudeSerializerList.add(vMagnitudeSerializer);
    }

    /**
     * An index equal to the size appends. Indexes outside 0..size make ArrayList throw
     * IndexOutOfBoundsException.
     */
    public void addMagnitudeSerializer(int index,
            MagnitudeSerializer vMagnitudeSerializer)
            throws IndexOutOfBoundsException {
        _magnitudeSerializerList.add(index, vMagnitudeSerializer);
    }

    public void clearMagnitudeSerializer() {
        _magnitudeSerializerList.clear();
    }

    /**
     * The enumeration is backed by the live list. Changing the list during enumeration causes
     * ConcurrentModificationException.
     */
    public Enumeration enumerateMagnitudeSerializer() {
        return new IteratorEnumeration(_magnitudeSerializerList.iterator());
    }

    public MagnitudeSerializer getMagnitudeSerializer(int index)
            throws IndexOutOfBoundsException {
        if (index < 0 || index > _magnitudeSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }

        return (MagnitudeSerializer) _magnitudeSerializerList.get(index);
    }

    /**
     * Returns a new array of the current size holding the same element references. An empty list
     * gives a zero-length array.
     */
    public MagnitudeSerializer[] getMagnitudeSerializer() {
        int size = _magnitudeSerializerList.size();
        MagnitudeSerializer[] mArray = new MagnitudeSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (MagnitudeSerializer) _magnitudeSerializerList.get(index);
        }
        return mArray;
    }

    public int getMagnitudeSerializerCount() {
        return _magnitudeSerializerList.size();
    }

    /**
     * Stored independently of getMagnitudeSerializerCount(). Adding or removing entries never
     * updates it.
     */
    public int getNumberOfBands() {
        return _numberOfBands;
    }

    public boolean hasNumberOfBands() {
        return _has_numberOfBands;
    }

    /**
     * Method isValid.
     *
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     *
     * @param out
     * @throws MarshalException if object is null or if any SAXException is thrown during marshaling
     * @throws ValidationException if this object is an invalid instance according to the schema
     */
    public void marshal(Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     *
     * @param handler
     * @throws IOException if an IOException occurs during marshaling
     * @throws ValidationException if this object is an invalid instance according to the schema
     * @throws MarshalException if object is null or if any SAXException is thrown during marshaling
     */
    public void marshal(ContentHandler handler)
            throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Method removeMagnitudeSerializer.
     *
     * @param vMagnitudeSerializer
     * @return true if the object was removed from the collection.
     */
    public boolean removeMagnitudeSerializer(
            MagnitudeSerializer vMagnitudeSerializer) {
        // Removes the first entry equal to the argument, if there is one. Other equal entries
        // remain.
        boolean removed = _magnitudeSerializerList.remove(vMagnitudeSerializer);
        return removed;
    }

    public void setMagnitudeSerializer(int index,
            MagnitudeSerializer vMagnitudeSerializer)
            throws IndexOutOfBoundsException {
        if (index < 0 || index > _magnitudeSerializerList.size()) {
            throw new IndexOutOfBoundsException();
        }
        _magnitudeSerializerList.set(index, vMagnitudeSerializer);
    }

    public void setMagnitudeSerializer(
            MagnitudeSerializer[] magnitudeSerializerArray) {
        // Clearing happens before the array is read. A null array throws NullPointerException and
        // leaves the list empty.
        _magnitudeSerializerList.clear();
        for (int i = 0; i < magnitudeSerializerArray.length; i++) {
            _magnitudeSerializerList.add(magnitudeSerializerArray[i]);
        }
    }

    public void setNumberOfBands(int numberOfBands) {
        this._numberOfBands = numberOfBands;
        this._has_numberOfBands = true;
    }

    /**
     * Method unmarshal.
     *
     * @param reader
     * @return the unmarshaled com.tellalin.pro.audio.device.persistence.db.xml.MagnitudeArraySerializer
     * @throws MarshalException if object is null or if any SAXException is thrown during marshaling
     * @throws ValidationException if this object is an invalid instance according to the schema
     */
    public static MagnitudeArraySerializer unmarshal(Reader reader)
            throws MarshalException, ValidationException {
        // Lazily caches the Class in a static field without locking. A race only resolves the same
        // class twice.
        return (MagnitudeArraySerializer) Unmarshaller.unmarshal(magnitudeArraySerializerClass == null ? (magnitudeArraySerializerClass = MagnitudeArraySerializer.classForName("com.tellalin.pro.audio.device.persistence.db.xml.MagnitudeArraySerializer")) : magnitudeArraySerializerClass,
                reader);
    }

    /**
     * Method validate.
     *
     * @throws ValidationException if this object is an invalid instance according to the schema
     */
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }

    static Class magnitudeArraySerializerClass;

    /**
     * Class.forName helper method
     **/
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Rethrown as an Error so the lookup can be used inline in unmarshal without a checked
            // exception.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
