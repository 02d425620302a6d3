/*
 * Hands the AccessoryListSerializer class to the SerializerClassDescriptor base constructor and
 * adds nothing else.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AccessoryListSerializer}.
 */
public class AccessoryListSerializerDescriptor extends SerializerClassDescriptor {

    public AccessoryListSerializerDescriptor() {
        super(AccessoryListSerializer.class);
    }
}
