/*
 * Passes AmplifierSerializer.class to SerializerClassDescriptor, so the superclass does all the
 * describing.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AmplifierSerializer}.
 */
public class AmplifierSerializerDescriptor extends SerializerClassDescriptor {

    public AmplifierSerializerDescriptor() {
        super(AmplifierSerializer.class);
    }
}
