/*
 * Concrete XML binding for a list of ModelNameSerializer entries held in
 * ModelNameListTypeSerializer; it writes the list through Castor to a Writer or SAX handler, reads
 * one back from a Reader, and checks it against the schema. The list storage and its add, get and
 * remove methods all sit in the parent.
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

public class ModelNameListSerializer extends ModelNameListTypeSerializer implements Serializable {

    public ModelNameListSerializer() {
        super();
    }

    /** true if this object is valid according to the schema */
    public boolean isValid() {
        // A failed validation is reported as false and the exception itself is dropped.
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

    public static ModelNameListSerializer unmarshal(final Reader reader)
            throws MarshalException, ValidationException {
        // Castor builds and fills the object; the cast matches the class passed in.
        return (ModelNameListSerializer) Unmarshaller.unmarshal(ModelNameListSerializer.class,
                reader);
    }

    @Override
    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
