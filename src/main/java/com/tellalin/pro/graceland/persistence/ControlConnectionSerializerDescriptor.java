/*
 * Registers ControlConnectionSerializer by handing its class to the superclass constructor; no
 * fields or other members.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link ControlConnectionSerializer}.
 */
public class ControlConnectionSerializerDescriptor extends SerializerClassDescriptor {

    public ControlConnectionSerializerDescriptor() {
        super(ControlConnectionSerializer.class);
    }
}
