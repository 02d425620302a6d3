package com.tellalin.pro.audio.device.persistence.db.xml;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * Abstract base holding two float fields. Each is paired with a flag because 0.0f from an unset
 * primitive cannot be told apart from a stored zero. Subclasses supply marshal.
 */
public abstract class MarkupTypeTypeSerializer implements Serializable {

    /** Internal attribute field for the 'markupType' field */
    private float _markupType;

    /** Whether _markupType has been set */
    private boolean _has_markupType;

    /** Internal attribute field for the 'marginPercentageType' field */
    private float _marginPercentageType;

    /** Whether _marginPercentageType has been set */
    private boolean _has_marginPercentageType;

    public MarkupTypeTypeSerializer() {
        super();
    }

    /** Returns the value of the 'marginPercentageType' attribute field */
    public float getMarginPercentageType() {
        // Returns 0.0f when never set, so check hasMarginPercentageType first.
        return this._marginPercentageType;
    }

    /** Returns the value of the 'markupType' attribute field */
    public float getMarkupType() {
        return this._markupType;
    }

    /** @see #getMarginPercentageType() */
    public boolean hasMarginPercentageType() {
        // Once a setter has run this stays true; no method here resets it.
        return this._has_marginPercentageType;
    }

    /** @see #getMarkupType() */
    public boolean hasMarkupType() {
        return this._has_markupType;
    }

    /** true if this object is valid according to the schema */
    public boolean isValid() {
        // Returns false on any ValidationException, and the reason is lost.
        try {
            this.validate();
        } catch (final ValidationException vex) {
            return false;
        }
        return true;
    }

    public abstract void marshal(Writer out) throws MarshalException, ValidationException;

    public abstract void marshal(ContentHandler handler)
            throws IOException, MarshalException, ValidationException;

    /** Sets the value of the 'marginPercentageType' attribute field */
    public void setMarginPercentageType(final float marginPercentageType) {
        this._marginPercentageType = marginPercentageType;
        // The flag is set on every call, including for 0.0f.
        this._has_marginPercentageType = true;
    }

    /** Sets the value of the 'markupType' attribute field */
    public void setMarkupType(final float markupType) {
        this._markupType = markupType;
        this._has_markupType = true;
    }

    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
