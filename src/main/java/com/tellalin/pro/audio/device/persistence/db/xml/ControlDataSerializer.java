/*
 * Acts as the top of a control tech sheet document: it keeps the tech sheets in file order in one
 * list and hands the whole tree to Castor's static Marshaller and Unmarshaller, which find the
 * mapping for each class. Validation runs through Castor's Validator on the same tree, and isValid
 * reduces its outcome to a boolean.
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
 * Castor-bound root of a control TechSheet.xml: zero or more control tech sheets.
 */
public class ControlDataSerializer implements Serializable {

    /**
     * Never null after construction; getControlTechSheetSerializerCount is 0 for a document with
     * no tech sheets.
     */
    private ArrayList _controlTechSheetSerializerList;

    public ControlDataSerializer() {
        super();
        this._controlTechSheetSerializerList = new ArrayList();
    }

    public void addControlTechSheetSerializer(final ControlTechSheetSerializer vControlTechSheetSerializer) throws IndexOutOfBoundsException {
        this._controlTechSheetSerializerList.add(vControlTechSheetSerializer);
    }

    public Enumeration enumerateControlTechSheetSerializer() {
        return new IteratorEnumeration(this._controlTechSheetSerializerList.iterator());
    }

    public ControlTechSheetSerializer[] getControlTechSheetSerializer() {
        int size = this._controlTechSheetSerializerList.size();
        ControlTechSheetSerializer[] mArray = new ControlTechSheetSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (ControlTechSheetSerializer) this._controlTechSheetSerializerList.get(index);
        }
        return mArray;
    }

    public int getControlTechSheetSerializerCount() {
        return this._controlTechSheetSerializerList.size();
    }

    /** true if this object is valid according to the schema */
    public boolean isValid() {
        // Only ValidationException becomes false; any other runtime exception from validation
        // still reaches the caller.
        try {
            this.validate();
        } catch (final ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Both write forms declare ValidationException alongside MarshalException, so a caller must
     * handle a tree that fails validation as well as a failed write.
     */
    public void marshal(final Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(final ContentHandler handler)
            throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Replaces the list contents in array order; an empty array leaves zero tech sheets.
     */
    public void setControlTechSheetSerializer(final ControlTechSheetSerializer[] controlTechSheetSerializerArray) {
        this._controlTechSheetSerializerList.clear();
        for (int i = 0; i < controlTechSheetSerializerArray.length; i++) {
            this._controlTechSheetSerializerList.add(controlTechSheetSerializerArray[i]);
        }
    }

    public static ControlDataSerializer unmarshal(final Reader reader)
            throws MarshalException, ValidationException {
        // ControlDataSerializer.class is the class requested from Castor, which is why the cast of
        // the result holds.
        return (ControlDataSerializer) Unmarshaller.unmarshal(ControlDataSerializer.class, reader);
    }

    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
