package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AreaSerializer}.
 */
public class AreaSerializerDescriptor extends SerializerClassDescriptor {

    public AreaSerializerDescriptor() {
        super(AreaSerializer.class);
    }
}
