/*
 * Passes the LoudspeakerConfigurationMappingSerializer class to the superclass constructor and
 * adds no fields, methods or behaviour of its own.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link LoudspeakerConfigurationMappingSerializer}.
 */
public class LoudspeakerConfigurationMappingSerializerDescriptor extends SerializerClassDescriptor {

    public LoudspeakerConfigurationMappingSerializerDescriptor() {
        super(LoudspeakerConfigurationMappingSerializer.class);
    }
}
