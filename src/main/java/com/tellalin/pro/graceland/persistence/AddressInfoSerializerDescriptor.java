/*
 * Hands the AddressInfoSerializer class to the SerializerClassDescriptor base constructor and adds
 * nothing else.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AddressInfoSerializer}.
 */
public class AddressInfoSerializerDescriptor extends SerializerClassDescriptor {

    public AddressInfoSerializerDescriptor() {
        super(AddressInfoSerializer.class);
    }
}
