/*
 * Hands the AddressDirectionsSerializer class to the SerializerClassDescriptor base constructor
 * and adds nothing else.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AddressDirectionsSerializer}.
 */
public class AddressDirectionsSerializerDescriptor extends SerializerClassDescriptor {

    public AddressDirectionsSerializerDescriptor() {
        super(AddressDirectionsSerializer.class);
    }
}
