/*
 * Adds Castor reading, writing and validation to the inherited model key without declaring any
 * fields of its own.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * Index entry of one model: vendor name, model ID and category, in the index namespace
 * (IndexModelSerializerDescriptor).
 */
public class IndexModelSerializer extends ModelKeySerializer implements Serializable {

    public IndexModelSerializer() {
        super();
    }

    /** true if this object is valid according to the schema */
    public boolean isValid() {
        // Returns false only when validate throws ValidationException; other exceptions propagate
        // to the caller.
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

    public static IndexModelSerializer unmarshal(final Reader reader)
            throws MarshalException, ValidationException {
        // Castor creates a new instance through the no-argument constructor and fills it from the
        // Reader, and the result is cast back to this class.
        return (IndexModelSerializer) Unmarshaller.unmarshal(IndexModelSerializer.class, reader);
    }

    public void validate() throws ValidationException {
        // A new Validator on each call checks the inherited values as they are at that moment.
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
