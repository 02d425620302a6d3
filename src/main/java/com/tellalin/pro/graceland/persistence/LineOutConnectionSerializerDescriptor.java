/*
 * Hands the LineOutConnectionSerializer class to the superclass constructor and keeps no state of
 * its own.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link LineOutConnectionSerializer}.
 */
public class LineOutConnectionSerializerDescriptor extends SerializerClassDescriptor {

    public LineOutConnectionSerializerDescriptor() {
        super(LineOutConnectionSerializer.class);
    }
}
