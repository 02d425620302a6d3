/*
 * Passes ElectronicSourcesSerializer's class to the superclass constructor and keeps no state or
 * behaviour of its own.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link ElectronicSourcesSerializer}.
 */
public class ElectronicSourcesSerializerDescriptor extends SerializerClassDescriptor {

    public ElectronicSourcesSerializerDescriptor() {
        super(ElectronicSourcesSerializer.class);
    }
}
