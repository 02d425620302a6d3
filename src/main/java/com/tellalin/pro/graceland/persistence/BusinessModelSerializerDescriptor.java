/*
 * Describes BusinessModelSerializer by passing its class to SerializerClassDescriptor, adding no
 * handlers of its own.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link BusinessModelSerializer}.
 */
public class BusinessModelSerializerDescriptor extends SerializerClassDescriptor {

    public BusinessModelSerializerDescriptor() {
        super(BusinessModelSerializer.class);
    }
}
