/*
 * Forms the root of an amplifier tech sheet document: one tech sheet, any number of connection
 * groups in order, and one amplifier director, handed as a tree to Castor's static Marshaller and
 * Unmarshaller. The two single children stay null until set, while the group list exists from
 * construction on. validate builds a fresh Castor Validator each time, and isValid turns its
 * ValidationException into false.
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
 * Castor-bound root of an amplifier TechSheet.xml: the tech sheet, the connection groups and the
 * processor chain director, as declared in ElectronicsDataSerializerDescriptor.
 */
public class ElectronicsDataSerializer implements Serializable {

    /**
     * Null until setAmplifierTechSheetSerializer is called or the document supplies one, so
     * callers of the getter must allow for null.
     */
    private AmplifierTechSheetSerializer _amplifierTechSheetSerializer;

    /**
     * Holds ConnectionGroupSerializer objects in the order added; it is a raw list, so the array
     * getter casts each entry back.
     */
    private ArrayList _connectionGroupSerializerList;

    private AmplifierDirectorSerializer _amplifierDirectorSerializer;

    public ElectronicsDataSerializer() {
        super();
        this._connectionGroupSerializerList = new ArrayList();
    }

    public AmplifierTechSheetSerializer getAmplifierTechSheetSerializer() {
        return this._amplifierTechSheetSerializer;
    }

    public void addConnectionGroupSerializer(final ConnectionGroupSerializer vConnectionGroupSerializer) throws IndexOutOfBoundsException {
        this._connectionGroupSerializerList.add(vConnectionGroupSerializer);
    }

    public Enumeration enumerateConnectionGroupSerializer() {
        return new IteratorEnumeration(this._connectionGroupSerializerList.iterator());
    }

    /**
     * Builds a fresh array of the list's size; for example, two groups give a two-element array
     * whose entries are the same objects as in the list.
     */
    public ConnectionGroupSerializer[] getConnectionGroupSerializer() {
        int size = this._connectionGroupSerializerList.size();
        ConnectionGroupSerializer[] mArray = new ConnectionGroupSerializer[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (ConnectionGroupSerializer) this._connectionGroupSerializerList.get(index);
        }
        return mArray;
    }

    public int getConnectionGroupSerializerCount() {
        return this._connectionGroupSerializerList.size();
    }

    public AmplifierDirectorSerializer getAmplifierDirectorSerializer() {
        return this._amplifierDirectorSerializer;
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

    /**
     * Both marshal forms declare ValidationException as well as MarshalException, so callers must
     * handle a failing tree as well as a failing write.
     */
    public void marshal(final Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(final ContentHandler handler)
            throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public void setAmplifierTechSheetSerializer(final AmplifierTechSheetSerializer amplifierTechSheetSerializer) {
        this._amplifierTechSheetSerializer = amplifierTechSheetSerializer;
    }

    /**
     * Empties the list before copying, so three groups replaced by an array of one leave a count
     * of 1; a null array throws NullPointerException after the list has been cleared.
     */
    public void setConnectionGroupSerializer(final ConnectionGroupSerializer[] connectionGroupSerializerArray) {
        this._connectionGroupSerializerList.clear();
        for (int i = 0; i < connectionGroupSerializerArray.length; i++) {
            this._connectionGroupSerializerList.add(connectionGroupSerializerArray[i]);
        }
    }

    public void setAmplifierDirectorSerializer(final AmplifierDirectorSerializer amplifierDirectorSerializer) {
        this._amplifierDirectorSerializer = amplifierDirectorSerializer;
    }

    /**
     * Unmarshals a whole document; the result is cast to this class because it is the class passed
     * to Unmarshaller.
     */
    public static ElectronicsDataSerializer unmarshal(final Reader reader)
            throws MarshalException, ValidationException {
        return (ElectronicsDataSerializer) Unmarshaller.unmarshal(ElectronicsDataSerializer.class, reader);
    }

    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
