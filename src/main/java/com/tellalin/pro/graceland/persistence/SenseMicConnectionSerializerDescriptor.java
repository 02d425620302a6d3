/*
 * Gives Castor the mapping of SenseMicConnectionSerializer, which the base class derives from its
 * underscore fields.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link SenseMicConnectionSerializer}.
 */
public class SenseMicConnectionSerializerDescriptor extends SerializerClassDescriptor {

    public SenseMicConnectionSerializerDescriptor() {
        super(SenseMicConnectionSerializer.class);
    }
}
