/*
 * Passes DocumentSerializer's class to the superclass constructor; holds no state of its own.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link DocumentSerializer}.
 */
public class DocumentSerializerDescriptor extends SerializerClassDescriptor {

    public DocumentSerializerDescriptor() {
        super(DocumentSerializer.class);
    }
}
