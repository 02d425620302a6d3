/*
 * Passes AuxHandlerSerializer.class to SerializerClassDescriptor, so the superclass does all the
 * describing.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AuxHandlerSerializer}.
 */
public class AuxHandlerSerializerDescriptor extends SerializerClassDescriptor {

    public AuxHandlerSerializerDescriptor() {
        super(AuxHandlerSerializer.class);
    }
}
