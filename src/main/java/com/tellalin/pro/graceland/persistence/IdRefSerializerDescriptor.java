package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link IdRefSerializer}.
 */
public class IdRefSerializerDescriptor extends SerializerClassDescriptor {

    public IdRefSerializerDescriptor() {
        super(IdRefSerializer.class);
    }
}
