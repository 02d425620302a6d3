package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link PointSerializer}.
 */
public class PointSerializerDescriptor extends SerializerClassDescriptor {

    public PointSerializerDescriptor() {
        super(PointSerializer.class);
    }
}
