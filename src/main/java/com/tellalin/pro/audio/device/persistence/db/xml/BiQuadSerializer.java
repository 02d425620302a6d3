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
 * One biquad filter stage of a family EQ: the coefficients a1, a2, b0, b1 and b2.
 */
public class BiQuadSerializer implements Serializable {

    private double _a1;

    /** keeps track of state for field: _a1 */
    private boolean _has_a1;

    private double _a2;

    /** keeps track of state for field: _a2 */
    private boolean _has_a2;

    private double _b0;

    /** keeps track of state for field: _b0 */
    private boolean _has_b0;

    private double _b1;

    /** keeps track of state for field: _b1 */
    private boolean _has_b1;

    private double _b2;

    /** keeps track of state for field: _b2 */
    private boolean _has_b2;

    public BiQuadSerializer() {
        super();
    }

    public double getA1() {
        return this._a1;
    }

    public boolean hasA1() {
        return this._has_a1;
    }

    public double getA2() {
        return this._a2;
    }

    public boolean hasA2() {
        return this._has_a2;
    }

    public double getB0() {
        return this._b0;
    }

    public boolean hasB0() {
        return this._has_b0;
    }

    public double getB1() {
        return this._b1;
    }

    public boolean hasB1() {
        return this._has_b1;
    }

    public double getB2() {
        return this._b2;
    }

    public boolean hasB2() {
        return this._has_b2;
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

    public void setA1(final double a1) {
        this._a1 = a1;
        this._has_a1 = true;
    }

    public void setA2(final double a2) {
        this._a2 = a2;
        this._has_a2 = true;
    }

    public void setB0(final double b0) {
        this._b0 = b0;
        this._has_b0 = true;
    }

    public void setB1(final double b1) {
        this._b1 = b1;
        this._has_b1 = true;
    }

    public void setB2(final double b2) {
        this._b2 = b2;
        this._has_b2 = true;
    }

    public static BiQuadSerializer unmarshal(final Reader reader)
            throws MarshalException, ValidationException {
        return (BiQuadSerializer) Unmarshaller.unmarshal(BiQuadSerializer.class, reader);
    }

    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
