/*
 * Hands the ElectronicDevicesSerializer class to the superclass constructor and holds no state of
 * its own.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link ElectronicDevicesSerializer}.
 */
public class ElectronicDevicesSerializerDescriptor extends SerializerClassDescriptor {

    public ElectronicDevicesSerializerDescriptor() {
        super(ElectronicDevicesSerializer.class);
    }
}
