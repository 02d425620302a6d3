/*
 * Registers SpaceMappingSerializer with Castor; the base class reads its fields to build the
 * element.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link SpaceMappingSerializer}.
 */
public class SpaceMappingSerializerDescriptor extends SerializerClassDescriptor {

    public SpaceMappingSerializerDescriptor() {
        super(SpaceMappingSerializer.class);
    }
}
