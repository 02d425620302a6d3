/*
 * Registers ElectronicSourceSerializer by passing its class to the superclass constructor; adds no
 * other members.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link ElectronicSourceSerializer}.
 */
public class ElectronicSourceSerializerDescriptor extends SerializerClassDescriptor {

    public ElectronicSourceSerializerDescriptor() {
        super(ElectronicSourceSerializer.class);
    }
}
