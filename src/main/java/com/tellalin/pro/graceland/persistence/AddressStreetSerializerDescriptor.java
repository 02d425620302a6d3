/*
 * Hands the AddressStreetSerializer class to the SerializerClassDescriptor base constructor and
 * adds nothing else.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AddressStreetSerializer}.
 */
public class AddressStreetSerializerDescriptor extends SerializerClassDescriptor {

    public AddressStreetSerializerDescriptor() {
        super(AddressStreetSerializer.class);
    }
}
