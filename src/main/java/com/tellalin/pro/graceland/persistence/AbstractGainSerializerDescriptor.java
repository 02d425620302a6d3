/*
 * Hands the AbstractGainSerializer class to the SerializerClassDescriptor base constructor and
 * adds nothing else.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AbstractGainSerializer}.
 */
public class AbstractGainSerializerDescriptor extends SerializerClassDescriptor {

    public AbstractGainSerializerDescriptor() {
        super(AbstractGainSerializer.class);
    }
}
