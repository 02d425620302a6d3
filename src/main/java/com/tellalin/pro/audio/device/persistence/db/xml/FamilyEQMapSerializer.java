/*
 * Holds both directions of the loudspeaker to family EQ mapping as two separate ordered lists,
 * each with the same set of accessors: append one entry, enumerate, copy out to an array, count,
 * and replace from an array. The whole tree is written, read and checked through Castor's static
 * Marshaller, Unmarshaller and a fresh Validator. Nothing here links the two lists, so an entry
 * added in one direction has no counterpart in the other unless the caller adds it there too.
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
 * Castor-bound root of FamilyEQMap.xml: loudspeaker to family EQ entries, and family EQ to
 * loudspeakers entries.
 */
public class FamilyEQMapSerializer implements Serializable {

    /**
     * Both lists are created in the constructor and only ever cleared, never replaced, so they are
     * never null.
     */
    private ArrayList _loudspeakerFamilyEQSerializerList;

    private ArrayList _familyEQLoudspeakerSerializerList;

    public FamilyEQMapSerializer() {
        super();
        this._loudspeakerFamilyEQSerializerList = new ArrayList();
        this._familyEQLoudspeakerSerializerList = new ArrayList();
    }

    /**
     * Appends at the end, keeping document order; duplicate and null entries are kept as given.
     */
    public void addLoudspeakerFamilyEQSerializer(final LoudspeakerFamilyEQSerializer vLoudspeakerFamilyEQSerializer) throws IndexOutOfBoundsException {
        this._loudspeakerFamilyEQSerializerList.add(vLoudspeakerFamilyEQSerializer);
    }

    /**
     * The enumeration reads the live list, so adding entries while walking it makes ArrayList's
     * iterator throw ConcurrentModificationException.
     */
    public Enumeration enumerateLoudspeakerFamilyEQSerializer() {
        return new IteratorEnumeration(this._loudspeakerFamilyEQSerializerList.iterator());
    }

    /**
     * Copies into a new array: three added entries give an array of length 3 holding the same
     * objects, so the list itself cannot be changed through the array.
     */
    public LoudspeakerFamilyEQSerializer[] getLoudspeakerFamilyEQSerializer() {
        int size = this._loudspeakerFamilyEQSerializerList.size();
        LoudspeakerFamilyEQSerializer[] mArray = new LoudspeakerFamilyEQSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (LoudspeakerFamilyEQSerializer) this._loudspeakerFamilyEQSerializerList.get(index);
        }
        return mArray;
    }

    public int getLoudspeakerFamilyEQSerializerCount() {
        return this._loudspeakerFamilyEQSerializerList.size();
    }

    public void addFamilyEQLoudspeakerSerializer(final FamilyEQLoudspeakerSerializer vFamilyEQLoudspeakerSerializer) throws IndexOutOfBoundsException {
        this._familyEQLoudspeakerSerializerList.add(vFamilyEQLoudspeakerSerializer);
    }

    public Enumeration enumerateFamilyEQLoudspeakerSerializer() {
        return new IteratorEnumeration(this._familyEQLoudspeakerSerializerList.iterator());
    }

    public FamilyEQLoudspeakerSerializer[] getFamilyEQLoudspeakerSerializer() {
        int size = this._familyEQLoudspeakerSerializerList.size();
        FamilyEQLoudspeakerSerializer[] mArray = new FamilyEQLoudspeakerSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (FamilyEQLoudspeakerSerializer) this._familyEQLoudspeakerSerializerList.get(index);
        }
        return mArray;
    }

    public int getFamilyEQLoudspeakerSerializerCount() {
        return this._familyEQLoudspeakerSerializerList.size();
    }

    /** true if this object is valid according to the schema */
    public boolean isValid() {
        // Only ValidationException is turned into false; any other exception from validation
        // reaches the caller.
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

    /**
     * Clears the list and then copies the array in order; a null array throws NullPointerException
     * with the list already emptied, and the list for the other direction is left untouched.
     */
    public void setLoudspeakerFamilyEQSerializer(final LoudspeakerFamilyEQSerializer[] loudspeakerFamilyEQSerializerArray) {
        this._loudspeakerFamilyEQSerializerList.clear();
        for (int i = 0; i < loudspeakerFamilyEQSerializerArray.length; i++) {
            this._loudspeakerFamilyEQSerializerList.add(loudspeakerFamilyEQSerializerArray[i]);
        }
    }

    public void setFamilyEQLoudspeakerSerializer(final FamilyEQLoudspeakerSerializer[] familyEQLoudspeakerSerializerArray) {
        this._familyEQLoudspeakerSerializerList.clear();
        for (int i = 0; i < familyEQLoudspeakerSerializerArray.length; i++) {
            this._familyEQLoudspeakerSerializerList.add(familyEQLoudspeakerSerializerArray[i]);
        }
    }

    /**
     * Castor is given FamilyEQMapSerializer.class as the target, which is why the cast of the
     * result holds.
     */
    public static FamilyEQMapSerializer unmarshal(final Reader reader)
            throws MarshalException, ValidationException {
        return (FamilyEQMapSerializer) Unmarshaller.unmarshal(FamilyEQMapSerializer.class, reader);
    }

    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
