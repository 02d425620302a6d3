/*
 * Castor mapping of SpaceAreasSerializer, built by the base class from its underscore-prefixed
 * fields.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link SpaceAreasSerializer}.
 */
public class SpaceAreasSerializerDescriptor extends SerializerClassDescriptor {

    public SpaceAreasSerializerDescriptor() {
        super(SpaceAreasSerializer.class);
    }
}
