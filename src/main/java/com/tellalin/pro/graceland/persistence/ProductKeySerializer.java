/*
 * Identifies a product by two strings, a manufacturer and a product code, each null until set and
 * stored exactly as passed in.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Manufacturer and product code of a product.
 */
public class ProductKeySerializer implements java.io.Serializable {

    private java.lang.String _manufacturer;

    /**
     * Independent of _manufacturer, and nothing here checks that the pair is complete or unique.
     */
    private java.lang.String _productCode;

    public ProductKeySerializer() {
        super();
    } //-- ProductKeySerializer()

    public java.lang.String getManufacturer() {
        return this._manufacturer;
    } //-- java.lang.String getManufacturer()

    public void setManufacturer(java.lang.String manufacturer) {
        this._manufacturer = manufacturer;
    } //-- void setManufacturer(java.lang.String)

    public java.lang.String getProductCode() {
        return this._productCode;
    } //-- java.lang.String getProductCode()

    public void setProductCode(java.lang.String productCode) {
        this._productCode = productCode;
    } //-- void setProductCode(java.lang.String)
}
