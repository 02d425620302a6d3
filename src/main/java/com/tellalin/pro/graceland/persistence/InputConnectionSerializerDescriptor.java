/*
 * Hands the InputConnectionSerializer class to the superclass constructor and declares no fields
 * or other methods.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link InputConnectionSerializer}.
 */
public class InputConnectionSerializerDescriptor extends SerializerClassDescriptor {

    public InputConnectionSerializerDescriptor() {
        super(InputConnectionSerializer.class);
    }
}
