/*
 * Hands LoudspeakerConfigurationSerializer's class to the superclass constructor; this subclass
 * declares no fields or other methods.
 */
package com.tellalin.pro.graceland.persistence;

/**
 * Castor descriptor of {@link LoudspeakerConfigurationSerializer}.
 */
public class LoudspeakerConfigurationSerializerDescriptor extends SerializerClassDescriptor {

    public LoudspeakerConfigurationSerializerDescriptor() {
        super(LoudspeakerConfigurationSerializer.class);
    }
}
