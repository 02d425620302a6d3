/*
 * Passes the GainStateSerializer class to the superclass constructor; holds no state of its own.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link GainStateSerializer}.
 */
public class GainStateSerializerDescriptor extends SerializerClassDescriptor {

    public GainStateSerializerDescriptor() {
        super(GainStateSerializer.class);
    }
}
