/*
 * Hands the LocationSerializer class to the superclass constructor; holds no state of its own.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link LocationSerializer}.
 */
public class LocationSerializerDescriptor extends SerializerClassDescriptor {

    public LocationSerializerDescriptor() {
        super(LocationSerializer.class);
    }
}
