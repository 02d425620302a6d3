/*
 * Lets Castor find SignalProcessorSerializer's mapping; every field rule comes from the reflective
 * base constructor.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link SignalProcessorSerializer}.
 */
public class SignalProcessorSerializerDescriptor extends SerializerClassDescriptor {

    public SignalProcessorSerializerDescriptor() {
        super(SignalProcessorSerializer.class);
    }
}
