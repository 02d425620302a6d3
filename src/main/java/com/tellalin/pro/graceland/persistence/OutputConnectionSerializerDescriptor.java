/*
 * Hands OutputConnectionSerializer.class to the SerializerClassDescriptor constructor and declares
 * nothing beyond that.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link OutputConnectionSerializer}.
 */
public class OutputConnectionSerializerDescriptor extends SerializerClassDescriptor {

    public OutputConnectionSerializerDescriptor() {
        super(OutputConnectionSerializer.class);
    }
}
