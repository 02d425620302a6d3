/*
 * Holds the root XML payload for loudspeaker data: an ordered list of
 * LoudspeakerTechSheetSerializer entries plus one LoudspeakerDirectivitySerializer, read and
 * written through Castor. unmarshal builds an instance from a Reader using the rules in
 * LoudspeakerDataSerializerDescriptor. That descriptor fills the list one element at a time
 * through addLoudspeakerTechSheetSerializer and sets the directivity through its setter. marshal
 * walks the same descriptor to write the object back out. validate and isValid check the object
 * against the descriptor's rules, under which the directivity is required and the list may be
 * empty.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import java.util.ArrayList;
import java.util.Enumeration;

import org.exolab.castor.util.IteratorEnumeration;
import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public class LoudspeakerDataSerializer implements java.io.Serializable {

    /**
     * List order is the order in which tech sheets are written as XML elements; the
     * single-argument add appends, while the indexed add shifts later entries one place to the
     * right.
     */
    private ArrayList _loudspeakerTechSheetSerializerList;

    private LoudspeakerDirectivitySerializer _loudspeakerDirectivitySerializer;

    public LoudspeakerDataSerializer() {
        super();
        this._loudspeakerTechSheetSerializerList = new ArrayList<LoudspeakerTechSheetSerializer>();
    }

    public void addLoudspeakerTechSheetSerializer(
            final LoudspeakerTechSheetSerializer vLoudspeakerTechSheetSerializer)
            throws IndexOutOfBoundsException {
        this._loudspeakerTechSheetSerializerList.add(vLoudspeakerTechSheetSerializer);
    }

    public void addLoudspeakerTechSheetSerializer(
            final int index,
            final LoudspeakerTechSheetSerializer vLoudspeakerTechSheetSerializer)
            throws IndexOutOfBoundsException {
        this._loudspeakerTechSheetSerializerList.add(index, vLoudspeakerTechSheetSerializer);
    }

    public void clearLoudspeakerTechSheetSerializer() {
        this._loudspeakerTechSheetSerializerList.clear();
    }

    /**
     * Wraps a live iterator over the list, so changing the list while enumerating makes the next
     * step fail as any ArrayList iterator does, with ConcurrentModificationException.
     */
    public Enumeration enumerateLoudspeakerTechSheetSerializer() {
        return new IteratorEnumeration(this._loudspeakerTechSheetSerializerList.iterator());
    }

    public LoudspeakerDirectivitySerializer getLoudspeakerDirectivitySerializer() {
        return this._loudspeakerDirectivitySerializer;
    }

    /**
     * Negative indexes and indexes above the size are rejected here; an index equal to the size
     * reaches ArrayList.get. Either way the caller gets IndexOutOfBoundsException.
     */
    public LoudspeakerTechSheetSerializer getLoudspeakerTechSheetSerializer(final int index)
            throws IndexOutOfBoundsException {
        if ((index < 0) || (index > this._loudspeakerTechSheetSerializerList.size())) {
            throw new IndexOutOfBoundsException();
        }

        return (LoudspeakerTechSheetSerializer) this._loudspeakerTechSheetSerializerList
                .get(index);
    }

    /**
     * Copies the element references into a new array, so resizing or reordering the returned array
     * leaves the list untouched; the descriptor's getValue reads the list through this method.
     */
    public LoudspeakerTechSheetSerializer[] getLoudspeakerTechSheetSerializer() {
        int size = this._loudspeakerTechSheetSerializerList.size();
        LoudspeakerTechSheetSerializer[] mArray = new LoudspeakerTechSheetSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (LoudspeakerTechSheetSerializer) this._loudspeakerTechSheetSerializerList
                    .get(index);
        }
        return mArray;
    }

    public int getLoudspeakerTechSheetSerializerCount() {
        return this._loudspeakerTechSheetSerializerList.size();
    }

    /**
     * Turns the ValidationException from validate into false, which drops the reason; call
     * validate directly to learn which rule failed.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final java.io.Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Removes only the first entry that equals the argument and returns false, leaving the list
     * unchanged, when no entry matches.
     */
    public boolean removeLoudspeakerTechSheetSerializer(
            final LoudspeakerTechSheetSerializer vLoudspeakerTechSheetSerializer) {
        boolean removed = this._loudspeakerTechSheetSerializerList.remove(vLoudspeakerTechSheetSerializer);
        return removed;
    }

    public void setLoudspeakerDirectivitySerializer(
            LoudspeakerDirectivitySerializer loudspeakerDirectivitySerializer) {
        this._loudspeakerDirectivitySerializer = loudspeakerDirectivitySerializer;

    }

    public void setLoudspeakerTechSheetSerializer(
            final int index,
            final LoudspeakerTechSheetSerializer vLoudspeakerTechSheetSerializer)
            throws IndexOutOfBoundsException {
        if ((index < 0) || (index > this._loudspeakerTechSheetSerializerList.size())) {
            throw new IndexOutOfBoundsException();
        }
        this._loudspeakerTechSheetSerializerList.set(index, vLoudspeakerTechSheetSerializer);
    }

    /**
     * Replaces the whole list, keeping array order. The list is cleared before the array is read,
     * so a null array throws NullPointerException and leaves the list empty.
     */
    public void setLoudspeakerTechSheetSerializer(
            final LoudspeakerTechSheetSerializer[] loudspeakerTechSheetSerializerArray) {
        this._loudspeakerTechSheetSerializerList.clear();
        for (int i = 0; i < loudspeakerTechSheetSerializerArray.length; i++) {
            this._loudspeakerTechSheetSerializerList.add(loudspeakerTechSheetSerializerArray[i]);
        }
    }

    /**
     * Castor finds the class descriptor for this class and builds the object from the XML;
     * malformed input surfaces as MarshalException.
     */
    public static LoudspeakerDataSerializer unmarshal(final java.io.Reader reader) throws MarshalException, ValidationException {
        return (LoudspeakerDataSerializer) Unmarshaller.unmarshal(com.tellalin.pro.audio.device.persistence.db.xml.LoudspeakerDataSerializer.class, reader);
    }

    /**
     * A new Castor Validator checks this object against its class descriptor, so a null
     * directivity fails here because the descriptor marks that field as required with minOccurs 1.
     */
    public void validate() throws ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
