package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AimSerializer}.
 */
public class AimSerializerDescriptor extends SerializerClassDescriptor {

    public AimSerializerDescriptor() {
        super(AimSerializer.class);
    }
}
