/*
 * Concrete XML binding for a single model name entry, whose language and name fields live in
 * ModelNameTypeSerializer; it adds Castor marshalling to a Writer or SAX handler, a static
 * unmarshal factory and schema validation. Instances are also created by the list descriptor's
 * handler when a list is read.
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

public class ModelNameSerializer extends ModelNameTypeSerializer implements Serializable {

    public ModelNameSerializer() {
        super();
    }

    /** true if this object is valid according to the schema */
    public boolean isValid() {
        // Only ValidationException is turned into false; other runtime failures from validate pass
        // through.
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

    public static ModelNameSerializer unmarshal(final Reader reader)
            throws MarshalException, ValidationException {
        // Parses a standalone entry; the cast matches the class handed to Castor.
        return (ModelNameSerializer) Unmarshaller.unmarshal(ModelNameSerializer.class, reader);
    }

    @Override
    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
