/*
 * Hands the DirectInConnectionSerializer class to the superclass constructor and declares no
 * fields or other methods.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link DirectInConnectionSerializer}.
 */
public class DirectInConnectionSerializerDescriptor extends SerializerClassDescriptor {

    public DirectInConnectionSerializerDescriptor() {
        super(DirectInConnectionSerializer.class);
    }
}
