/*
 * Describes ApplicationOriginSerializer solely through the SerializerClassDescriptor constructor,
 * which receives its class.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link ApplicationOriginSerializer}.
 */
public class ApplicationOriginSerializerDescriptor extends SerializerClassDescriptor {

    public ApplicationOriginSerializerDescriptor() {
        super(ApplicationOriginSerializer.class);
    }
}
