/*
 * Holds one loudspeaker model, given by vendor and model ID, as two plain string properties that
 * stay null until set. Instances come from the static unmarshal and are written by either marshal
 * overload. validate and isValid check the object against its Castor rules.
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
 * A loudspeaker model: vendor and model ID.
 */
public class LoudspeakerModelSerializer implements Serializable {

    private String _loudspeakerVendor;

    private String _loudspeakerModelID;

    public LoudspeakerModelSerializer() {
        super();
    }

    public String getLoudspeakerVendor() {
        return this._loudspeakerVendor;
    }

    public String getLoudspeakerModelID() {
        return this._loudspeakerModelID;
    }

    /** true if this object is valid according to the schema */
    public boolean isValid() {
        // Any ValidationException from validate is caught and reported as false, so only the
        // yes-or-no result reaches the caller.
        try {
            this.validate();
        } catch (final ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final Writer out) throws MarshalException, ValidationException {
        // Castor's static marshaller writes this object as XML to the writer and can throw the
        // declared MarshalException or ValidationException.
        Marshaller.marshal(this, out);
    }

    public void marshal(final ContentHandler handler)
            throws IOException, MarshalException, ValidationException {
        // Emits the same content as SAX events to the handler instead of text.
        Marshaller.marshal(this, handler);
    }

    public void setLoudspeakerVendor(final String loudspeakerVendor) {
        this._loudspeakerVendor = loudspeakerVendor;
    }

    public void setLoudspeakerModelID(final String loudspeakerModelID) {
        this._loudspeakerModelID = loudspeakerModelID;
    }

    public static LoudspeakerModelSerializer unmarshal(final Reader reader)
            throws MarshalException, ValidationException {
        // The cast is needed because Castor's static unmarshal returns a plain Object.
        return (LoudspeakerModelSerializer) Unmarshaller.unmarshal(LoudspeakerModelSerializer.class, reader);
    }

    public void validate() throws ValidationException {
        // A new Validator is made per call, so no state carries over between checks of this or
        // other objects.
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
