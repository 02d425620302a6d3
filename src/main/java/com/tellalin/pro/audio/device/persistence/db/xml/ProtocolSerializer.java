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
 * A protocol a jack or a control speaks, named by its type.
 */
public class ProtocolSerializer implements Serializable {

    private String _protocolType;

    public ProtocolSerializer() {
        super();
    }

    public String getProtocolType() {
        return this._protocolType;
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

    public void setProtocolType(final String protocolType) {
        this._protocolType = protocolType;
    }

    public static ProtocolSerializer unmarshal(final Reader reader)
            throws MarshalException, ValidationException {
        return (ProtocolSerializer) Unmarshaller.unmarshal(ProtocolSerializer.class, reader);
    }

    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
