package com.tellalin.pro.audio.device.persistence.db.xml;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * Abstract base for a model name paired with a language. Both are strings that stay null until
 * set, with no separate set flags. Subclasses supply marshal.
 */
public abstract class ModelNameTypeSerializer implements Serializable {

    /** Internal attribute field for the 'language' field */
    private String _language;

    /** Internal attribute field for the 'modelName' field */
    private String _modelName;

    public ModelNameTypeSerializer() {
        super();
    }

    /** Returns the value of the 'language' attribute field */
    public String getLanguage() {
        return this._language;
    }

    /** Returns the value of the 'modelName' attribute field */
    public String getModelName() {
        return this._modelName;
    }

    /** true if this object is valid according to the schema */
    public boolean isValid() {
        // Returns false on any ValidationException, without the reason.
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

    /** Sets the value of the 'language' attribute field */
    public void setLanguage(final String language) {
        // Stored as given. Null is accepted and leaves the field reading as unset.
        this._language = language;
    }

    /** Sets the value of the 'modelName' attribute field */
    public void setModelName(final String modelName) {
        this._modelName = modelName;
    }

    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
