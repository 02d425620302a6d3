/*
 * Passes NoReferenceSerializer.class to the SerializerClassDescriptor constructor and adds no
 * further members or overrides.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link NoReferenceSerializer}.
 */
public class NoReferenceSerializerDescriptor extends SerializerClassDescriptor {

    public NoReferenceSerializerDescriptor() {
        super(NoReferenceSerializer.class);
    }
}
