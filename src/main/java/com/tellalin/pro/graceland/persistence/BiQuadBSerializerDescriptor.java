package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link BiQuadBSerializer}.
 */
public class BiQuadBSerializerDescriptor extends SerializerClassDescriptor {

    public BiQuadBSerializerDescriptor() {
        super(BiQuadBSerializer.class);
    }
}
