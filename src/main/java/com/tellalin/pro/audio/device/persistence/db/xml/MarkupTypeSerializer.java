/*
 * Concrete XML binding for the markup and margin percentage pair kept in MarkupTypeTypeSerializer:
 * it adds Castor marshalling to a Writer or SAX handler, a static unmarshal factory and schema
 * validation. The values live in the parent's fields; this class only routes the whole object
 * through Castor's Marshaller, Unmarshaller and Validator.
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

public class MarkupTypeSerializer extends MarkupTypeTypeSerializer implements Serializable {

    public MarkupTypeSerializer() {
        super();
    }

    /** true if this object is valid according to the schema */
    public boolean isValid() {
        // A ValidationException becomes false; any other exception thrown by validate still
        // propagates to the caller.
        try {
            this.validate();
        } catch (final ValidationException vex) {
            return false;
        }
        return true;
    }

    @Override
    public void marshal(final Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    @Override
    public void marshal(final ContentHandler handler)
            throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public static MarkupTypeSerializer unmarshal(final Reader reader)
            throws MarshalException, ValidationException {
        return (MarkupTypeSerializer) Unmarshaller.unmarshal(MarkupTypeSerializer.class, reader);
    }

    @Override
    public void validate() throws ValidationException {
        // A new Validator is built on every call, so no validation state is kept between calls.
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
