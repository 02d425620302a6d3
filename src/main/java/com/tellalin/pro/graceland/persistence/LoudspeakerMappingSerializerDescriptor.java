/*
 * Registers LoudspeakerMappingSerializer by passing its class to the superclass constructor; holds
 * no state.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link LoudspeakerMappingSerializer}.
 */
public class LoudspeakerMappingSerializerDescriptor extends SerializerClassDescriptor {

    public LoudspeakerMappingSerializerDescriptor() {
        super(LoudspeakerMappingSerializer.class);
    }
}
