/*
 * Binds MasterMapSerializer to the descriptor base by passing its class to the superclass
 * constructor.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link MasterMapSerializer}.
 */
public class MasterMapSerializerDescriptor extends SerializerClassDescriptor {

    public MasterMapSerializerDescriptor() {
        super(MasterMapSerializer.class);
    }
}
