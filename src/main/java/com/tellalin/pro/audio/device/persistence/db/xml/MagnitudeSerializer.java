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
 * Castor XML binding for a single double 'value', marshalled, unmarshalled and validated through
 * the Castor static helpers.
 */
public class MagnitudeSerializer implements Serializable {

    /** Internal attribute field for the 'value' field */
    private double _value;

    /** Whether _value has been set */
    private boolean _has_value;

    public MagnitudeSerializer() {
        super();
    }

    /** Returns the value of the 'value' attribute field */
    public double getValue() {
        return this._value;
    }

    /** @see #getValue() */
    public boolean hasValue() {
        // Needed because an unset primitive reads as 0.0, so only this flag tells a stored zero
        // from no value. Nothing here clears it once set.
        return this._has_value;
    }

    /** true if this object is valid according to the schema */
    public boolean isValid() {
        // The ValidationException is dropped here; call validate directly to get the reason.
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

    /** Sets the value of the 'value' attribute field */
    public void setValue(final double value) {
        this._value = value;
        // Set on every call, including for 0.0, so hasValue reports true afterwards.
        this._has_value = true;
    }

    public static MagnitudeSerializer unmarshal(final Reader reader)
            throws MarshalException, ValidationException {
        // Builds a new instance from the XML read from reader. The cast holds because this class
        // is passed as the target.
        return (MagnitudeSerializer) Unmarshaller.unmarshal(MagnitudeSerializer.class, reader);
    }

    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
