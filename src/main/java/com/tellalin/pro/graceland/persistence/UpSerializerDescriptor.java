package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link UpSerializer}.
 */
public class UpSerializerDescriptor extends SerializerClassDescriptor {

    public UpSerializerDescriptor() {
        super(UpSerializer.class);
    }
}
