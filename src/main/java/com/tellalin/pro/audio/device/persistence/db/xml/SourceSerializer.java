/*
 * Holds one GenericProductInfoSerializer child and moves itself to and from XML through Castor.
 * marshal writes this object to a Writer or a SAX ContentHandler, the static unmarshal builds a
 * new instance from a Reader, and validate checks the object with a Castor Validator. isValid
 * wraps validate and turns a ValidationException into false, so callers can test an object without
 * catching.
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
 * Castor binding of a source product: one GenericProductInfoSerializer child.
 */
public class SourceSerializer implements Serializable {

    /**
     * Null until setGenericProductInfoSerializer runs; it is the only state that the Castor calls
     * read or fill.
     */
    private GenericProductInfoSerializer _genericProductInfoSerializer;

    public SourceSerializer() {
        super();
    }

    public GenericProductInfoSerializer getGenericProductInfoSerializer() {
        return this._genericProductInfoSerializer;
    }

    /** true if this object is valid according to the schema */
    public boolean isValid() {
        try {
            this.validate();
        } catch (final ValidationException vex) {
            // Only ValidationException is caught; any other exception from validate still reaches
            // the caller.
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

    public void setGenericProductInfoSerializer(final GenericProductInfoSerializer genericProductInfoSerializer) {
        this._genericProductInfoSerializer = genericProductInfoSerializer;
    }

    public static SourceSerializer unmarshal(final Reader reader)
            throws MarshalException, ValidationException {
        // The cast holds because Unmarshaller is asked for SourceSerializer.class.
        return (SourceSerializer) Unmarshaller.unmarshal(SourceSerializer.class, reader);
    }

    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
