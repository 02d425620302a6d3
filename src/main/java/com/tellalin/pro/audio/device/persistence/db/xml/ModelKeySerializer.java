package com.tellalin.pro.audio.device.persistence.db.xml;

import com.tellalin.pro.audio.device.persistence.db.xml.types.CategoryTypeSerializer;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

/**
 * Abstract base for a model key made of vendor name, model ID and category. Unlike the numeric
 * bindings it keeps no set flags: each field stays null until its setter runs, and null is how an
 * unset value shows. Subclasses supply marshal.
 */
public abstract class ModelKeySerializer implements Serializable {

    /** Internal attribute field for the 'vendorName' field */
    private String _vendorName;

    /** Internal attribute field for the 'modelID' field */
    private String _modelID;

    /** Internal attribute field for the 'categorySerializer' field */
    private CategoryTypeSerializer _categorySerializer;

    public ModelKeySerializer() {
        super();
    }

    /** Returns the value of the 'categorySerializer' attribute field */
    public CategoryTypeSerializer getCategorySerializer() {
        return this._categorySerializer;
    }

    /** Returns the value of the 'modelID' attribute field */
    public String getModelID() {
        return this._modelID;
    }

    /** Returns the value of the 'vendorName' attribute field */
    public String getVendorName() {
        return this._vendorName;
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

    public abstract void marshal(Writer out) throws MarshalException, ValidationException;

    public abstract void marshal(ContentHandler handler)
            throws IOException, MarshalException, ValidationException;

    /** Sets the value of the 'categorySerializer' attribute field */
    public void setCategorySerializer(final CategoryTypeSerializer categorySerializer) {
        // Stores the reference as given, without a copy. Passing null clears the field.
        this._categorySerializer = categorySerializer;
    }

    /** Sets the value of the 'modelID' attribute field */
    public void setModelID(final String modelID) {
        this._modelID = modelID;
    }

    /** Sets the value of the 'vendorName' attribute field */
    public void setVendorName(final String vendorName) {
        this._vendorName = vendorName;
    }

    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        // A new Validator is made per call, so validate keeps no state between calls.
        validator.validate(this);
    }

}
