/*
 * Holds one product record as plain fields that Castor reads and writes. Strings, Dates and nested
 * list or type serializers are kept by reference and start null. The five float fields (price,
 * price per each, labor time, freight percentage and cost) each pair with a boolean flag. A float
 * setter stores the value and raises its flag, a delete method lowers only that flag, and a has
 * method reports it. The static unmarshal builds a record from a Reader, the marshal overloads
 * write it out, and validate or isValid run a Castor Validator over the current values.
 */
package com.tellalin.pro.audio.device.persistence.db.xml;

import com.tellalin.pro.audio.device.persistence.db.xml.types.CategoryTypeSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.types.ColorTypeSerializer;
import com.tellalin.pro.audio.device.persistence.db.xml.types.PowerTypeSerializer;
import java.util.Date;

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
 * Castor binding for the product record that every product file carries: SKU, vendor, model
 * names, category, colour, power type and pricing. The element names and their order are those of
 * GenericProductInfoSerializerDescriptor. A float field keeps a set flag, so an element that is
 * absent reads as unset rather than as 0.
 */
public class GenericProductInfoSerializer implements Serializable {

    /**
     * No setter checks its argument, so the SKU and every other field can be set to null or an
     * empty string here; whether such a record passes depends on validate.
     */
    private String _skuNumber;

    private String _vendorName;

    private String _modelID;

    private ModelNameListSerializer _modelNameListSerializer;

    private String _secondaryProductCode;

    private CategoryTypeSerializer _categorySerializer;

    /**
     * The items-per-package count is a String rather than a number, so it is kept exactly as
     * given, with no parsing or range check.
     */
    private String _itemsPerPackage;

    private AccessoriesListSerializer _accessoriesListSerializer;

    private ColorTypeSerializer _colorSerializer;

    private String _colorCode;

    private ColorNameListSerializer _colorNameListSerializer;

    private String _creator;

    /**
     * A fresh object returns 0.0f from getPrice with hasPrice false, while a price deliberately
     * set to 0 gives the same 0.0f with hasPrice true.
     */
    private float _price;

    /** keeps track of state for field: _price */
    private boolean _has_price;

    private float _pricePerEach;

    /** keeps track of state for field: _pricePerEach */
    private boolean _has_pricePerEach;

    private MarkupTypeSerializer _markupTypeSerializer;

    private float _laborTime;

    /** keeps track of state for field: _laborTime */
    private boolean _has_laborTime;

    private String _laborClass;

    private float _freightPercentage;

    /** keeps track of state for field: _freightPercentage */
    private boolean _has_freightPercentage;

    private float _cost;

    /** keeps track of state for field: _cost */
    private boolean _has_cost;

    private String _imageReference;

    private DescriptionListSerializer _descriptionListSerializer;

    private PowerTypeSerializer _powerSerializer;

    private Date _productTimestamp;

    public GenericProductInfoSerializer() {
        super();
    }

    public void deletePrice() {
        // Only the flag is lowered and the old number stays in _price: after setPrice(12.5f) and
        // then deletePrice(), hasPrice() is false but getPrice() still returns 12.5.
        this._has_price = false;
    }

    public void deletePricePerEach() {
        // Like deletePrice, each of these delete methods lowers one flag and leaves its stored
        // float in place.
        this._has_pricePerEach = false;
    }

    public void deleteLaborTime() {
        this._has_laborTime = false;
    }

    public void deleteFreightPercentage() {
        this._has_freightPercentage = false;
    }

    public void deleteCost() {
        this._has_cost = false;
    }

    public String getSkuNumber() {
        return this._skuNumber;
    }

    public String getVendorName() {
        return this._vendorName;
    }

    public String getModelID() {
        return this._modelID;
    }

    public ModelNameListSerializer getModelNameListSerializer() {
        return this._modelNameListSerializer;
    }

    public String getSecondaryProductCode() {
        return this._secondaryProductCode;
    }

    public CategoryTypeSerializer getCategorySerializer() {
        return this._categorySerializer;
    }

    public String getItemsPerPackage() {
        return this._itemsPerPackage;
    }

    public AccessoriesListSerializer getAccessoriesListSerializer() {
        return this._accessoriesListSerializer;
    }

    public ColorTypeSerializer getColorSerializer() {
        return this._colorSerializer;
    }

    public String getColorCode() {
        return this._colorCode;
    }

    public ColorNameListSerializer getColorNameListSerializer() {
        return this._colorNameListSerializer;
    }

    public String getCreator() {
        return this._creator;
    }

    public float getPrice() {
        // Returns the stored float whatever the flag says, so on a fresh object it gives 0.0f and
        // after deletePrice it gives the leftover value.
        return this._price;
    }

    public boolean hasPrice() {
        return this._has_price;
    }

    public float getPricePerEach() {
        return this._pricePerEach;
    }

    public boolean hasPricePerEach() {
        return this._has_pricePerEach;
    }

    public MarkupTypeSerializer getMarkupTypeSerializer() {
        return this._markupTypeSerializer;
    }

    public float getLaborTime() {
        // No unit or range is enforced on labor time, so negative values are stored as given.
        return this._laborTime;
    }

    public boolean hasLaborTime() {
        return this._has_laborTime;
    }

    public String getLaborClass() {
        return this._laborClass;
    }

    public float getFreightPercentage() {
        // Stored exactly as given, with no scaling or range check.
        return this._freightPercentage;
    }

    public boolean hasFreightPercentage() {
        return this._has_freightPercentage;
    }

    public float getCost() {
        return this._cost;
    }

    public boolean hasCost() {
        return this._has_cost;
    }

    public String getImageReference() {
        return this._imageReference;
    }

    public DescriptionListSerializer getDescriptionListSerializer() {
        return this._descriptionListSerializer;
    }

    public PowerTypeSerializer getPowerSerializer() {
        return this._powerSerializer;
    }

    public Date getProductTimestamp() {
        // Returns the same Date object that was set, so a change made to it through any reference
        // also changes this record's timestamp.
        return this._productTimestamp;
    }

    /** true if this object is valid according to the schema */
    public boolean isValid() {
        // Only a ValidationException is turned into false; runtime exceptions thrown by validate
        // reach the caller.
        try {
            this.validate();
        } catch (final ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final Writer out) throws MarshalException, ValidationException {
        // Writes this record to the Writer as XML; both MarshalException and ValidationException
        // propagate to the caller.
        Marshaller.marshal(this, out);
    }

    public void marshal(final ContentHandler handler)
            throws IOException, MarshalException, ValidationException {
        Marshaller.marshal(this, handler);
    }

    public void setSkuNumber(final String skuNumber) {
        this._skuNumber = skuNumber;
    }

    public void setVendorName(final String vendorName) {
        this._vendorName = vendorName;
    }

    public void setModelID(final String modelID) {
        this._modelID = modelID;
    }

    public void setModelNameListSerializer(final ModelNameListSerializer modelNameListSerializer) {
        this._modelNameListSerializer = modelNameListSerializer;
    }

    public void setSecondaryProductCode(final String secondaryProductCode) {
        this._secondaryProductCode = secondaryProductCode;
    }

    public void setCategorySerializer(final CategoryTypeSerializer categorySerializer) {
        this._categorySerializer = categorySerializer;
    }

    public void setItemsPerPackage(final String itemsPerPackage) {
        this._itemsPerPackage = itemsPerPackage;
    }

    public void setAccessoriesListSerializer(final AccessoriesListSerializer accessoriesListSerializer) {
        this._accessoriesListSerializer = accessoriesListSerializer;
    }

    public void setColorSerializer(final ColorTypeSerializer colorSerializer) {
        this._colorSerializer = colorSerializer;
    }

    public void setColorCode(final String colorCode) {
        this._colorCode = colorCode;
    }

    public void setColorNameListSerializer(final ColorNameListSerializer colorNameListSerializer) {
        this._colorNameListSerializer = colorNameListSerializer;
    }

    public void setCreator(final String creator) {
        this._creator = creator;
    }

    public void setPrice(final float price) {
        this._price = price;
        // The flag is raised for any value, including 0.0f, so hasPrice alone is what tells a set
        // zero from an unset price.
        this._has_price = true;
    }

    public void setPricePerEach(final float pricePerEach) {
        this._pricePerEach = pricePerEach;
        // This and the other float setters follow the same pattern as setPrice: store the value,
        // then raise the flag.
        this._has_pricePerEach = true;
    }

    public void setMarkupTypeSerializer(final MarkupTypeSerializer markupTypeSerializer) {
        this._markupTypeSerializer = markupTypeSerializer;
    }

    public void setLaborTime(final float laborTime) {
        this._laborTime = laborTime;
        this._has_laborTime = true;
    }

    public void setLaborClass(final String laborClass) {
        this._laborClass = laborClass;
    }

    public void setFreightPercentage(final float freightPercentage) {
        this._freightPercentage = freightPercentage;
        this._has_freightPercentage = true;
    }

    public void setCost(final float cost) {
        this._cost = cost;
        this._has_cost = true;
    }

    public void setImageReference(final String imageReference) {
        this._imageReference = imageReference;
    }

    public void setDescriptionListSerializer(final DescriptionListSerializer descriptionListSerializer) {
        this._descriptionListSerializer = descriptionListSerializer;
    }

    public void setPowerSerializer(final PowerTypeSerializer powerSerializer) {
        this._powerSerializer = powerSerializer;
    }

    public void setProductTimestamp(final Date productTimestamp) {
        // The Date is kept by reference rather than copied, and passing null clears the timestamp.
        this._productTimestamp = productTimestamp;
    }

    public static GenericProductInfoSerializer unmarshal(final Reader reader)
            throws MarshalException, ValidationException {
        // Castor builds a new record from the XML in the Reader, and the result is cast to this
        // class.
        return (GenericProductInfoSerializer) Unmarshaller.unmarshal(GenericProductInfoSerializer.class, reader);
    }

    public void validate() throws ValidationException {
        // A new Validator is made on each call, so the check reflects the field values as they are
        // at that moment.
        final Validator validator = new Validator();
        validator.validate(this);
    }

}
