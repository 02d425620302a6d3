/*
 * Binds ProductLotSerializer to SerializerClassDescriptor through the superclass constructor
 * alone.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link ProductLotSerializer}.
 */
public class ProductLotSerializerDescriptor extends SerializerClassDescriptor {

    public ProductLotSerializerDescriptor() {
        super(ProductLotSerializer.class);
    }
}
