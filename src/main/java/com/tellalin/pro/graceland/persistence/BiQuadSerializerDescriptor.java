package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link BiQuadSerializer}.
 */
public class BiQuadSerializerDescriptor extends SerializerClassDescriptor {

    public BiQuadSerializerDescriptor() {
        super(BiQuadSerializer.class);
    }
}
