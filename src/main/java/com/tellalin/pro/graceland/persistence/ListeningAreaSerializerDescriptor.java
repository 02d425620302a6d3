/*
 * Passes ListeningAreaSerializer's class to the superclass constructor; declares no fields or
 * methods of its own.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link ListeningAreaSerializer}.
 */
public class ListeningAreaSerializerDescriptor extends SerializerClassDescriptor {

    public ListeningAreaSerializerDescriptor() {
        super(ListeningAreaSerializer.class);
    }
}
