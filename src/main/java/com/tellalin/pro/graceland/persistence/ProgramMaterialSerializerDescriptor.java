/*
 * Passes ProgramMaterialSerializer.class to the SerializerClassDescriptor constructor and inherits
 * everything else.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link ProgramMaterialSerializer}.
 */
public class ProgramMaterialSerializerDescriptor extends SerializerClassDescriptor {

    public ProgramMaterialSerializerDescriptor() {
        super(ProgramMaterialSerializer.class);
    }
}
