/*
 * Hands the ControlOutConnectionSerializer class to the superclass constructor and adds no state
 * or behaviour of its own.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link ControlOutConnectionSerializer}.
 */
public class ControlOutConnectionSerializerDescriptor extends SerializerClassDescriptor {

    public ControlOutConnectionSerializerDescriptor() {
        super(ControlOutConnectionSerializer.class);
    }
}
