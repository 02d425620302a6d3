/*
 * Hands ProductKeySerializer.class to the SerializerClassDescriptor constructor and adds no
 * further members.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link ProductKeySerializer}.
 */
public class ProductKeySerializerDescriptor extends SerializerClassDescriptor {

    public ProductKeySerializerDescriptor() {
        super(ProductKeySerializer.class);
    }
}
