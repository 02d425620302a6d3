/*
 * Passes MusicOnHoldConnectionSerializer.class to the SerializerClassDescriptor constructor and
 * declares or overrides nothing else.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link MusicOnHoldConnectionSerializer}.
 */
public class MusicOnHoldConnectionSerializerDescriptor extends SerializerClassDescriptor {

    public MusicOnHoldConnectionSerializerDescriptor() {
        super(MusicOnHoldConnectionSerializer.class);
    }
}
