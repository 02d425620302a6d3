/*
 * Holds one filter description that Castor reads and writes: a short name, a stage count and an
 * ordered list of BiQuadSerializer entries. Reading goes through the static unmarshal, writing
 * goes through either marshal overload, and validate or isValid check the object with a Castor
 * Validator. The stage count and the list are kept separately. Nothing here makes
 * getNumberOfStages agree with getBiQuadSerializerCount, so a caller that needs them to match must
 * check that itself.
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
 * Castor-bound root of a family EQ TechSheet.xml: the short name shown on the device, the number
 * of filter stages and the biquad coefficients of each listed stage, in stage order.
 */
public class FamilyeqDataSerializer implements Serializable {

    private String _shortName;

    /**
     * Defaults to 0 until setNumberOfStages runs; read hasNumberOfStages to tell an unset count
     * from a count that was set to 0.
     */
    private int _numberOfStages;

    /** keeps track of state for field: _numberOfStages */
    private boolean _has_numberOfStages;

    /**
     * Created in the constructor and never reassigned, only cleared and refilled, so it is never
     * null; it is a raw ArrayList holding BiQuadSerializer entries.
     */
    private ArrayList _biQuadSerializerList;

    public FamilyeqDataSerializer() {
        super();
        this._biQuadSerializerList = new ArrayList();
    }

    public String getShortName() {
        return this._shortName;
    }

    public int getNumberOfStages() {
        return this._numberOfStages;
    }

    public boolean hasNumberOfStages() {
        return this._has_numberOfStages;
    }

    public void addBiQuadSerializer(final BiQuadSerializer vBiQuadSerializer) throws IndexOutOfBoundsException {
        // Appends at the end without checking for duplicates or null, and a null entry later comes
        // back as a null slot in getBiQuadSerializer.
        this._biQuadSerializerList.add(vBiQuadSerializer);
    }

    public Enumeration enumerateBiQuadSerializer() {
        // The enumeration walks the live list, so adding to it or calling setBiQuadSerializer
        // while the enumeration is in use makes the ArrayList iterator throw
        // ConcurrentModificationException.
        return new IteratorEnumeration(this._biQuadSerializerList.iterator());
    }

    public BiQuadSerializer[] getBiQuadSerializer() {
        // Copies the references into a new array on every call, so replacing slots in the result
        // leaves the list unchanged while the BiQuadSerializer objects themselves stay shared; an
        // empty list gives a zero-length array.
        int size = this._biQuadSerializerList.size();
        BiQuadSerializer[] mArray = new BiQuadSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (BiQuadSerializer) this._biQuadSerializerList.get(index);
        }
        return mArray;
    }

    public int getBiQuadSerializerCount() {
        return this._biQuadSerializerList.size();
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

    public void setShortName(final String shortName) {
        this._shortName = shortName;
    }

    public void setNumberOfStages(final int numberOfStages) {
        this._numberOfStages = numberOfStages;
        // The flag is raised even when the count is 0, and no method in this class lowers it
        // again.
        this._has_numberOfStages = true;
    }

    public void setBiQuadSerializer(final BiQuadSerializer[] biQuadSerializerArray) {
        // clear runs before the array is read, so a null array leaves the list empty and then
        // throws NullPointerException, and a zero-length array just empties it.
        this._biQuadSerializerList.clear();
        for (int i = 0; i < biQuadSerializerArray.length; i++) {
            this._biQuadSerializerList.add(biQuadSerializerArray[i]);
        }
    }

    public static FamilyeqDataSerializer unmarshal(final Reader reader)
            throws MarshalException, ValidationException {
        return (FamilyeqDataSerializer) Unmarshaller.unmarshal(FamilyeqDataSerializer.class, reader);
    }

    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
