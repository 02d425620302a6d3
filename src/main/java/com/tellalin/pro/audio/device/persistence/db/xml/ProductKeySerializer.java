/*
 * Holds the fields common to every product key: vendor name, SKU number, model ID, a model name
 * list and a category, all plain properties that stay null until set. The class is abstract, so it
 * offers no static unmarshal and leaves both marshal overloads to subclasses. validate and isValid
 * are shared here and run against whatever concrete object they are called on.
 */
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
 * Abstract base for a product key: vendor name, SKU number, model ID, model names and category.
 * Each field stays null until its setter runs. Subclasses supply marshal.
 */
public abstract class ProductKeySerializer implements Serializable {

    private String _vendorName;

    private String _skuNumber;

    private String _modelID;

    /**
     * The model names live in their own list object, not in a string field, and this reference is
     * null until a list is set.
     */
    private ModelNameListSerializer _modelNameListSerializer;

    /**
     * The category is a typed value from the types package, not a free string.
     */
    private CategoryTypeSerializer _categorySerializer;

    public ProductKeySerializer() {
        super();
    }

    public String getVendorName() {
        return this._vendorName;
    }

    public String getSkuNumber() {
        return this._skuNumber;
    }

    public String getModelID() {
        return this._modelID;
    }

    public ModelNameListSerializer getModelNameListSerializer() {
        return this._modelNameListSerializer;
    }

    public CategoryTypeSerializer getCategorySerializer() {
        return this._categorySerializer;
    }

    /** true if this object is valid according to the schema */
    public boolean isValid() {
        // Any ValidationException from validate is caught and reported as false, so callers get
        // only the yes-or-no result.
        try {
            this.validate();
        } catch (final ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Declared abstract, so each concrete key decides how it is written out.
     */
    public abstract void marshal(Writer out) throws MarshalException, ValidationException;

    public abstract void marshal(ContentHandler handler)
            throws IOException, MarshalException, ValidationException;

    public void setVendorName(final String vendorName) {
        this._vendorName = vendorName;
    }

    public void setSkuNumber(final String skuNumber) {
        this._skuNumber = skuNumber;
    }

    public void setModelID(final String modelID) {
        this._modelID = modelID;
    }

    public void setModelNameListSerializer(final ModelNameListSerializer modelNameListSerializer) {
        this._modelNameListSerializer = modelNameListSerializer;
    }

    public void setCategorySerializer(final CategoryTypeSerializer categorySerializer) {
        this._categorySerializer = categorySerializer;
    }

    /**
     * this is the concrete subclass instance, so the Validator checks it with that subclass's
     * Castor rules.
     */
    public void validate() throws ValidationException {
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
