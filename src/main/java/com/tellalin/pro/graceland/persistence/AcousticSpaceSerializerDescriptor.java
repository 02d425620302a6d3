/*
 * Hands the AcousticSpaceSerializer class to the SerializerClassDescriptor base constructor and
 * adds nothing else.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AcousticSpaceSerializer}.
 */
public class AcousticSpaceSerializerDescriptor extends SerializerClassDescriptor {

    public AcousticSpaceSerializerDescriptor() {
        super(AcousticSpaceSerializer.class);
    }
}
