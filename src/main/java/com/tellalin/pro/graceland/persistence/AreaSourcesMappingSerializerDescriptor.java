/*
 * Describes AreaSourcesMappingSerializer by passing its class to SerializerClassDescriptor, adding
 * no handlers of its own.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AreaSourcesMappingSerializer}.
 */
public class AreaSourcesMappingSerializerDescriptor extends SerializerClassDescriptor {

    public AreaSourcesMappingSerializerDescriptor() {
        super(AreaSourcesMappingSerializer.class);
    }
}
