/*
 * Binds NonAcousticSpaceSerializer to the descriptor base through the superclass constructor and
 * inherits all other behavior.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link NonAcousticSpaceSerializer}.
 */
public class NonAcousticSpaceSerializerDescriptor extends SerializerClassDescriptor {

    public NonAcousticSpaceSerializerDescriptor() {
        super(NonAcousticSpaceSerializer.class);
    }
}
