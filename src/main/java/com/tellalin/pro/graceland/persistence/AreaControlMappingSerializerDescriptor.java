/*
 * Describes AreaControlMappingSerializer by passing its class to SerializerClassDescriptor, adding
 * no handlers of its own.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link AreaControlMappingSerializer}.
 */
public class AreaControlMappingSerializerDescriptor extends SerializerClassDescriptor {

    public AreaControlMappingSerializerDescriptor() {
        super(AreaControlMappingSerializer.class);
    }
}
