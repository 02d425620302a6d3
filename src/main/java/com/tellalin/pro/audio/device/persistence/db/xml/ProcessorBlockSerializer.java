/*
 * Standalone XML binding for a single name string: setName and getName hold the value, marshal
 * writes the object through Castor to a Writer or SAX handler, unmarshal builds one from a Reader,
 * and validate checks it against Castor's descriptor rules. No parent class is involved, so all
 * state is the one field.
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

public class ProcessorBlockSerializer implements Serializable {

    /** Internal attribute field for the 'name' field */
    private String _name;

    public ProcessorBlockSerializer() {
        super();
    }

    /** Returns the value of the 'name' attribute field */
    public String getName() {
        // Returns null until setName is called, since no default is assigned.
        return this._name;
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

    public void marshal(final Writer out) throws MarshalException, ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(final ContentHandler handler)
            throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    /** Sets the value of the 'name' attribute field */
    public void setName(final String name) {
        // Unlike the numeric bindings, no has-flag is kept, so a null name and an unset name look
        // the same.
        this._name = name;
    }

    public static ProcessorBlockSerializer unmarshal(final Reader reader)
            throws MarshalException, ValidationException {
        return (ProcessorBlockSerializer) Unmarshaller.unmarshal(ProcessorBlockSerializer.class,
                reader);
    }

    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
