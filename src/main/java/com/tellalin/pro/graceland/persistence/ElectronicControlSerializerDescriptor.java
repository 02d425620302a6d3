/*
 * Passes ElectronicControlSerializer's class to the superclass constructor; declares no fields or
 * other members.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link ElectronicControlSerializer}.
 */
public class ElectronicControlSerializerDescriptor extends SerializerClassDescriptor {

    public ElectronicControlSerializerDescriptor() {
        super(ElectronicControlSerializer.class);
    }
}
