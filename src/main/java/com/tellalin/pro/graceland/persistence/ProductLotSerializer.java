package com.tellalin.pro.graceland.persistence;

/**
 * A quantity of one product.
 */
public class ProductLotSerializer implements java.io.Serializable {

    private ProductKeySerializer _productKeySerializer;

    private int _quantity;

    /**
     * keeps track of state for field: _quantity
     */
    private boolean _has_quantity;

    public ProductLotSerializer() {
        super();
    } //-- ProductLotSerializer()

    public ProductKeySerializer getProductKeySerializer() {
        return this._productKeySerializer;
    } //-- ProductKeySerializer getProductKeySerializer()

    public void setProductKeySerializer(ProductKeySerializer productKeySerializer) {
        this._productKeySerializer = productKeySerializer;
    } //-- void setProductKeySerializer(ProductKeySerializer)

    public int getQuantity() {
        return this._quantity;
    } //-- int getQuantity()

    public void setQuantity(int quantity) {
        this._quantity = quantity;
        this._has_quantity = true;
    } //-- void setQuantity(int)
}
