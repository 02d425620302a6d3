/*
 * Holds a list of source tech sheets, zero or more, kept in insertion order. Sheets are appended
 * one at a time or replaced from an array, and read back as a fresh array, a live enumeration or a
 * count. The static unmarshal builds an instance from XML, either marshal overload writes it, and
 * validate and isValid check it against its Castor rules.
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
 * Castor-bound root of a source TechSheet.xml: zero or more source tech sheets.
 */
public class SourceDataSerializer implements Serializable {

    private ArrayList _sourceTechSheetSerializerList;

    public SourceDataSerializer() {
        super();
        // Creating the list here means an instance with no sheets gives an empty array and a count
        // of zero, never null.
        this._sourceTechSheetSerializerList = new ArrayList();
    }

    public void addSourceTechSheetSerializer(final SourceTechSheetSerializer vSourceTechSheetSerializer) throws IndexOutOfBoundsException {
        // Appends at the end; null and duplicate sheets are stored as given.
        this._sourceTechSheetSerializerList.add(vSourceTechSheetSerializer);
    }

    public Enumeration enumerateSourceTechSheetSerializer() {
        // Walks the live list, so changing the sheets during enumeration makes ArrayList throw
        // ConcurrentModificationException.
        return new IteratorEnumeration(this._sourceTechSheetSerializerList.iterator());
    }

    public SourceTechSheetSerializer[] getSourceTechSheetSerializer() {
        // Copies into a new array of the current size; changing the array leaves this list alone,
        // but the sheet objects are shared.
        int size = this._sourceTechSheetSerializerList.size();
        SourceTechSheetSerializer[] mArray = new SourceTechSheetSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (SourceTechSheetSerializer) this._sourceTechSheetSerializerList.get(index);
        }
        return mArray;
    }

    public int getSourceTechSheetSerializerCount() {
        return this._sourceTechSheetSerializerList.size();
    }

    /** true if this object is valid according to the schema */
    public boolean isValid() {
        // Any ValidationException from validate is caught and reported as false, hiding which rule
        // failed.
        try {
            this.validate();
        } catch (final ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final Writer out) throws MarshalException, ValidationException {
        // Castor's static marshaller writes the whole object, sheets included, as XML to the
        // writer.
        Marshaller.marshal(this, out);
    }

    public void marshal(final ContentHandler handler)
            throws IOException, MarshalException, ValidationException {
        // Emits the same content as SAX events to the handler instead of text.
        Marshaller.marshal(this, handler);
    }

    public void setSourceTechSheetSerializer(final SourceTechSheetSerializer[] sourceTechSheetSerializerArray) {
        // Clears first, so the array fully replaces the sheets; a null array leaves the list empty
        // and then throws NullPointerException.
        this._sourceTechSheetSerializerList.clear();
        for (int i = 0; i < sourceTechSheetSerializerArray.length; i++) {
            this._sourceTechSheetSerializerList.add(sourceTechSheetSerializerArray[i]);
        }
    }

    public static SourceDataSerializer unmarshal(final Reader reader)
            throws MarshalException, ValidationException {
        // The cast is needed because Castor's static unmarshal returns a plain Object.
        return (SourceDataSerializer) Unmarshaller.unmarshal(SourceDataSerializer.class, reader);
    }

    public void validate() throws ValidationException {
        // A new Validator per call checks this object and throws ValidationException on the first
        // rule it breaks.
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
