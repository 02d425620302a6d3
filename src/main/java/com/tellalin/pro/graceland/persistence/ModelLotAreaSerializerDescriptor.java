/*
 * Binds ModelLotAreaSerializer to SerializerClassDescriptor by passing its class to the superclass
 * constructor.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link ModelLotAreaSerializer}.
 */
public class ModelLotAreaSerializerDescriptor extends SerializerClassDescriptor {

    public ModelLotAreaSerializerDescriptor() {
        super(ModelLotAreaSerializer.class);
    }
}
